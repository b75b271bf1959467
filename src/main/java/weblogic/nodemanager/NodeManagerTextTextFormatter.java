/*
 * Builds the message texts for Node Manager command failures and for the secure listener; each
 * method only returns a string and logs nothing. The cmdFailed methods use the same wording that
 * NodeManagerLogger logs, while the msgError methods use the form Could not execute Node Manager
 * command.
 */
package weblogic.nodemanager;

/**
 * The texts of the Node Manager's messages.
 */
final class NodeManagerTextTextFormatter {

	NodeManagerTextTextFormatter() {}

	String cmdFailed(String cmd) {
		return "Could not execute command " + cmd + " via the Node Manager.";
	}

	String cmdFailedSvr(String cmd, String server) {
		return "Could not execute command " + cmd + " for server " + server
			+ " via the Node Manager.";
	}

	/**
	 * The reason is appended as given; a null reason shows as the word null through string
	 * concatenation.
	 */
	String cmdFailedSvrReason(String cmd, String server, String reason) {
		return "Could not execute command " + cmd + " for server " + server
			+ " via the Node Manager, reason: " + reason;
	}

	String msgErrorNMCmdFailedNoPort(String cmd) {
		return "Could not execute Node Manager command " + cmd
			+ ": the Node Manager has no listen port.";
	}

	String msgErrorNMCmdFailedFileCreate(String cmd, String file, String dir) {
		return "Could not execute Node Manager command " + cmd + ": could not create the file "
			+ file + " in " + dir + ".";
	}

	String msgErrorNMCmdFailedReason(String cmd, String reason) {
		return "Could not execute Node Manager command " + cmd + ", reason: " + reason;
	}

	String msgErrorUnsuppCipher() {
		return "The Node Manager's cipher suite is not supported by this JVM.";
	}

	/**
	 * addr is inserted as given; no host or port formatting happens here.
	 */
	String msgInfoSecureListen(String addr) {
		return "Secure socket listener started on " + addr;
	}

	String msgErrorSecureListenFail(String addr, String reason) {
		return "Could not start the secure socket listener on " + addr + ", reason: " + reason;
	}

	String msgErrorSecureAcceptFail(String addr) {
		return "The secure socket listener on " + addr + " stopped accepting connections.";
	}
}
