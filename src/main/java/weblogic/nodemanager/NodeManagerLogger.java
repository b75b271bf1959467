/*
 * Each method builds one fixed refusal text for a Node Manager command and logs it through error,
 * so each call writes one log entry. All methods except logErrorNoServerName and
 * logErrorNoAdminPort begin their text with the prefix from failed and then add the reason.
 * logErrorNoServerName leaves the server out, and logErrorNoAdminPort names a standby start
 * instead of a command.
 */
package weblogic.nodemanager;

import weblogic.logging.Loggable;

/**
 * The errors the admin side logs when it refuses a Node Manager command.
 */
final class NodeManagerLogger {

	private NodeManagerLogger() {}

	/**
	 * Hands the finished text to a weblogic.logging.Loggable with the type Error and logs it at
	 * once; every public method of this class ends here.
	 */
	private static void error(String msg) {
		new Loggable("Error", msg).log();
	}

	/**
	 * Returns only the prefix, and callers append the reason. For cmd start and server s1 the
	 * result is Could not execute command start for server s1 via the Node Manager: followed by a
	 * reason such as the domain has no name.
	 */
	private static String failed(String cmd, String server) {
		return "Could not execute command " + cmd + " for server " + server
			+ " via the Node Manager: ";
	}

	static void logErrorNoServerName(String cmd) {
		error("Could not execute command " + cmd + " via the Node Manager: the server has no name.");
	}

	static void logErrorNoDomainName(String cmd, String server) {
		error(failed(cmd, server) + "the domain has no name.");
	}

	static void logErrorNotAdminSvr(String cmd, String server) {
		error(failed(cmd, server) + "commands can only be issued from the admin server.");
	}

	static void logErrorAdminSvrStart(String cmd, String server) {
		error(failed(cmd, server) + "the admin server cannot be started or stopped through "
		      + "the Node Manager.");
	}

	static void logErrorAdminSvrGetLogs(String cmd, String server) {
		error(failed(cmd, server) + "the admin server's logs are not kept by the Node Manager.");
	}

	static void logErrorAdminSvrMonitor(String cmd, String server) {
		error(failed(cmd, server) + "the admin server is not monitored by the Node Manager.");
	}

	static void logErrorNoAdminPort(String server) {
		error("Could not start server " + server + " in standby: its administration port is "
		      + "not enabled.");
	}

	static void logErrorNoMachine(String cmd, String server) {
		error(failed(cmd, server) + "the server has no machine.");
	}

	static void logErrorNotViaNM(String cmd, String server) {
		error(failed(cmd, server) + "the server has no machine, so it is not run by a "
		      + "Node Manager.");
	}

	/**
	 * The machine name goes into the reason so that the text says which machine lacks a Node
	 * Manager; logErrorNoNMNotViaNM adds that the server is therefore not run by one.
	 */
	static void logErrorNoNM(String cmd, String server, String machine) {
		error(failed(cmd, server) + "machine " + machine + " has no Node Manager.");
	}

	static void logErrorNoNMNotViaNM(String cmd, String server, String machine) {
		error(failed(cmd, server) + "machine " + machine + " has no Node Manager, so the server "
		      + "is not run by one.");
	}

	static void logErrorNoPort(String cmd, String server) {
		error(failed(cmd, server) + "the Node Manager has no listen port.");
	}

	static void logErrorNoStart(String cmd, String server) {
		error(failed(cmd, server) + "the server has no start settings.");
	}

	static void logErrorNoUser(String cmd, String server) {
		error(failed(cmd, server) + "the start settings have no user name or password.");
	}

	static void logErrorNoSvrAddr(String cmd, String server) {
		error(failed(cmd, server) + "the server has no listen address.");
	}

	static void logErrorNoSvrPort(String cmd, String server) {
		error(failed(cmd, server) + "the server has no listen port.");
	}

	static void logErrorLogType(String cmd, String server) {
		error(failed(cmd, server) + "the log type must be WL_output, WL_error or NM_output.");
	}

	static void logErrorInternal(String cmd, String server) {
		error(failed(cmd, server) + "the reply could not be read.");
	}

	/**
	 * The file and directory are joined only in the text; nothing is created or checked here.
	 */
	static void logErrorFileCreate(String cmd, String server, String file, String dir) {
		error(failed(cmd, server) + "could not create the file " + file + " in " + dir + ".");
	}
}
