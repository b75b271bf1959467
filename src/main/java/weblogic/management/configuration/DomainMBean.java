/*
 * The domain's configuration bean, telling whether the console is enabled.
 */
package weblogic.management.configuration;

public interface DomainMBean extends ConfigurationMBean {

  boolean isConsoleEnabled();
}
