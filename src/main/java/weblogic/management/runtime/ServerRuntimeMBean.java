package weblogic.management.runtime;

import weblogic.management.WebLogicMBean;

/**
 * The running state of a server.
 */
public interface ServerRuntimeMBean extends WebLogicMBean {
}
