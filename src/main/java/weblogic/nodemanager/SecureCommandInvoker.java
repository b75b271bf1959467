/*
 * Opens an SSL client connection to a NodeManager so that a command can be sent over it. The
 * client presents the server's private key and certificate chain as its identity. init must run
 * before createSocket: it records the command text for error messages, runs the parent init, and
 * builds the socket factory from the SSL context that setupSSLContext loads through the security
 * service's SSL manager. createSocket then opens the socket with that factory, sets a one-minute
 * read timeout and stores the socket in the inherited socket field.
 */
package weblogic.nodemanager;

import java.io.FileInputStream;
import java.io.IOException;
import java.net.SocketException;
import java.security.AccessController;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.Properties;

import javax.net.ssl.SSLSocket;

import weblogic.management.Admin;
import weblogic.security.SSL.SSLContext;
import weblogic.security.SSL.SSLSocketFactory;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.service.PrivilegedActions;
import weblogic.security.service.SSLManager;
import weblogic.security.service.SecurityService;
import weblogic.security.service.SecurityServiceManager;
import weblogic.security.utils.SSLCertUtility;
import weblogic.security.utils.SSLContextWrapper;
import weblogic.server.Server;

final class SecureCommandInvoker extends CommandInvoker {
	
	/**
	 * Set only in the constructor, and true only when the descriptor property
	 * nodemanager.debugEnabled is exactly "true"; it controls the log entry createSocket writes
	 * after a successful connect.
	 */
	boolean debugEnabled = false;
	/**
	 * Holds the "command weblogic.Name" text built in init; createSocket uses it only in its error
	 * messages, and it is null until init runs.
	 */
	String commandCopy = null;
	// The secure socket used to communicate 
	SSLSocket secureSocket = null;
	/**
	 * Set by init from the loaded SSL context; if createSocket is called first, the null
	 * dereference is caught by its generic handler and reported as a NodeManagerException.
	 */
	SSLSocketFactory factory = null;
	
	
	// method to get the authenticated subject for the kernel identity
	private AuthenticatedSubject getKernelID() {
		// Looks up the kernel identity inside a privileged block, so the caller's access-control
		// context does not restrict the lookup; getSSLManager presents this identity to the
		// security service.
		return (AuthenticatedSubject)
		AccessController.doPrivileged(PrivilegedActions.getKernelIdentityAction());
	}

	private SSLManager getSSLManager() throws Exception {
		// Throws a plain Exception when the security service is not up yet; init wraps it in a
		// NodeManagerException.
		if (!SecurityServiceManager.isSecurityServiceInitialized()) {
			throw new Exception("Internal Error: SecurityService not yet initialized");
		}
		// Security Service is up, get SSLManager by using the 
		// machinery in SecurityServiceManager
		return (SSLManager) SecurityServiceManager.getSecurityService(
			getKernelID(), "weblogicDEFAULT",
			SecurityService.ServiceType.SSLMANAGER);
	}
	
	
	SecureCommandInvoker(String hostname, int portNumber, Properties commandDescriptor){
		super(hostname, portNumber, commandDescriptor);
    	// Any other value leaves debugging off, including a missing property or "TRUE".
    	String ef = commandDescriptor.getProperty("nodemanager.debugEnabled");
    	if (ef != null && ef.equals("true")) 
    		debugEnabled = true;
    	else
    		debugEnabled = false;		
	}

	public void createSocket() throws NodeManagerException {
	
		try {
			// An IOException, such as a refused or unreachable host, gets a message telling the
			// user to check the listening port; any other exception is printed and reported more
			// briefly.
			secureSocket = (SSLSocket) factory.createSocket(hostname, port);
		} catch (IOException e){
			String errorMsg = (new StringBuffer()).append("SecureCommandInvoker" + ": Could not create a socket to " +
							 "the NodeManager running on host '").append(hostname).append(":").append(port).append(
							 "' to execute command '").append(commandCopy).append("', reason: ").append(
							 e.getMessage()).append(". " + "Ensure that the NodeManager on host '").append(hostname).append(
							 "' is configured to listen on port '").append(port).append("' and that it is actively listening").toString();
 		throw new NodeManagerException(errorMsg);
 		} catch (Exception e) {
			// any other failure: print the trace and give up
			e.printStackTrace();
			String errorMsg = (new StringBuffer()).append("SecureCommandInvoker" + ": Could not create " +
								 "a socket to the NodeManager running on host " +
								 "'").append(hostname).append(":").append(port).append("' to execute command " +
								 "'").append(commandCopy).append("', reason: ").append(e.getMessage()).toString();
			throw new NodeManagerException(errorMsg);
		}
		
		try {
			// A read that blocks longer than 60000 ms (one minute) throws a timeout instead of
			// hanging the caller.
			secureSocket.setSoTimeout(60000);
		} catch (SocketException e){
			String errorMsg = (new StringBuffer()).append("SecureCommandInvoker" + ": Could not set timeout " +
							 "on socket ").append(e.getMessage()).toString();
			throw new NodeManagerException(errorMsg);			 
		}
		
		// Publishes the SSL socket through the parent's field, so the inherited code works on the
		// connection without knowing it is SSL.
		socket = secureSocket;
		
		if (debugEnabled){
			String dmsg = (new StringBuffer()).append("SecureCommandInvoker" + ": Created socket " +
							  "'").append(socket).append("' to host '").append(hostname).append(":").append(port).append("'").toString();
			dmsg = NodeManagerHelper.formatMessage(dmsg, "Info");
			NodeManagerDebug.log(dmsg);
		}
						
	}


	void init() throws NodeManagerException {

		// String.valueOf turns a missing command into "null"; for example, command "start" and
		// name "myserver" give "start myserver".
		commandCopy = new StringBuffer(String.valueOf(commandDescriptor.getProperty("command")))
						.append(" ")
						.append(commandDescriptor.getProperty("weblogic.Name"))
						.toString();
		
		super.init();
		
  		// create a socket factory
  		SSLContext s;
  		try {
  			s = setupSSLContext();
  			
  			// If loading the key, the certificates or the context fails, the cause's toString is
  			// rethrown inside a NodeManagerException.
  			factory = s.getSocketFactoryJSSE();
  			
  		} catch (Exception e){
  		
  			throw new NodeManagerException("SecureCommandInvoker: Could not create SSL Socket Factory, reason - "
  				+ e.toString());	
  		}
	
	}
	
	
	     
	/**
	 * Builds an "https" SSLContext with a local identity. The private key comes from the SSL
	 * manager or, when it has none, from the configured key file opened with the Admin timestamp3
	 * value. The certificate chain always comes from the file the SSL manager names. Both file
	 * streams are closed in finally blocks, even when parsing throws.
	 */
	private SSLContext setupSSLContext() throws Exception {
	
		SSLContext sslc; // the SSL context
	
		NodeManagerDebug.log("> SecureCommandInvoker::setupSSLContext(5)");
		
					
		String filePath = null;
		String certFile = null;
	
		// start using ssl context
	 	SSLContextWrapper contextWrapper = null;
	 	PrivateKey serverKey = null;
	 	X509Certificate[] clientCertChain = null;
	 	FileInputStream serverKeyStream = null;
	 	FileInputStream clientCertChainStream = null;
	 	
		sslc = SSLContext.getInstance("https");
		contextWrapper = SSLContextWrapper.getInstance();
		
		SSLManager mgr = getSSLManager();
				 	
		// get the key for our server
		serverKey = mgr.getServerPrivateKey();
		
		// The configured key file is read only when the SSL manager returns no key.
		if (serverKey == null) {
			// couldnt get key, get file name
			filePath = Server.getConfig().getSSL().getServerKeyFileName();
			
			if (filePath == null) {
			
				NodeManagerDebug.log("<* SecureCommandInvoker::setupSSLContext(10)");
				
				throw new Exception("Unable to find server's " + "private key in the specified file " + filePath);
			}

			NodeManagerDebug.log(" SecureCommandInvoker::setupSSLContext(15) filePath = " + filePath);
		
			serverKeyStream = new FileInputStream(filePath);
			try {
			
			Admin adm = Admin.getInstance();
		
			String ts3 = adm.getTimestamp3();

			// When Admin has no timestamp3 value, a one-element char array is passed as the
			// password instead of null.
			char [] keyPassword = null;
			
			// if password exists, use it to open keystore, otherwise give us a dummy
			if (ts3 != null) {
			    keyPassword = ts3.toCharArray();
			} else {
			    keyPassword = new char[1];
			}

			serverKey = contextWrapper.inputPrivateKey(serverKeyStream, keyPassword);
			// Runs only after the key has been read successfully, so a failed read leaves the
			// Admin value unchanged.
			adm.updateTimestamp3();
			filePath = new String("");
			} finally {
			serverKeyStream.close();
			}
		}

		// A certificate file name is required; when it is null, setup stops with an Exception.
		certFile = mgr.getServerCertificateFileName();
		
		if (certFile == null) {
		
			NodeManagerDebug.log("<* SecureCommandInvoker::setupSSLContext(11)");
			
			throw new Exception("Unable to find server's " + "certificate in the specified file " + certFile);
		}
		
		NodeManagerDebug.log(" SecureCommandInvoker::setupSSLContext(15) certFile = " + certFile);
		
     	// The chain is read as javax.security.cert certificates and converted to
     	// java.security.cert form, the form that loadLocalIdentity takes together with the key.
     	clientCertChainStream = new FileInputStream(certFile);
		try {
    		
     	// read the certificate chain through the context wrapper
		javax.security.cert.X509Certificate[] abCerts = contextWrapper.inputCertChain(clientCertChainStream);
		// convert to Java certificates for the local identity
		clientCertChain = SSLCertUtility.toJavaX509(abCerts);
		
		} finally {
		clientCertChainStream.close();
		}
				
		// Pairs the chain with the key as the identity this client presents during handshakes.
		sslc.loadLocalIdentity(clientCertChain, serverKey);

		NodeManagerDebug.log("< SecureCommandInvoker::setupSSLContext(40)");
	
		return sslc;
	}
	
}
