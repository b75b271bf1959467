package weblogic.management.runtime;

import weblogic.management.WebLogicMBean;

/**
 * A task the server runs: status 1 running, 2 failed, 3 done.
 */
public interface TaskRuntimeMBean extends WebLogicMBean {

  boolean isRunning();

  String getDescription();

  int getStatus();
}
