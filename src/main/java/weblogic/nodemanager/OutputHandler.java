package weblogic.nodemanager;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

/**
 * Writes the reply lines of a command to the client, then the done string.
 */
final class OutputHandler {

	private final BufferedWriter bw;

	OutputHandler(OutputStream out) {
		bw = new BufferedWriter(new OutputStreamWriter(out));
	}

	synchronized void println(String line) throws IOException {
		bw.write(line);
		bw.newLine();
		bw.flush();
	}

	/**
	 * Sends the lines of a file.
	 */
	void printFile(File f) throws IOException {
		BufferedReader in = new BufferedReader(new FileReader(f));
		try {
			String line;
			while ((line = in.readLine()) != null) {
				println(line);
			}
		} finally {
			in.close();
		}
	}

	synchronized void done() throws IOException {
		bw.write(NodeManagerHelper.getCommandDoneString());
		bw.flush();
	}
}
