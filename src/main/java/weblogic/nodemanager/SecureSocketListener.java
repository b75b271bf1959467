/*
 * Runs the NodeManager's SSL listener thread. Setup loads the server key and certificate chain,
 * plus the trusted CA certificates from a JKS keystore, all from files named by NodeManager. It
 * configures an SSL context that requires peer certificates, installs that context as the default,
 * and binds a server socket restricted to one cipher suite. Any setup failure is logged and
 * printed, and then the JVM exits with -1. After setup, run loops accepting connections. Each
 * connection gets a HostVerifier handshake listener and its own SocketInputHandler thread,
 * together with a running connection number.
 */
package weblogic.nodemanager;

import java.io.FileInputStream;
import java.net.InetAddress;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.util.Enumeration;
import java.util.Vector;

import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLSocket;
import javax.security.cert.X509Certificate;

import weblogic.security.utils.SSLCertUtility;
import weblogic.security.utils.SSLContextManager;
import weblogic.security.utils.SSLContextWrapper;
import weblogic.security.utils.SSLTrustValidator;

public final class SecureSocketListener extends GenericListener {
	 
	
	/**
	 * The port and address to bind; a backlog of 5 pending connections is passed when the server
	 * socket is created.
	 */
	int listenPort = 0;
	String listenAddress = null;
	String certFile = null;
	String keyFile = null;
	String keyPassword = null;
	
	/**
	 * Number handed to each new SocketInputHandler; the first connection gets 0, and the count
	 * rises after each handler starts.
	 */
	int socketCount = 0;
	
 
   	SecureSocketListener(int listenPort, String listenAddress, 
   		String keyFile, String keyPassword, String certFile){
   		
		this.listenPort = listenPort;
		this.listenAddress = listenAddress;
		this.keyFile = keyFile;
		this.keyPassword = keyPassword;
		this.certFile = certFile;
		
    }
     

    public void run(){

	   	SSLServerSocket serverSocket = null;
	   	
	   	// start using ssl context
	 	SSLContextWrapper contextWrapper = null;
		PrivateKey serverKey = null;
		X509Certificate[] serverCertChain = null;
		FileInputStream serverKeyStream = null;
		FileInputStream serverCertChainStream = null;
		X509Certificate[] trustedAuthorities = null;

		try {
 				// start us up using ssl context
			NodeManagerHelper.printLog("> SecureSocketListener::run (10)", 
				"Debug", 80);
			
				contextWrapper = SSLContextWrapper.getInstance();
				
				// When NodeManager has no key password, null is passed rather than an empty array.
				serverKeyStream = new FileInputStream(NodeManager.getKeyFile());
				
				// pass in null as a dummy password if no password exists
				serverKey = contextWrapper.inputPrivateKey(serverKeyStream,
					       (NodeManager.getKeyPassword() == null ?
					       null : NodeManager.getKeyPassword().toCharArray()));
				serverKeyStream.close();
     		
				serverCertChainStream = new FileInputStream(NodeManager.getCertFile());
				serverCertChain =
					contextWrapper.inputCertChain(serverCertChainStream);
				serverCertChainStream.close();
				// Registers the chain and key as the identity the server presents to clients.
				contextWrapper.addIdentity(serverCertChain, serverKey);
				
				NodeManagerHelper.printLog("SecureSocketListener::run (15)", 
					"Debug", 80);
				
               	// initialize keystores here first
               	KeyStore keystore = KeyStore.getInstance("JKS");
               	FileInputStream caKeyStoreStream = new FileInputStream(NodeManager.getCAKeyStore());
               	// Loads the CA keystore with a null password, which KeyStore.load accepts; the
               	// integrity check is then skipped.
               	keystore.load(caKeyStoreStream, null);
               	caKeyStoreStream.close();

               	// grab the aliases
               	Enumeration aliases = null;
               	aliases = keystore.aliases();

               	// if nothing there, then this is an setup problem
               	if (aliases == null) {
               		throw new Exception(
               			"No aliases found in trusted CAs keystore "
                  	 	+ NodeManager.getCAKeyStore());
               	}

               	X509Certificate javaCert = null;

               	String alias = null;

               	Vector v = new Vector(1);

               	while (aliases.hasMoreElements()) {
                     	
                   	alias = (String) aliases.nextElement();
                     		
                   	// Keeps only trusted-certificate entries; key entries, and any conversion that
                   	// returns null, are left out.
                   	if (keystore.isCertificateEntry(alias)) {

                       // collect the certificate entries as trusted authorities
                       	javaCert = SSLCertUtility.toJavaX509(
                          		keystore.getCertificate(alias));
                       	if (javaCert != null) {
                          		v.addElement(javaCert);
                       	}
                   	}
               	}
                  	
               	// If no entry qualifies, trustedAuthorities stays null, and null is what gets
               	// passed to the context and to NodeManager.
               	if (v.size() > 0) {
               		trustedAuthorities = new X509Certificate[v.size()];
               		int i = 0;
               		for (java.util.Enumeration vEnum = v.elements
               			(); vEnum.hasMoreElements(); ) {
               			trustedAuthorities[i++] = (X509Certificate)
               				vEnum.nextElement();
               		}
               	}
                  	
               	contextWrapper.addTrustedCA(trustedAuthorities);
                  	
               	// Also stores the same CA list in NodeManager, so other code can read it.
               	NodeManager.setTrustedCACerts(trustedAuthorities);
               	
               	NodeManagerHelper.printLog("SecureSocketListener::run (20)", 
					"Debug", 80);

               	contextWrapper.setProtocolVersion(3);

               	// peer certificates are required and may not be overridden
               	SSLTrustValidator sslv = new SSLTrustValidator();
               	sslv.setPeerCertsRequired(true);
               	sslv.setAllowOverride(false);
               	contextWrapper.setTrustManager(sslv);
               	
              	contextWrapper.setExportRefreshCount(500);
				// Makes this configured context the process-wide default SSL context.
				SSLContextManager.getInstance().setDefaultSSLContext(contextWrapper);

				NodeManagerHelper.printLog("SecureSocketListener::run (25)", 
					"Debug", 80);
				
				
				// setup server socket
				serverSocket = (SSLServerSocket) contextWrapper.getSSLServerSocketFactory().createServerSocket(
						listenPort, 5, InetAddress.getByName(listenAddress));
				
				// Restricts the socket to a single suite; the check after it exits the JVM if that
				// suite is not the first enabled entry.
				serverSocket.setEnabledCipherSuites(
					new String[]
						{ "TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256" });
				
				
				// A mismatch logs and prints the unsupported-cipher message and exits with -1; an
				// empty suite list throws here instead, and the catch below also exits.
				if (!serverSocket.getEnabledCipherSuites()[0].equals("TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256")) {
					NodeManagerHelper.printLog(
						NodeManagerHelper.getTextFormatter().msgErrorUnsuppCipher(), 
						"Error");
					System.out.println(NodeManagerHelper.getTextFormatter().msgErrorUnsuppCipher());			
					System.exit(-1);
				} 

				// Force mutual authentication
				serverSocket.setNeedClientAuth(true);

				NodeManagerHelper.printLog("SecureSocketListener: Enabled Ciphers ", 
					"Info");
				
				// Logs each suite that is actually enabled after the restriction.
				String[] ecs = serverSocket.getEnabledCipherSuites();
				for (int i=0; i<ecs.length; i++) {
				      NodeManagerHelper.printLog(ecs[i], "Info");
				}

				NodeManagerHelper.printLog(
					NodeManagerHelper.getTextFormatter().msgInfoSecureListen(
					 new StringBuffer(String.valueOf(listenAddress)).append(":").append(
					 listenPort).toString()), "Info");
				// Writes the listen address and the log file location to the console as well as to
				// the log.
				System.out.println(NodeManagerHelper.formatMessage(
							"Node Manager listening on " + 
							listenAddress +
							":" +
							listenPort +
							"..",
							"Info"));
				System.out.println(NodeManagerHelper.formatMessage(
					"NodeManager started, log messages being written into file " + 
					NodeManagerHelper.getLogFile().getAbsolutePath(), 
					"Info"));

      	} catch (Exception e) {
				// A setup failure of any kind is fatal: it is logged, printed with its stack
				// trace, and the process exits with -1.
				NodeManagerHelper.printLog(
					NodeManagerHelper.getTextFormatter().msgErrorSecureListenFail(
					new StringBuffer(String.valueOf(listenAddress)).append(":").append(listenPort).toString(),
					e.toString()), 
					"Error");
				System.out.println(
					NodeManagerHelper.getTextFormatter().msgErrorSecureListenFail(
					new StringBuffer(String.valueOf(listenAddress)).append(":").append(listenPort).toString(),
					e.toString()));
				e.printStackTrace();
				System.exit(-1);
				
		}
 	 	
 	 	SSLSocket socket = null;
 	 	
  		// The loop ends when accept returns null or, after an exception, when the server socket is
  		// closed; other accept failures are logged and the loop keeps accepting.
  		while (true) {
  		try {
  			if ((socket = (SSLSocket) serverSocket.accept()) == null) {
  				break;
  			}
  				NodeManagerHelper.printLog(
  					"SecureSocketListener: accepted connection " + 
  					socket, 
  					"Debug", 0);
  					
	 			// The verifier is attached before the handler thread starts, so it is in place
	 			// when the handler's first read triggers the handshake.
	 			socket.addHandshakeCompletedListener(new 
	 				HostVerifier(socket.getInetAddress()));
  					
  				(new SocketInputHandler(socket, socketCount, ih)).start();
  				// Incremented only after the handler has started, so a failed accept does not use
  				// up a number.
  				socketCount++;
  		} catch (Exception e) {
			NodeManagerHelper.printLog(
				NodeManagerHelper.getTextFormatter().msgErrorSecureAcceptFail(
				new StringBuffer(String.valueOf(listenAddress)).append(":").append(listenPort).toString()),
				"Error");
			if (serverSocket.isClosed()) {
				break;
			}
  		}
  		}
    }

   
}
