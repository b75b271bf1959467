package weblogic.management.runtime;

import javax.management.JMException;
import javax.management.MalformedObjectNameException;

import weblogic.management.Admin;
import weblogic.management.ManagementException;
import weblogic.management.WebLogicMBean;
import weblogic.management.WebLogicObjectName;
import weblogic.management.internal.MBeanHomeImpl;

/**
 * Base of the runtime beans: the constructor registers the bean in this server's home as
 * <code>domain:Name=name,Type=type</code>, managed through the interface named
 * <code>type + "MBean"</code> that the class implements.
 */
public abstract class RuntimeMBeanDelegate implements WebLogicMBean {

  private final String name;
  private final String type;
  private final WebLogicObjectName objectName;

  protected RuntimeMBeanDelegate(String name, String type) throws ManagementException {
    this(name, type, null);
  }

  /**
   * @param location the server the bean belongs to, added as the Location key; or null
   */
  protected RuntimeMBeanDelegate(String name, String type, String location)
    throws ManagementException
  {
    this.name = name;
    this.type = type;
    Admin admin = Admin.getInstance();
    try {
      objectName = location == null
        ? new WebLogicObjectName(name, type, admin.getDomainName())
        : new WebLogicObjectName(name, type, admin.getDomainName(), location);
      ((MBeanHomeImpl) admin.getMBeanHome()).register(this, managementInterface());
    } catch (MalformedObjectNameException e) {
      throw new ManagementException("Bad name " + name, e);
    } catch (JMException e) {
      throw new ManagementException("Registering " + name + " failed", e);
    }
  }

  private Class managementInterface() throws ManagementException {
    for (Class c = getClass(); c != null; c = c.getSuperclass()) {
      Class[] intfs = c.getInterfaces();
      for (int i = 0; i < intfs.length; i++) {
        if (intfs[i].getSimpleName().equals(type + "MBean")) return intfs[i];
      }
    }
    throw new ManagementException(getClass().getName() + " implements no " + type + "MBean");
  }

  public String getName() {
    return name;
  }

  public String getType() {
    return type;
  }

  public WebLogicObjectName getObjectName() {
    return objectName;
  }
}
