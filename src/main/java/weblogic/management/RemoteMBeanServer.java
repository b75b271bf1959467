package weblogic.management;

import javax.management.InstanceNotFoundException;
import javax.management.ObjectName;

/**
 * The MBeanServer of a server, as its management home shows it.
 */
public interface RemoteMBeanServer {

  boolean isInstanceOf(ObjectName name, String className) throws InstanceNotFoundException;

  /**
   * The name of the server the MBeanServer runs in.
   */
  String getServerName();
}
