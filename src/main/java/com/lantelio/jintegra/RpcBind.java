/*
 * Builds and parses an RPC bind packet. An outgoing bind is made with the (Uuid, int,
 * RpcConnectionHandler, Auth) constructor, which takes its call, context and association ids from
 * the handler. write then emits the header, the fragment sizes, one presentation context and, for
 * real authentication, an auth verifier carrying the negotiate message. A received bind goes
 * through the stream constructor: readHeader checks the packet type, then readBody fills the
 * fields, including NTLM negotiate flags when the header announces auth data. authLen is shared
 * state, set from the header on read and from the bytes emitted by writeAuthenticationData on
 * write.
 */
package com.lantelio.jintegra;

import java.io.IOException;

class RpcBind implements D5F73474_B4DE_4f02_BDEB_ADAB1ABB5A7D
{
	/*
     *  RPC Authentication type constants
     */
    static final int AUTH_TYPE_NTLM = 0x0A;
	
	/**
	 * write always sends these constants; the maxXmitFrag and maxRecvFrag fields are only filled
	 * by readBody from a received bind.
	 */
	private static final int MAX_XMIT_FRAG = 5840;
    private static final int MAX_RECV_FRAG = 5840;
    private static final com.lantelio.jintegra.Uuid TRANSFER_SYNTAX =
        new com.lantelio.jintegra.Uuid("8a885d04-1ceb-11c9-9fe8-08002b104860");
    private static final int TRANSFER_SYNTAX_VERSION = 2;
    private long callId;
    private com.lantelio.jintegra.Uuid abstractSyntax;
    private int abstractSyntaxVersion;
    private long authContextId;
    private int contextId;
    /**
     * On read this holds the header's auth length; on write it holds the byte count of the
     * negotiate message after writeAuthenticationData runs.
     */
    int authLen = 0;
    private long assocGroupId;
    private com.lantelio.jintegra.Auth auth;
    int maxXmitFrag;
    int maxRecvFrag;
    long authFlags;
    com.lantelio.jintegra.Uuid interfaceId;

    com.lantelio.jintegra.Uuid getInterfaceId()	{return interfaceId;}
    long getAuthFlags()		{return authFlags;}
    long getAssocGroupId ()	{return assocGroupId;}
    int getMaxXmitFrag ()	{return maxXmitFrag;}
    int getMaxRecvFrag ()	{return maxRecvFrag;}
    com.lantelio.jintegra.Uuid getAbstractSyntax()
    {
        return abstractSyntax;
    }
    int getAbstractSyntaxVersion()
    {
        return abstractSyntaxVersion;
    }
    long getAuthContextId()
    {
        return authContextId;
    }
    long getCallId()
    {
        return callId;
    }

    RpcCommonHeader readHeader(com.lantelio.jintegra.NDRInputStream	stream)
        throws IOException
    {
	        RpcCommonHeader		header = new RpcCommonHeader(stream);

	        // The expected type comes from getValue(3) on the object InternalInstanciator returns
	        // for this instance. Any other header type is logged and rejected with a
	        // RuntimeException, so no body bytes are consumed.
	        int iTest = ((com.lantelio.jintegra.IRpcCommonHeader) com.lantelio.jintegra.InternalInstanciator.getObj( this )).getValue(3);
	        if (header.getType() != iTest)
	        {
	            com.lantelio.jintegra.Log.logError(com.lantelio.jintegra.Strings.translate(
	                com.lantelio.jintegra.Strings.RPC_EXPECTED_BIND_BUT_GOT,
	                Integer.toString(header.getType())));
	            throw new RuntimeException(com.lantelio.jintegra.Strings.translate(
	                com.lantelio.jintegra.Strings.EXPECTED_BIND_BUT_GOT,
	                Integer.toString(header.getType())));
	        }

	        return header;
    }
	 

    void readBody(com.lantelio.jintegra.NDRInputStream	stream, RpcCommonHeader	header)
        throws IOException
    {
	        // authLen from the already parsed header decides further down whether an auth verifier
	        // is parsed at all.
	        authLen = header.getAuthLength();
	        callId = header.getCallId();
	        maxXmitFrag = stream.readNDRUnsignedShort("u_int16", "max_xmit_frag");
	        maxRecvFrag = stream.readNDRUnsignedShort("u_int16", "max_recv_frag");
	        assocGroupId = stream.readNDRUnsignedLong("u_int32", "assoc_group_id");
	        stream.begin("p_cont_list_t  p_context_elem");
	        // The element count and reserved fields are read only to advance the stream; the code
	        // parses exactly one context element whatever the count says.
	        stream.readNDRUnsignedSmall("u_int8", "n_context_elem");
	        stream.readNDRUnsignedSmall("u_int8", "reserved");
	        stream.readNDRUnsignedShort("u_short", "reserved2");
	        stream.begin("p_cont_elem_t p_cont_elem[]");

	        contextId = stream.readNDRUnsignedShort("p_context_id_t", "p_cont_id");
	        int nTransferSyntax = stream.readNDRUnsignedSmall("u_int8", "n_transfer_syn");
	        // Only one transfer syntax is accepted; a count of 2, for example, raises
	        // RuntimeException before any syntax is read.
	        if (nTransferSyntax != 1)
	        {
	            com.lantelio.jintegra.Log.logError(com.lantelio.jintegra.Strings.RPC_BIND_PROTOCOL_ERROR);
	            throw new RuntimeException(com.lantelio.jintegra.Strings.RPC_BIND_ERROR);
	        }
	        stream.readNDRUnsignedSmall("u_int8", "reserved");

	        stream.begin("p_syntax_id_t    abstract_syntax");
	        // The first UUID goes to interfaceId and its if_version is discarded; the UUID and
	        // version of the transfer-syntax entry below are what end up in abstractSyntax and
	        // abstractSyntaxVersion.
	        interfaceId = stream.readUuid("UUID", "if_uuid");
	        stream.readNDRUnsignedLong("u_int32", "if_version");
	        stream.begin("p_syntax_id_t transfer_syntaxes[]");

	        abstractSyntax = stream.readUuid("UUID", "if_uuid");
	        abstractSyntaxVersion = (int) stream.readNDRUnsignedLong("u_int32", "if_version");
	        stream.end();
	        stream.end();

	        stream.end(); 
	        stream.end(); 
	        stream.end(); 

	        // With a zero auth length nothing more is read, and authFlags and authContextId keep
	        // their earlier values (zero on a fresh object).
	        if (authLen != 0)
	        {
	            // begin auth verifier
	            stream.begin("auth_verifier_co_t   auth_verifier");
	            stream.readNDRUnsignedSmall("u_int8", "auth_type");
	            stream.readNDRUnsignedSmall("u_int8", "auth_level");
	            stream.readNDRUnsignedSmall("u_int8", "auth_pad_length");
	            stream.readNDRUnsignedSmall("u_int8", "auth_reserved");
	            // Kept so getAuthContextId can return the context id the peer sent.
	            authContextId = stream.readNDRUnsignedLong("u_int32", "auth_context_id");

	            // begin ntlm ssp
	            /* NTLMSSP Identifier. */
	            stream.readChars(7,"ntlmssp");
	            // align to multiple of 4
	            stream.align(4);
	            /* NTLMSSP Message Type. */
				stream.readNDRUnsignedLong("u_int32","Message type (should be 1)");
	            /* NTLMSSP Negotiate Flags   */
	            authFlags = stream.readNDRUnsignedLong("u_int32","Negotiate flags");
	            // Records whether the 8-byte block is present, because the flag bit itself is
	            // removed from authFlags next.
	            boolean os2Flags = false;

	            // When bit 0x2000000 is set it moves into os2Flags and is cleared, so the stored
	            // authFlags never contain it.
	            if ((authFlags & 0x2000000L) != 0)
	            {
	                // an 8 byte version block follows the host and domain fields
	                os2Flags = true;
	                authFlags &= ~0x2000000L;
	            }

	            int domainLength = 0;
	            // The domain length, repeated length and offset are read only when bit 0x1000 is
	            // set; otherwise domainLength stays 0 and the domain readChars below consumes
	            // nothing.
	            if ((authFlags & 0x1000L) != 0)
	            {
	                domainLength = stream.readNDRUnsignedShort("u_int16", "Domain length");
	                /* NTLM Domain length field. */
	                stream.readNDRUnsignedShort("u_int16", "Domain length");
	                /* NTLM Domain offset field. */
	                stream.readNDRUnsignedLong("u_int32", "Domain Offset");
	            }
	            int hostLength = 0;
	            // Same pattern for the host fields under bit 0x2000; hostLength stays 0 when the
	            // bit is clear.
	            if ((authFlags & 0x2000L) != 0)
	            {
	                hostLength = stream.readNDRUnsignedShort("u_int16", "Host length");
	                /* NTLM Host length field. */
	                stream.readNDRUnsignedShort("u_int16", "Host length");
	                /* NTLM Host offset field. */
	                stream.readNDRUnsignedLong("u_int32", "Host Offset");
	            }
	            /* NTLM OS version structure . */
	            if (os2Flags)
	            {
	                // This block is consumed before any string data, so it must be read ahead of
	                // host and domain.
	                stream.readChars(8, "unknown flag");
	            }

	            /* NTLM Host name string data. */
	            stream.readChars(hostLength, "Host");
	            // Host chars are read before domain chars, and the offsets read above are ignored,
	            // so the strings are taken to follow directly in that order.
	            stream.readChars(domainLength,"Domain");
	            // end ntlm ssp
	            stream.end();
	        }
    }

	

    RpcBind()
    {
    }

    		
		RpcBind(NDRInputStream	stream)
			throws IOException
		{
			// Parses a whole bind inside one begin/end section named by getType. readHeader has
			// already rejected a wrong type, so the repeated check here only ever sees the
			// matching type.
			stream.begin(getType());
			RpcCommonHeader header = readHeader(stream);
			int iTest = ((IRpcCommonHeader) InternalInstanciator.getObj( this )).getValue(3);
			if (header.getType() != iTest)
			{
				Log.logError(Strings.translate(
					Strings.RPC_EXPECTED_BIND_BUT_GOT,
					Integer.toString(header.getType())));
				throw new RuntimeException(Strings.translate(
					Strings.EXPECTED_BIND_BUT_GOT,
					Integer.toString(header.getType())));
			}
			readBody(stream, header);
			stream.end();
		}
    
    
    		
		/**
		 * Each construction takes a fresh id from handler.getNextCallId. contextId is whatever the
		 * handler maps node to, and auth decides later whether write emits a verifier.
		 */
		RpcBind(Uuid node, int ver, RpcConnectionHandler handler, Auth auth)
		{
			abstractSyntax = node;
			abstractSyntaxVersion = ver;
			callId = handler.getNextCallId();
			authContextId = handler.getAuthContextId();
			this.contextId = handler.contextIdFor(node);
			assocGroupId = handler.getAssocGroupId();
			this.auth = auth;
		}
		
		
    final int getAuthLength()
    {
        return authLen;
    }
	

    void writeHeader(com.lantelio.jintegra.NDROutputStream	stream, long	callId)
    throws IOException
    {
		// The packet type written is the same getValue(3) that readHeader expects, so a bind
		// written here passes that check when read back.
		IRpcCommonHeader obj = (com.lantelio.jintegra.IRpcCommonHeader) com.lantelio.jintegra.InternalInstanciator.getObj( this );
        int iTest = obj.getValue(3);
        // The header is built with 0 as its second argument and the given callId.
        new RpcCommonHeader(iTest,0,callId).write(stream);
    }
	
		String  getType() { return "rpc bind pdu"; }

    		final void write(NDROutputStream	stream)
        throws IOException
		{
			stream.begin(getType());
			writeHeader(stream,this.callId);
			stream.writeNDRUnsignedShort(MAX_XMIT_FRAG, "u_int16","max_xmit_frag");
			stream.writeNDRUnsignedShort(MAX_RECV_FRAG, "u_int16","max_recv_frag");
			stream.writeNDRUnsignedLong(assocGroupId,"u_int32", "assoc_group_id");
			stream.begin("p_cont_list_t  p_context_elem");
			stream.writeNDRUnsignedSmall(1, "u_int8","n_context_elem");
			stream.writeNDRUnsignedSmall(0, "u_int8" ,"reserved");
			stream.writeNDRUnsignedShort( 0, "u_short" ,"reserved2");
			stream.begin("p_cont_elem_t p_cont_elem[]");
			stream.writeNDRUnsignedShort(contextId, "p_context_id_t", "p_cont_id");
			// The counts are fixed at one context element with one transfer syntax, which matches
			// the single element that readBody accepts.
			stream.writeNDRUnsignedSmall(1,"u_int8", "n_transfer_syn");    // numberOfTransferSyntaxes
			stream.writeNDRUnsignedSmall(0,"u_int8", "reserved");
			stream.begin("p_syntax_id_t    abstract_syntax");
			stream.write(abstractSyntax, "if_uuid");
			
			stream.writeNDRUnsignedLong(abstractSyntaxVersion,"u_int32", "if_version");
			stream.begin("p_syntax_id_t transfer_syntaxes[]");
			stream.write(TRANSFER_SYNTAX, "if_uuid");
			stream.writeNDRUnsignedLong((long)TRANSFER_SYNTAX_VERSION, "u_int32", "if_version");
			// A verifier is written only for a non-null auth that is not a NullAuth. Both branches
			// first close the four nested sections opened above.
			if ( ( auth != null) && ( (auth instanceof NullAuth) == false) )
			{
				stream.end();
				stream.end();
				stream.end();
				stream.end();
				stream.begin("auth_verifier_co_t   auth_verifier");
				
				stream.writeNDRUnsignedSmall( AUTH_TYPE_NTLM,"u_int8", "auth_type");
				// The auth type and level are written as fixed values, not taken from the auth
				// object.
				stream.writeNDRUnsignedSmall( 2, "u_int8", "auth_level");
				
				stream.writeNDRUnsignedSmall( 0,"u_int8", "auth_pad_length");
				stream.writeNDRUnsignedSmall(0,"u_int8", "auth_reserved");
				stream.writeNDRUnsignedLong(authContextId,"u_int32","auth_context_id");
				writeAuthenticationData(stream);
				stream.end();
			}
			else
			{
				stream.end();
				stream.end();
				stream.end();
				stream.end();
			}
		}
		
		void writeAuthenticationData(NDROutputStream	stream)
			throws IOException
		{	
			// The length is the stream count difference: a start count of 100 and an end count of
			// 140 give authLen = 40.
			int authDataOffset = stream.getCount();
			auth.writeNegociateMessage(stream);
			authLen = stream.getCount() - authDataOffset;
		}
}
