package weblogic.management;

import java.util.Set;

import javax.management.InstanceNotFoundException;
import javax.management.MBeanRegistrationException;

import weblogic.management.configuration.ConfigurationMBean;
import weblogic.management.configuration.DomainMBean;

/**
 * Finds the management beans of a domain by name and type.
 */
public interface MBeanHome {

  /**
   * All beans of that type in the home's own domain.
   */
  Set getMBeansByType(String type);

  Set getMBeansByType(String type, String domain);

  WebLogicMBean getMBean(String name, String type, String domain)
    throws InstanceNotFoundException;

  /**
   * A bean of the domain's configuration (admin side).
   */
  WebLogicMBean getAdminMBean(String name, String type) throws InstanceNotFoundException;

  /**
   * A bean of this server's local configuration.
   */
  WebLogicMBean getConfigurationMBean(String name, String type)
    throws InstanceNotFoundException;

  void deleteMBean(WebLogicMBean bean)
    throws InstanceNotFoundException, MBeanRegistrationException;

  RemoteMBeanServer getMBeanServer();

  WebLogicMBean getMBean(WebLogicObjectName name) throws InstanceNotFoundException;

  /**
   * The bean of that name and type, created (in the domain's configuration) if there is none.
   */
  ConfigurationMBean findOrCreateAdminMBean(String name, String type, String domain)
    throws MBeanCreationException;

  ConfigurationMBean createAdminMBean(String name, String type, String domain)
    throws MBeanCreationException;

  /**
   * Creates a bean below a parent bean: its object name carries the parent's type and name.
   */
  ConfigurationMBean createAdminMBean(String name, String type, String domain,
                                      ConfigurationMBean parent)
    throws MBeanCreationException;

  DomainMBean getActiveDomain();
}
