package weblogic.nodemanager;

/**
 * Debug lines of the Node Manager and its clients, printed when
 * -Dweblogic.nodemanager.debugEnabled=true.
 */
final class NodeManagerDebug {

	private NodeManagerDebug() {}

	static boolean debugEnabled() {
		return Boolean.getBoolean("weblogic.nodemanager.debugEnabled");
	}

	static void log(String msg) {
		if (debugEnabled()) System.out.println("<Debug> <NodeManager> " + msg);
	}
}
