package weblogic.management.configuration;

import weblogic.management.WebLogicMBean;

/**
 * A bean of the domain's configuration.
 */
public interface ConfigurationMBean extends WebLogicMBean {

  /**
   * False keeps the bean out of the saved configuration.
   */
  void setPersistenceEnabled(boolean enabled);
}
