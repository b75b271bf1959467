/*
 * A domain's bean whose name and object-name domain are both the domain's name; ConsoleEnabled
 * defaults to false.
 */
package weblogic.management.internal;

import weblogic.management.configuration.DomainMBean;

public class DomainMBeanImpl extends ConfigurationMBeanImpl implements DomainMBean {

  public DomainMBeanImpl(String name) {
    super(name, "Domain", name, null);
  }

  public boolean isConsoleEnabled() {
    return getBoolean("ConsoleEnabled", false);
  }
}
