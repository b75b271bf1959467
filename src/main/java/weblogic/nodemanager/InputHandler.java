/*
 * Dispatches one parsed command. Ping and getNMLog are answered directly; every other command
 * needs a server name and goes to a ProcessControl built by the factory from the command's
 * properties. Replies go through an OutputHandler on the connection's stream. After a command
 * succeeds, the done marker is written and the socket is closed; an exception skips both and
 * reaches the caller.
 */
package weblogic.nodemanager;

import java.io.OutputStream;
import java.net.Socket;
import java.util.Properties;

/**
 * Runs a command received by the listener: the server commands through a process control,
 * ping and getNMLog here. Writes the reply, the done string and closes the connection.
 */
final class InputHandler {

	private final ProcessControlFactory factory;
	/**
	 * The time this handler was created, which ping reports as the start time.
	 */
	private final long startTime = System.currentTimeMillis();

	InputHandler(ProcessControlFactory factory) {
		this.factory = factory;
	}

	void handleInput(Properties props, Socket socket, OutputStream out) throws Exception {
		String cmd = props.getProperty("command");
		// Thrown before any reply is written.
		if (cmd == null) throw new Exception("No command given");
		NodeManagerHelper.printLog("Received command '" + cmd + "'"
		                           + (props.getProperty("weblogic.Name") == null ? ""
		                              : " for server " + props.getProperty("weblogic.Name"))
		                           + " from " + socket.getInetAddress(), "Info");
		OutputHandler oh = new OutputHandler(out);
		if (cmd.equals(NodeManagerRuntime.CMD_PING)) {
			ping(oh);
		} else if (cmd.equals(NodeManagerRuntime.CMD_GETNMLOG)) {
			oh.printFile(NodeManagerHelper.getLogFile());
		} else {
			if (props.getProperty("weblogic.Name") == null) {
				throw new Exception("No server name given");
			}
			// Built before the command is matched, so an unknown command that has a server name
			// still creates one before throwing.
			ProcessControl pc = factory.createProcessControl(oh, out, props);
			if (cmd.equals(NodeManagerRuntime.CMD_START)
			    || cmd.equals(NodeManagerRuntime.CMD_STARTINSTANDBY)) {
				pc.startServer();
			} else if (cmd.equals(NodeManagerRuntime.CMD_KILL)) {
				pc.kill();
			} else if (cmd.equals(NodeManagerRuntime.CMD_SHUTDOWN)) {
				// false requests a normal shutdown, and true the forced one below.
				pc.shutdown(false);
			} else if (cmd.equals(NodeManagerRuntime.CMD_FORCESHUTDOWN)) {
				pc.shutdown(true);
			} else if (cmd.equals(NodeManagerRuntime.CMD_GETSTATE)) {
				pc.getState();
			} else if (cmd.equals(NodeManagerRuntime.CMD_GETLOGS)) {
				pc.getLogs();
			} else if (cmd.equals(NodeManagerRuntime.CMD_STARTMONITORING)) {
				pc.startMonitoring();
			} else if (cmd.equals(NodeManagerRuntime.CMD_STOPMONITORING)) {
				pc.stopMonitoring();
			} else {
				throw new Exception("Unknown command '" + cmd + "'");
			}
		}
		oh.done();
		socket.close();
	}

	private void ping(OutputHandler oh) throws Exception {
		oh.println("NodeManager is running");
		oh.println("Listening on " + NodeManager.getListenAddress() + ":"
		           + NodeManager.getListenPort());
		oh.println("Up since " + new java.util.Date(startTime));
		oh.println("Servers running: " + UnixProcessControl.getRunningServers());
		oh.println("Java " + System.getProperty("java.version") + " on "
		           + System.getProperty("os.name") + " " + System.getProperty("os.version"));
		oh.println("Log file: " + NodeManagerHelper.getLogFile());
	}
}
