/*
 * Serves one accepted NodeManager connection on its own thread. It reads a version line, then "key
 * value" lines into Properties until a line contains __COMMAND_DONE__ or the stream ends. It then
 * replaces any ts2 value with its encrypted form. For SSL sockets it requires the session
 * attribute "valid" to equal "true" before passing the properties and the socket's output stream
 * to the InputHandler. Each failure is logged, sent to the peer as a formatted error line by
 * write, and followed by close, which sends the command-done string and closes the socket.
 */
package weblogic.nodemanager;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketException;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;

public final class SocketInputHandler extends Thread {
  
  Socket incoming = null;
  int counter = 0;
  InputHandler ih = null;
  /**
   * Created lazily by write; close sends the command-done string only when this writer exists.
   */
  BufferedWriter bw = null;
  InetAddress peer = null;
  
  SocketInputHandler(Socket incoming, int counter, InputHandler ih){
  
    this.incoming = incoming;
    this.counter = counter;
    this.ih = ih;
    peer = incoming.getInetAddress();
    NodeManagerHelper.printLog("SocketInputHandler: accepted connection " + 
    					" from " +
    					peer + ", count ", 
    					"Debug");
    					
  }
  
  /* Utility method to tell the client that no more output follows
   * and close the socket
   */
  void close(){
	
  	// A failure to send the done string is only logged; the writer and the socket are still closed
  	// afterwards.
  	try {
  	
  	 // close the bufferedwriter only if it was created
  	 if (bw != null){
  	 
  	 	// tell the client that they can expect no more output on the socket
  	 	try {
  	 	
  	 		String s = NodeManagerHelper.getCommandDoneString();
  	 		bw.write(s, 0, s.length());
  	 		// make sure stuff goes!
  	 		bw.flush();
  	 		
  	 		
		} catch (Exception e){
		
			String dm = "Failed to write " +
					  "COMMAND_END_INDICATOR" + " to socket " +
					  e.getMessage() + ", to " + peer;
			NodeManagerHelper.printLog(dm, 
						"Error");
		}
		
 		bw.close();
 		bw = null;
 		
   	 }
   	 
     // The socket is closed even when no writer was ever created.
     incoming.close();
			
		} catch (Exception e){
			String s = "SocketInputHandler: Failed to close socket " +
					 e.getMessage() + ", to " + peer;
			NodeManagerHelper.printLog(s, 
						"Error");
		}
  		
  
  }
  
  public void run() {
    
    NodeManagerHelper.printLog("SocketInputHandler: ready to read on incoming " +
    					"socket " + incoming, 
    					"Debug", 0);
	
	// set timeout and closure attributes on the connection
	try {
		//  setLinger to 100 seconds
		incoming.setSoTimeout(30000);
		// Together with the 30000 ms read timeout just above, a client that stays silent for 30 s
		// makes readLine throw a SocketTimeoutException, which is an IOException and so ends in
		// the read-failure path.
		incoming.setSoLinger(true, 100);
	} catch (SocketException se){
  		String ms = "SocketInputHandler: Setting attributes failed " +
  			             se.getMessage() + " on socket to " + peer;
  		NodeManagerHelper.printLog(ms, "Error");
  		write(ms);
  		close();
  		return;
  	}

	BufferedReader br = null;
	
	try {
		br = new BufferedReader(new InputStreamReader(incoming.getInputStream()));
		
		
	} catch (IOException ioe){
		String ms = "SocketInputHandler: failed to create " +
  			"a reader on the socket" + ioe.getMessage() +
  			" to peer " + peer;
		NodeManagerHelper.printLog(ms, 
					"Error");
		write(ms);
		close();
		return;		
	}
	
	Properties incomingProperties = null;
  	
  	incomingProperties = new Properties();
  	
  	try {
	
		// read version ID, we are not using it anywhere for now
		int versionId;
		try {
			// At end of stream readLine returns null, and parseInt(null) throws
			// NumberFormatException; that, like a non-numeric line, becomes an IOException.
			versionId = Integer.parseInt(br.readLine());
		} catch (NumberFormatException nfe) {
			throw new IOException("Invalid version line " + nfe.getMessage());
		}
  	
  		NodeManagerHelper.printLog("Read versionId: " + versionId, "Debug", 0);
  		
  		boolean readPropsBool = true;
  		
  		while (readPropsBool) {
  	
  			String s = br.readLine();
  	 	  		
  			// if we were told to stop, then do so
  			if (s != null && s.indexOf("__COMMAND_DONE__") == -1){
  			
  				StringTokenizer st = new StringTokenizer(s);
  				
  				// For example, "command start" gives key "command" and value "start", while "key a
  				// b" gives value "a b" because the tokens are rejoined with single spaces; a
  				// one-token line throws.
  				if (st.countTokens() < 2){
   					// this is an error scenario
   					String ms = "Element '"
  				  		+ s
  				  		+ " does not have valid 'key' and 'value' tokenss";
   					throw new IOException(ms);
  				} 
    	
  				String key = st.nextToken();
  				StringBuffer value = new StringBuffer();
  			
  				while (st.hasMoreTokens()) {
  					value.append(st.nextToken());
  					value.append(' ');
  				}
  			
  				// A repeated key overwrites the earlier value.
  				incomingProperties.setProperty(key, value.toString().trim());
  			}
  			else {
 				readPropsBool = false;
  			}
  		}   	  	

	} catch (IOException ioe){
	
		String ms = "SocketInputHandler: Command " +
			"read failed '" + ioe.getMessage() +
	 		"' on socket " + peer;
		NodeManagerHelper.printLog(ms, 
					"Error");
		write(ms);
		close();
   		return;				
	}
    	          
	// encrypt the incoming ts2 value before it is passed on
	String stin = null;          
	// The handler only ever sees the encrypted ts2 value, never the value as received.
	stin = incomingProperties.getProperty("ts2");
	if (stin != null){
		incomingProperties.setProperty(
			"ts2", 
			NodeManager.getEncryptionService().encrypt(stin));
	}


	// Plain, non-SSL sockets skip the session check entirely.
	if (incoming instanceof SSLSocket){
				
		SSLSession session = null;
	
		try {
			session = ((SSLSocket) 
				incoming).getSession();
		} catch (Exception e){
			String msg = "NodeManagerClient: could not get a valid SSL session '" + 
						e.getMessage() + "'";
			NodeManagerHelper.printLog(msg, "Error");
			write(msg);
			close();
			return;
		}
		
		// if session is null, then close
		if (session == null){
			String msg = "NodeManagerClient: Null SSL session";
			NodeManagerHelper.printLog(msg, "Error");
			write(msg);
			close();
			return;
		}
		
		// Any value other than exactly "true", including a missing attribute, rejects the
		// connection.
		if (!"true".equals(session.getValue("valid"))){
			String msg = "NodeManager not configured to receive commands from host : " + peer;
			NodeManagerHelper.printLog(msg, "Error");
			write(msg);
			close();
			return;
		}

	} // end of the SSL authentication part
	
 	try {
  		// If handling throws, the command and server name are quoted in the error line sent back
  		// to the peer.
  		ih.handleInput(incomingProperties, incoming, incoming.getOutputStream());
  	}	catch (Exception e) {
		String ms = "SocketInputHandler: Handle input " +
  			" of command '" + incomingProperties.getProperty("command")
  			+ " " + incomingProperties.getProperty("weblogic.Name")
  			+ "' failed " + 
	 		e.getMessage() + " on socket to " + peer;
		NodeManagerHelper.printLog(ms, 
					"Error");
		write(ms);
		close();
  	}
  }
  
  /* Utility method to write the passed string 's' to the socket
   * as a formatted error line
   */
  void write(String s) {
  
  	String dm = NodeManagerHelper.formatMessage(s, 
  		"Error");
  	
  	try {
  		// Creates the writer on first use; later writes and close reuse it.
  		if (bw == null){
  			bw = new BufferedWriter(new OutputStreamWriter(incoming.getOutputStream()));
		}
		bw.write(dm, 0, dm.length());
  		bw.newLine();
  		bw.flush();
  	} catch (IOException ioe) {
  		String ms = 
  			"Failed to write to socket " + ioe.getMessage() +
  			", to " + peer;
		NodeManagerHelper.printLog(ms, 
			"Error");
  		// Drops the writer so that close skips the done string and only closes the socket.
  		bw = null;
  		close();
  	}	
  }
  
  
}
