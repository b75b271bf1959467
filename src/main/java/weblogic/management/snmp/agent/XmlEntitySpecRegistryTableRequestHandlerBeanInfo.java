/*
 * Supplies JavaBeans introspection data for XmlEntitySpecRegistryTableRequestHandler: two event
 * sets, registration and trap request, each tied to its listener interface, the listener method it
 * fires and the handler's add and remove methods, plus one icon.
 */
package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

import com.adventnet.snmp.snmp2.agent.RegistrationListener;
import com.adventnet.snmp.snmp2.agent.TrapGenListener;

public final class XmlEntitySpecRegistryTableRequestHandlerBeanInfo
  extends SimpleBeanInfo
{
  
  public EventSetDescriptor[] getEventSetDescriptors()
  {
    try
    {
      String[] registrationMethods = { "registrationPerformed" };
      EventSetDescriptor registrationDescriptor = new EventSetDescriptor(XmlEntitySpecRegistryTableRequestHandler.class, "Registration Event", RegistrationListener.class, registrationMethods, "addRegistrationListener", "removeRegistrationListener");
      String[] trapMethods = { "sendTrap" };
      EventSetDescriptor trapDescriptor = new EventSetDescriptor(XmlEntitySpecRegistryTableRequestHandler.class, "TrapRequest Event", TrapGenListener.class, trapMethods, "addTrapGenListener", "removeTrapGenListener");
      return new EventSetDescriptor[] { registrationDescriptor, trapDescriptor };
    }
    catch (Exception e)
    {
      System.err.println(" Caught Introspection exception " + e.getMessage());
      e.printStackTrace();
    }
    // Reached only when a descriptor could not be built; a null array tells the Introspector to
    // fall back to automatic analysis of the handler class.
    return null;
  }
  
  public Image getIcon(int iconKind)
  {
    // The same image is returned for every iconKind, resolved as a resource relative to this
    // class.
    return loadImage("../images/File.gif");
  }
}
