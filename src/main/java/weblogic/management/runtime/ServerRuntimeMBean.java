package weblogic.management.runtime;

import weblogic.management.WebLogicMBean;

/**
 * A running server.
 */
public interface ServerRuntimeMBean extends WebLogicMBean {

  /**
   * Shuts the server down and ends its process.
   */
  void shutdown();
}
