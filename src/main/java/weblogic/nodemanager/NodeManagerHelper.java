package weblogic.nodemanager;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.DateFormat;
import java.util.Date;

/**
 * The daemon's log (-Dweblogic.nodemanager.logFile, default NodeManagerLogs/NodeManager.log)
 * and the format of its lines: <code>&lt;date&gt; &lt;type&gt; message</code>.
 */
final class NodeManagerHelper {

	private static final NodeManagerTextTextFormatter formatter =
		new NodeManagerTextTextFormatter();

	private NodeManagerHelper() {}

	static NodeManagerTextTextFormatter getTextFormatter() {
		return formatter;
	}

	static File getLogFile() {
		return new File(System.getProperty("weblogic.nodemanager.logFile",
		                                   "NodeManagerLogs" + File.separator + "NodeManager.log"))
			.getAbsoluteFile();
	}

	static String getCommandDoneString() {
		return "__COMMAND_DONE__" + System.getProperty("line.separator");
	}

	static String formatMessage(String msg, String type) {
		return "<" + DateFormat.getDateTimeInstance().format(new Date()) + "> <" + type + "> " + msg;
	}

	/**
	 * True if the line is an error written by formatMessage.
	 */
	static boolean isErrorMessage(String line) {
		return line.startsWith("<") && line.indexOf("> <Error> ") > 0;
	}

	/**
	 * Appends a line to the log; Debug lines only when debugging is on.
	 */
	static void printLog(String msg, String type) {
		if (type.equals("Debug") && !NodeManagerDebug.debugEnabled()) return;
		File f = getLogFile();
		synchronized (NodeManagerHelper.class) {
			f.getParentFile().mkdirs();
			try {
				PrintWriter out = new PrintWriter(new FileWriter(f, true));
				out.println(formatMessage(msg, type));
				out.close();
			} catch (IOException e) {
				System.out.println(formatMessage("Cannot write to " + f + ": " + e.getMessage(), "Error"));
			}
		}
	}

	/**
	 * As printLog(msg, type); the level of a Debug line is not used.
	 */
	static void printLog(String msg, String type, int level) {
		printLog(msg, type);
	}
}
