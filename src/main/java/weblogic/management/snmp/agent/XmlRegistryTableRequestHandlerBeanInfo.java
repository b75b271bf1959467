/*
 * Publishes the event sets of XmlRegistryTableRequestHandler to JavaBeans tools, registration and
 * trap request, naming for each the listener interface, the single listener method and the
 * handler's add and remove methods, along with a fixed icon.
 */
package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

import com.adventnet.snmp.snmp2.agent.RegistrationListener;
import com.adventnet.snmp.snmp2.agent.TrapGenListener;

public final class XmlRegistryTableRequestHandlerBeanInfo
  extends SimpleBeanInfo
{
  
  public EventSetDescriptor[] getEventSetDescriptors()
  {
    try
    {
      String[] registrationMethods = { "registrationPerformed" };
      // The descriptor throws IntrospectionException if the named add/remove methods are absent.
      EventSetDescriptor registrationDescriptor = new EventSetDescriptor(XmlRegistryTableRequestHandler.class, "Registration Event", RegistrationListener.class, registrationMethods, "addRegistrationListener", "removeRegistrationListener");
      String[] trapMethods = { "sendTrap" };
      // Built only after the registration descriptor succeeds; both go into the returned array in
      // that order.
      EventSetDescriptor trapDescriptor = new EventSetDescriptor(XmlRegistryTableRequestHandler.class, "TrapRequest Event", TrapGenListener.class, trapMethods, "addTrapGenListener", "removeTrapGenListener");
      return new EventSetDescriptor[] { registrationDescriptor, trapDescriptor };
    }
    catch (Exception e)
    {
      System.err.println(" Caught Introspection exception " + e.getMessage());
      e.printStackTrace();
    }
    // A null result makes the Introspector derive events automatically instead of using these
    // descriptors.
    return null;
  }
  
  public Image getIcon(int iconKind)
  {
    // One image serves all icon kinds; the path is resolved relative to this class.
    return loadImage("../images/File.gif");
  }
}
