package weblogic.nodemanager;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.Socket;
import java.util.Enumeration;
import java.util.Properties;

/**
 * Sends one command to a Node Manager over a plain socket: the version line, one
 * <code>key value</code> line per property and the done line; then reads the reply up to the
 * done line into a file.
 */
class CommandInvoker {

	static final int VERSION = 1;

	String hostname;
	int port;
	Socket socket;
	Properties commandDescriptor;

	CommandInvoker(String hostname, int port, Properties commandDescriptor) {
		this.hostname = hostname;
		this.port = port;
		this.commandDescriptor = commandDescriptor;
	}

	void init() throws NodeManagerException {
		if (commandDescriptor.getProperty("command") == null) {
			throw new NodeManagerException("CommandInvoker: no command to send");
		}
	}

	public void createSocket() throws NodeManagerException {
		try {
			socket = new Socket(hostname, port);
			socket.setSoTimeout(60000);
		} catch (IOException e) {
			throw new NodeManagerException("CommandInvoker: Could not create a socket to the "
			                               + "NodeManager running on host '" + hostname + ":" + port
			                               + "', reason: " + e.getMessage());
		}
	}

	/**
	 * Sends the command and writes the reply to outputFile; a reply whose first line is an
	 * error line throws with its text.
	 */
	void invoke(File outputFile) throws NodeManagerException {
		String command = commandDescriptor.getProperty("command");
		String error = null;
		try {
			BufferedWriter out =
				new BufferedWriter(new OutputStreamWriter(socket.getOutputStream()));
			out.write(Integer.toString(VERSION));
			out.newLine();
			for (Enumeration e = commandDescriptor.propertyNames(); e.hasMoreElements();) {
				String key = (String) e.nextElement();
				out.write(key + " " + commandDescriptor.getProperty(key));
				out.newLine();
			}
			out.write(NodeManagerHelper.getCommandDoneString());
			out.flush();

			BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream()));
			BufferedWriter file = new BufferedWriter(new FileWriter(outputFile));
			try {
				String line;
				boolean first = true;
				while ((line = in.readLine()) != null && line.indexOf("__COMMAND_DONE__") == -1) {
					if (first && NodeManagerHelper.isErrorMessage(line)) error = line;
					first = false;
					file.write(line);
					file.newLine();
				}
			} finally {
				file.close();
			}
		} catch (IOException e) {
			throw new NodeManagerException("Command '" + command + "' to the NodeManager on host '"
			                               + hostname + ":" + port + "' failed: " + e.getMessage());
		} finally {
			try {
				socket.close();
			} catch (IOException e) {
				// closed already
			}
		}
		if (error != null) throw new NodeManagerException(error);
	}
}
