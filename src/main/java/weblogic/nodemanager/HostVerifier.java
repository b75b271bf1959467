package weblogic.nodemanager;

import java.net.InetAddress;

import javax.net.ssl.HandshakeCompletedEvent;
import javax.net.ssl.HandshakeCompletedListener;

/**
 * Marks a connection's session valid once its handshake is done, if the peer is a trusted
 * host.
 */
final class HostVerifier implements HandshakeCompletedListener {

	private final InetAddress peer;

	HostVerifier(InetAddress peer) {
		this.peer = peer;
	}

	public void handshakeCompleted(HandshakeCompletedEvent event) {
		if (NodeManager.isTrustedHost(peer)) {
			event.getSession().putValue("valid", "true");
		} else {
			NodeManagerHelper.printLog("Host " + peer + " is not a trusted host", "Warning");
		}
	}
}
