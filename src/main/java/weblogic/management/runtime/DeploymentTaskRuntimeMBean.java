package weblogic.management.runtime;

import weblogic.management.configuration.ApplicationMBean;
import weblogic.management.deploy.DeploymentData;

/**
 * A deployment task of an application on its target servers. Task 1 deploy, 3 deactivate,
 * 4 remove, 5 unprepare.
 */
public interface DeploymentTaskRuntimeMBean extends TaskRuntimeMBean {

  String getId();

  int getTask();

  String getApplicationName();

  /**
   * The admin Application bean.
   */
  ApplicationMBean getDeploymentObject();

  DeploymentData getDeploymentData();

  /**
   * True when the task brings new application files.
   */
  boolean isNewSource();

  /**
   * The status of the task on a server (1 running, 2 failed, 3 done), -1 if it is no target.
   */
  int findTarget(String server);

  void updateTargetStatus(String server, int status, Exception reason);
}
