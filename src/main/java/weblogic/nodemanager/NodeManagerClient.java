package weblogic.nodemanager;

import java.io.File;
import java.util.Properties;

/**
 * Sends a command to a Node Manager, over TLS when nodemanager.sslEnabled is true.
 */
final class NodeManagerClient {

	NodeManagerClient() {}

	void executeCommand(String addr, int port, File outputFile, Properties props, String cmd)
		throws NodeManagerException
	{
		props.setProperty("command", cmd);
		CommandInvoker invoker;
		if ("true".equals(props.getProperty("nodemanager.sslEnabled"))) {
			invoker = new SecureCommandInvoker(addr, port, props);
		} else {
			invoker = new CommandInvoker(addr, port, props);
		}
		invoker.init();
		invoker.createSocket();
		invoker.invoke(outputFile);
	}
}
