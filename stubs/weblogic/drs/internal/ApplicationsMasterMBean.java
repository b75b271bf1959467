package weblogic.drs.internal;

import weblogic.management.ManagementException;

/**
 * Management interface of the applications' replication master (stand-in, see
 * ApplicationsMaster).
 */
public interface ApplicationsMasterMBean {

  /**
   * Deploys the archive or directory at path as application name on this server, in two
   * phases. Returns the id of the deployment task.
   */
  String deploy(String name, String path) throws ManagementException;

  /**
   * Removes the application from its servers. Returns the id of the task.
   */
  String undeploy(String name) throws ManagementException;

  /**
   * Cancels a running task: every server rolls back what it prepared.
   */
  void cancel(String taskId) throws ManagementException;
}
