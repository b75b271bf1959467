package weblogic.management.runtime;

import weblogic.management.WebLogicMBean;

/**
 * A task the server runs: status 1 running, 2 failed, 3 done.
 */
public interface TaskRuntimeMBean extends WebLogicMBean {

  boolean isRunning();

  String getDescription();

  int getStatus();

  /**
   * When the task began (milliseconds).
   */
  long getBeginTime();

  /**
   * When the task was first seen ended (milliseconds), 0 while it runs.
   */
  long getEndTime();
}
