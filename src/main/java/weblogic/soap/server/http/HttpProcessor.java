/*
 * Runs one client connection of a small HTTP/1.0 server: GET requests return either a WSDL
 * document produced by a reflectively loaded generator or a file under the document root, and POST
 * requests are decoded as SOAP calls on a service class chosen by URL. run loops over
 * parseRequest, then readHeaders, then the GET or POST handler, until keep-alive is off or the
 * stream ends. These steps share per-connection state through fields (method, url, protocol,
 * headers, keepAlive). Every response goes through writeResult, which sends the Connection header
 * from the current keepAlive value. A static counter of live connections, guarded by the class
 * lock, limits load.
 */
package weblogic.soap.server.http;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.net.Socket;
import java.net.URLDecoder;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Properties;
import java.util.StringTokenizer;

import org.xml.sax.InputSource;

import weblogic.soap.codec.CodecFactory;
import weblogic.soap.codec.Operation;
import weblogic.soap.codec.SoapMessage;
import weblogic.xml.babel.parsers.BabelXMLEventStream;

import weblogicx.xml.stream.XMLEventStream;

class HttpProcessor
  implements Runnable
{
    /**
     * Number of connections currently inside run, shared by all instances; changed only under the
     * HttpProcessor.class lock.
     */
    private static int threads = 0;

    private Socket socket;
    private DataInputStream   dis;
    private BufferedOutputStream bos;
    private PrintStream   ps;
  
    private String method, url, protocol;
    private Properties headers;
    private String request;
    private boolean keepAlive = false;
    private int numRequests = 0;
    private boolean verbose = HttpSoapServer.verbose;
  
    /**
     * Copy buffer reused by writeURL for each file sent on this connection.
     */
    private byte[] bytes = new byte[ 4096 ];
  
    private File docRootFile;
    private Properties map;
    private CodecFactory codecFactory;
    /**
     * Caches keyed by service class name: parameter types and Method objects per operation name.
     * One processor is built per accepted socket, so these only live across keep-alive requests on
     * one connection.
     */
    private Map operationTypeMaps = Collections.synchronizedMap( new HashMap() );
    private Map methodMaps        = Collections.synchronizedMap( new HashMap() );
  
    protected HttpProcessor( String docRootPath, Properties map, CodecFactory cf, Socket s ) 
    {
        this.docRootFile = new File( docRootPath );
        this.map = map;
        this.codecFactory = cf;
        this.socket = s;
        headers = new Properties();
    }

    /**
     * Reads the POST body, invokes the mapped service method and writes a SOAP response; on
     * failure it writes a 500 and turns keep-alive off. It depends on parseRequest and readHeaders
     * having set url and headers.
     */
    protected void handleSoapRequest() throws IOException
    {
        try 
        {
            // The Properties lookup is case-sensitive, so three common spellings of the header are
            // tried in turn.
            String clen_str = headers.getProperty("Content-length");
            if (clen_str == null) clen_str = headers.getProperty("Content-Length");
            if (clen_str == null) clen_str = headers.getProperty("content-length");
            byte[] buf=null;
            // This overrides the choice run made from the Connection header; the body-length
            // branches below decide keep-alive instead.
            keepAlive = true; //lets try keep-alive first for a typical 1.0 call

            if (clen_str != null)
            {
                try 
                {
                    int clen = Integer.parseInt(clen_str);
                    if( clen < 0 )
                    {
                        keepAlive = false;
                        writeError( 400, "Bad Request" );
                        return;
                    }

                    ByteArrayOutputStream os = new ByteArrayOutputStream();
                    InputStream is = socket.getInputStream(); 
                    byte[] buffer = new byte[ 8192 ];
                    int remaining = clen;
                    int read = 0;

                    // Reads exactly clen bytes in chunks of at most 8192; e.g. clen 10000 reads
                    // 8192 then 1808. An early end of stream leaves buf shorter than clen.
                    while( remaining > 0 && (read = is.read(buffer, 0, Math.min(remaining, buffer.length))) != -1 )
                    {
                        os.write( buffer, 0, read );
                        remaining -= read;
                    }
                    buf = os.toByteArray();
                }
                catch (NumberFormatException ex) 
                { 
                    // A non-numeric length is treated as missing, so the body is read until end of
                    // stream below.
                    clen_str = null;
                }
            }

            // Without a length the body ends only when the client closes its side, so the
            // connection cannot be kept alive.
            if (clen_str == null)
            { 
                keepAlive = false;
                ByteArrayOutputStream os = new ByteArrayOutputStream();

                InputStream is = socket.getInputStream(); 
                byte[] buffer = new byte[ 8192 ];
                int read;

                while ((read = is.read( buffer, 0, buffer.length )) != -1) 
                {
                    os.write( buffer, 0, read );
                }
                buf = os.toByteArray();
            }

            // The decoded request path, e.g. "/calc", is the key into the map of service class
            // names; an unmapped path gets 400.
            String className = map.getProperty( url );
            if( className == null ) {
                writeError( 400, "Bad Request" );
                return;
            }

            Object service = null;
            try {
                // A new service instance is created for every request, through its public
                // no-argument constructor.
                service = Class.forName( className ).newInstance();
            } catch( Exception e ) {
                writeError( 500, 
                            "Internal server error. Cannot initialize: " + className );
                return;
            }
            Map operationTypeMap = (Map)operationTypeMaps.get( className );
            Map methodMap = (Map)methodMaps.get( className );
            if( operationTypeMap == null )
            {
                // getMethods includes inherited public methods, so Object's methods are also
                // listed by name. A name keeps only one entry, so with overloads the one listed
                // last by getMethods is used.
                Method[] methods = service.getClass().getMethods();
                operationTypeMap = new HashMap();
                methodMap = new HashMap();
                for( int i=0; i<methods.length; i++ )
                {
                    Method method = methods[ i ];
                    operationTypeMap.put(
                      method.getName(),
                      method.getParameterTypes()
                    );
                    methodMap.put( method.getName(), method );
                }
                operationTypeMaps.put( className, operationTypeMap );
                methodMaps.put( className, methodMap );
            }

            XMLEventStream eventStream = new BabelXMLEventStream();
            if( verbose )
            {
                final ByteArrayOutputStream baos = new ByteArrayOutputStream();
                System.out.println( "\n ---------- xml received ---------" );
                System.out.println( new String( buf ) );
                System.out.println();
            }
            // The SOAP decoder needs the parameter type map first, so it can turn each argument
            // element into the matching Java type.
            eventStream.startDocument( new InputSource( new ByteArrayInputStream( buf ) ) );
            SoapMessage inMessage = new SoapMessage( codecFactory );
            inMessage.setOperationTypeMap( operationTypeMap );
            inMessage.read( eventStream );

            Operation operation = inMessage.getOperation();

            Method method = (Method)methodMap.get( operation.getName() );
            // Arguments are passed in the order the operation holds its values, which must line up
            // with the method's parameter order.
            Object result = method.invoke( service, operation.values().toArray() );
            if( result == null )
            {
                // A null result is replaced by the declared return type, so a void method (return
                // type void.class) gives a response with no return part.
                result = method.getReturnType();
            }

            SoapMessage outMessage = new SoapMessage( codecFactory );      
            // The response operation is named after the request, e.g. "add" becomes "addResponse",
            // and keeps its encoding style.
            Operation response = new Operation(
              operation.getName() + "Response",
              "urn:local",
              operation.getEncodingStyle() 
            );
            if( result != void.class )
            {
                response.put( "return", result );
            }
            outMessage.putOperation( response );

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            outMessage.write( baos );

            // The whole response is buffered first so its exact size can go in the Content-length
            // header.
            writeSuccess( baos.size() );
            baos.writeTo( socket.getOutputStream() );
        } 
        catch( IOException ex)
        {
            keepAlive = false;
            // An I/O error ends the connection: run catches it and closes the socket.
            throw new IOException( "Could not read POST data" );
        } 
        catch( Exception ex )
        {
            keepAlive = false;
            writeError( 500, "Internal server error: " + ex );
        }
    }

    /**
     * Reads and checks the request line, e.g. "POST /calc HTTP/1.0", into method, url and
     * protocol. It returns false after writing an error, or silently when the stream has ended.
     */
    protected boolean parseRequest() 
    {
        numRequests++;
    
        // check load
        if( threads > 500) 
        {
            // Above 500 live connections every new request is refused with 502 before anything is
            // read.
            writeError( 502, "Server temporarily overloaded" );
            return false;
        }
    
        try 
        {
            request = null;
            request = dis.readLine();
        } 
        catch (IOException e) 
        {
        }
        // A null line means the client closed the connection, which is the normal end of a
        // keep-alive session.
        if (request == null) 
        {
            if (verbose) System.out.println("Keep-alive broken after " + numRequests + " requests");
            return false;
        }
    
        StringTokenizer st = new StringTokenizer( request, " ");
    
        try 
        {
            method = st.nextToken();
        
            if( method.equals( "GET" ) || method.equals( "POST" ) ) 
            {
                url = st.nextToken();
            
                // decode URL
                if( !url.startsWith("/") ) 
                {
                    writeError( 400, "Bad URL" );
                    return false;
                }
                // The leading slash is checked before decoding, so an encoded first character such
                // as "%2F" is refused.
                url = URLDecoder.decode(url);
	
                // set protocol
                protocol = st.nextToken();
                if (!protocol.startsWith("HTTP/")) 
                {
                    writeError(400, "Bad protocol: " + protocol);
                    return false;
                }
	
                return true;
            } 
            else 
            {
                writeError(501, method + " not implemented");
            }
        } 
        catch (NoSuchElementException e) 
        {
            // Fewer than three tokens on the request line ends up here.
            writeError(400, "Bad request");
        }
    
        return false;
    }
  
    /**
     * Fills headers from the lines up to the first blank line. Returns false after a 400 for a
     * line with no colon, or when the stream ends before the blank line.
     */
    protected boolean readHeaders() throws IOException 
    {
        String line;
        String key = null;
        String value = null;
        headers.clear();
    
        while ((line = dis.readLine()) != null) 
        {
            if (line.equals("")) break;
        
            // A line that starts with whitespace continues the previous header; its text is
            // appended to that header's value unchanged.
            if (key != null && Character.isWhitespace(line.charAt(0))) 
            {
                // header line wrap; uses spec recommended method
                // (look for leading whitespace)
                value = (String) headers.get(key);
                headers.put(key, value + line);
            } 
            else 
            {
                int index = line.indexOf(":");
                if (index == -1) 
                {
                    // malformed HTTP header?
                    writeError(400, "Bad header: " + line);
                    return false;
                }
                key = line.substring(0, index);
                // Only the text after the first colon is kept, so a value such as "host:8001"
                // keeps its own colons.
                value = line.substring(index+1).trim();
                if (verbose) 
                {
                    System.out.println( key + ": " + value );
                }
                headers.put(key, value);
            }
        }
    
        // that ended the headers
    
        if (line == null) 
        {
            // premature end of stream while reading headers
            return false;
        }
        return true;
    }

    /**
     * Handles requests on this socket until keep-alive ends, then closes the socket and lowers the
     * connection count in all cases.
     */
    public void run()
    {
        try 
        {
            synchronized( HttpProcessor.class )
            {
                threads ++;
            }
            InputStream is = new BufferedInputStream( socket.getInputStream() );
            dis = new DataInputStream( socket.getInputStream() );
            bos = new BufferedOutputStream( socket.getOutputStream() );
            ps = new PrintStream( bos );
      
            while( parseRequest() )
            {
                if( readHeaders() )
                {
                    keepAlive = false;
                    // Keep-alive is offered only while at most 100 connections are live, and only
                    // for the exact value "Keep-Alive".
                    if (threads <= 100 && "Keep-Alive".equals( headers.get("Connection") )) 
                    {
                        keepAlive = true;
                    }
                    if( method.equals( "GET" ) )
                    {
                        boolean wsdlSent = false;
                        if( url.endsWith( ".wsdl" ) )
                        {
                            try
                            {
                                Class j2w = Class.forName( "weblogic.soap.wsdl.Java2WSDL" );
                                Method transform = j2w.getMethod( "transform", 
                                                                  new Class[]{ String.class, 
                                                                               String.class, 
                                                                               PrintWriter.class
                                                                  } );
                                // Strips ".wsdl" (five characters), e.g. "/calc.wsdl" becomes the
                                // binding "/calc", which is looked up in the same map POST uses.
                                String binding = url.substring( 0, url.length() - 5 );
                                String className = map.getProperty( binding );
                                if( className != null )
                                {
                                    String scheme = this.socket.getClass().getName().indexOf( "SSL" ) == -1 ? "http" : "https";
                                    String location = scheme + "://" + headers.get( "Host" ) + 
                                                      binding;

                                    StringWriter sw = new StringWriter();
                                    PrintWriter pw = new PrintWriter( sw );
                                    transform.invoke( null, 
                                                      new Object[]{ className, location, pw } );
                                    pw.flush();

                                    byte[] contents = sw.toString().getBytes();
                                    writeSuccess( contents.length );
                                    bos.write( contents );
                                    bos.flush();
                                    wsdlSent = true;
                                }
                            }
                            catch( Exception ex )
                            {
                                // fall back to serving the URL as a file
                                if (verbose) ex.printStackTrace();
                            }
                        }
                        // An unmapped binding or any failure while generating falls through to
                        // serving the path as a file.
                        if( !wsdlSent )
                        {
                            writeURL();
                        }
                    }
                    else if ( method.equals( "POST"  ) )
                    {
                        handleSoapRequest();
                    }
            
                    if (!keepAlive) 
                    {
                        socket.close();
                        return;
                    }
                } 
            }
        } 
        catch (IOException e) 
        {
            e.printStackTrace();
        }
        finally 
        {
            try
            {
                socket.close();
            }
            catch( IOException e )
            {
            }
            synchronized( HttpProcessor.class )
            {
                threads --;
            }
        }
    }
  
    /**
     * The body is a one-line HTML heading, e.g. "<h1>HTTP/1.0 404 File not found</h1>", and its
     * character count is sent as the content length.
     */
    protected void writeError( int code, String description ) 
    {
        String responseText = "<h1>HTTP/1.0 " + code + " " + description + "</h1>";
        writeResult(code, description, responseText.length());
        ps.print(responseText);
        ps.flush();
    }
  
    protected void writeFailure() 
    {
        writeError(404, "File not found");
    }
  
    protected void writeForbidden() 
    {
        writeError(403, "Forbidden");
    }
  
    /**
     * Writes the status line and headers only, then flushes; callers write the body afterwards.
     */
    protected void writeResult( int code, String message, long contentLength ) 
    {
        if (verbose) 
        {
            System.out.println(request + " " + code + " " + numRequests);
        }

        ps.print("HTTP/1.0 " + code + " " + message + "\r\n");
        ps.print("Content-length: " + contentLength + "\r\n");
        if( keepAlive ) {
            ps.print("Connection: Keep-Alive\r\n");
        } else {
            ps.print("Connection: close\r\n");
        }
        ps.print("\r\n");
        ps.flush();
    }
  
    protected void writeSuccess( long contentLength ) 
    {
        writeResult(200, "OK", contentLength);
    }
  
    /**
     * Maps the URL onto the document root and streams that file, or writes 403 when its canonical
     * path falls outside the root, or 404 when it cannot be opened.
     */
    protected void writeURL() throws IOException 
    {
        try 
        {
            String path = url.replace('/', File.separatorChar);
            File targ = new File(docRootFile + path);
      
            // check if top level dir is spoofed
            String fullPath = targ.getCanonicalPath();
            String rootPath = docRootFile.getCanonicalPath();
            // Appending a separator stops a root of "/docs" from matching "/docs2/x"; the second
            // test lets the root directory itself through.
            if( !rootPath.endsWith( File.separator ) )
            {
                rootPath += File.separator;
            }
            if( fullPath.startsWith( rootPath ) || (fullPath + File.separator).equals( rootPath ) ) 
            {
                FileInputStream f = new FileInputStream( fullPath );
                try
                {
                long clen = targ.length();
        
                writeSuccess( clen );
        
                BufferedInputStream d = new BufferedInputStream( f );
                int read;
                // Sends no more than the length taken before the copy, in chunks of at most 4096
                // bytes, and stops at end of file.
                while( (clen > 0) && 
                       ((read = d.read( bytes, 0, (int)Math.min( clen, bytes.length ) ) ) > 0)) 
                {
                    bos.write( bytes, 0, read );
    
                    clen -= read;
                }
                bos.flush();
                d.close();
                }
                finally
                {
                    f.close();
                }
            } 
            else 
            {
                writeForbidden();
            }
        } 
        catch (FileNotFoundException e) 
        {
            // This includes a directory or a missing file, which FileInputStream cannot open.
            writeFailure();
        }
    }
}
