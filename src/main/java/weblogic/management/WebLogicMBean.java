/*
 * Declares a management bean's name, type and object name, plus default methods that send
 * description, attribute and invoke requests to the platform MBeanServer under that object name.
 * These defaults work only for a bean registered there under getObjectName.
 */
package weblogic.management;

import java.lang.management.ManagementFactory;

import javax.management.AttributeList;
import javax.management.InstanceNotFoundException;
import javax.management.JMException;
import javax.management.MBeanException;
import javax.management.MBeanInfo;
import javax.management.ReflectionException;

/**
 * A management bean of the server.
 */
public interface WebLogicMBean {

  String getName();

  String getType();

  WebLogicObjectName getObjectName();

  /**
   * The bean's management description, as the MBeanServer it is registered in (the
   * platform MBeanServer) gives it.
   */
  default MBeanInfo getMBeanInfo() {
    try {
      return ManagementFactory.getPlatformMBeanServer().getMBeanInfo(getObjectName());
    } catch (JMException e) {
      // getMBeanInfo declares no checked exceptions, so a JMException is wrapped in
      // ManagementError, which is an Error.
      throw new ManagementError("No description of " + getObjectName(), e);
    }
  }

  default AttributeList getAttributes(String[] names)
    throws InstanceNotFoundException, ReflectionException
  {
    // Unlike getMBeanInfo and setAttributes, this method lets failures reach the caller as its
    // declared JMX exceptions.
    return ManagementFactory.getPlatformMBeanServer().getAttributes(getObjectName(), names);
  }

  default AttributeList setAttributes(AttributeList attributes) {
    try {
      return ManagementFactory.getPlatformMBeanServer().setAttributes(getObjectName(),
                                                                      attributes);
    } catch (JMException e) {
      throw new ManagementError("Cannot set the attributes of " + getObjectName(), e);
    }
  }

  default Object invoke(String operation, Object[] args, String[] signature)
    throws InstanceNotFoundException, MBeanException, ReflectionException
  {
    return ManagementFactory.getPlatformMBeanServer().invoke(getObjectName(), operation, args,
                                                             signature);
  }
}
