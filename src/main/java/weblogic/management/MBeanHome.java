package weblogic.management;

import java.util.Set;

import javax.management.InstanceNotFoundException;
import javax.management.MBeanRegistrationException;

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

  // nodemgr
  /**
   * The bean of that object name.
   */
  WebLogicMBean getMBean(WebLogicObjectName name) throws InstanceNotFoundException;
}
