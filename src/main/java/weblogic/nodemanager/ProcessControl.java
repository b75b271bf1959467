package weblogic.nodemanager;

/**
 * Runs one server command of the Node Manager; each writes its reply to the client and
 * throws with the reason when it fails.
 */
interface ProcessControl {

	void startServer() throws Exception;

	void kill() throws Exception;

	void shutdown(boolean force) throws Exception;

	void getState() throws Exception;

	void getLogs() throws Exception;

	void startMonitoring() throws Exception;

	void stopMonitoring() throws Exception;
}
