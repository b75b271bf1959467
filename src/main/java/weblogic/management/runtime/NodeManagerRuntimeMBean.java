package weblogic.management.runtime;

import java.io.File;

import weblogic.management.WebLogicMBean;
import weblogic.management.configuration.NodeManagerMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.nodemanager.NodeManagerException;

/**
 * The admin server's access to the Node Managers of its machines: each operation sends one
 * command to the Node Manager of the server's machine and returns the file that holds the
 * reply (getState: the state, ping: the status lines).
 */
public interface NodeManagerRuntimeMBean extends WebLogicMBean {

  File start(ServerMBean server) throws NodeManagerException;

  File startInStandby(ServerMBean server) throws NodeManagerException;

  File shutdown(ServerMBean server) throws NodeManagerException;

  File forceShutdown(ServerMBean server) throws NodeManagerException;

  File kill(ServerMBean server) throws NodeManagerException;

  File startMonitoring(ServerMBean server) throws NodeManagerException;

  File stopMonitoring(ServerMBean server) throws NodeManagerException;

  File getLogs(ServerMBean server, String logType) throws NodeManagerException;

  String getState(ServerMBean server) throws NodeManagerException;

  File getNMLog(NodeManagerMBean nm) throws NodeManagerException;

  String[] ping(NodeManagerMBean nm) throws NodeManagerException;

  ServerRuntimeMBean lookupServerRuntime(ServerMBean server);
}
