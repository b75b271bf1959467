package weblogic.nodemanager;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.net.InetAddress;

import javax.security.cert.X509Certificate;

/**
 * The Node Manager daemon: listens over TLS (client certificates required) for commands
 * of the admin server and starts, stops and watches the servers of this machine.
 * <pre>
 * java -Dweblogic.nodemanager.listenAddress=localhost -Dweblogic.nodemanager.listenPort=5555
 *      -Dweblogic.nodemanager.keyFile=nm.key [-Dweblogic.nodemanager.keyPassword=pw]
 *      -Dweblogic.nodemanager.certFile=nm.crt -Dweblogic.nodemanager.trustedCerts=trusted.jks
 *      -Dweblogic.nodemanager.trustedHosts=nodemanager.hosts
 *      [-Dweblogic.nodemanager.logFile=NodeManagerLogs/NodeManager.log]
 *      weblogic.nodemanager.NodeManager
 * </pre>
 */
public final class NodeManager {

	private static String listenAddress;
	private static int listenPort;
	private static String keyFile;
	private static String keyPassword;
	private static String certFile;
	private static String caKeyStore;
	private static String trustedHosts;
	private static X509Certificate[] trustedCACerts;
	private static EncryptionService encryptionService;

	private NodeManager() {}

	public static void main(String[] args) {
		listenAddress = System.getProperty("weblogic.nodemanager.listenAddress", "localhost");
		listenPort = Integer.getInteger("weblogic.nodemanager.listenPort", 5555).intValue();
		keyFile = System.getProperty("weblogic.nodemanager.keyFile", "nm.key");
		keyPassword = System.getProperty("weblogic.nodemanager.keyPassword");
		certFile = System.getProperty("weblogic.nodemanager.certFile", "nm.crt");
		caKeyStore = System.getProperty("weblogic.nodemanager.trustedCerts", "trusted.jks");
		trustedHosts = System.getProperty("weblogic.nodemanager.trustedHosts", "nodemanager.hosts");

		ProcessControlFactory factory;
		if (System.getProperty("os.name").startsWith("Windows")) {
			factory = new WindowsProcessControlFactory();
		} else {
			factory = new UnixProcessControlFactory();
		}
		SecureSocketListener listener =
			new SecureSocketListener(listenPort, listenAddress, keyFile, keyPassword, certFile);
		listener.ih = new InputHandler(factory);
		listener.start();
	}

	static String getListenAddress() {
		return listenAddress;
	}

	static int getListenPort() {
		return listenPort;
	}

	static String getKeyFile() {
		return keyFile;
	}

	/**
	 * The key's passphrase, or null for an unencrypted key.
	 */
	static String getKeyPassword() {
		return keyPassword;
	}

	static String getCertFile() {
		return certFile;
	}

	/**
	 * The JKS keystore whose certificate entries are the trusted authorities.
	 */
	static String getCAKeyStore() {
		return caKeyStore;
	}

	static synchronized void setTrustedCACerts(X509Certificate[] certs) {
		trustedCACerts = certs;
	}

	static synchronized EncryptionService getEncryptionService() {
		if (encryptionService == null) encryptionService = new EncryptionService();
		return encryptionService;
	}

	/**
	 * True if the trusted-hosts file (one host name or address a line, # comments) names a
	 * host with that address.
	 */
	static boolean isTrustedHost(InetAddress peer) {
		try {
			BufferedReader in = new BufferedReader(new FileReader(trustedHosts));
			try {
				String line;
				while ((line = in.readLine()) != null) {
					line = line.trim();
					if (line.length() == 0 || line.startsWith("#")) continue;
					InetAddress[] addrs;
					try {
						addrs = InetAddress.getAllByName(line);
					} catch (IOException e) {
						continue;
					}
					for (int i = 0; i < addrs.length; i++) {
						if (addrs[i].equals(peer)) return true;
					}
				}
			} finally {
				in.close();
			}
		} catch (IOException e) {
			NodeManagerHelper.printLog("Cannot read the trusted hosts file " + trustedHosts + ": "
			                           + e.getMessage(), "Error");
		}
		return false;
	}
}
