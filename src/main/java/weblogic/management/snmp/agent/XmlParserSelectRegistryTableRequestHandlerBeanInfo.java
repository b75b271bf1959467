/*
 * Gives bean introspection for XmlParserSelectRegistryTableRequestHandler, exposing a registration
 * event and a trap-request event, each bound to its listener interface, fired method and add and
 * remove methods, and a fixed icon.
 */
package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

import com.adventnet.snmp.snmp2.agent.RegistrationListener;
import com.adventnet.snmp.snmp2.agent.TrapGenListener;

public final class XmlParserSelectRegistryTableRequestHandlerBeanInfo
  extends SimpleBeanInfo
{
  
  public EventSetDescriptor[] getEventSetDescriptors()
  {
    try
    {
      String[] registrationMethods = { "registrationPerformed" };
      EventSetDescriptor registrationDescriptor = new EventSetDescriptor(XmlParserSelectRegistryTableRequestHandler.class, "Registration Event", RegistrationListener.class, registrationMethods, "addRegistrationListener", "removeRegistrationListener");
      String[] trapMethods = { "sendTrap" };
      EventSetDescriptor trapDescriptor = new EventSetDescriptor(XmlParserSelectRegistryTableRequestHandler.class, "TrapRequest Event", TrapGenListener.class, trapMethods, "addTrapGenListener", "removeTrapGenListener");
      return new EventSetDescriptor[] { registrationDescriptor, trapDescriptor };
    }
    catch (Exception e)
    {
      System.err.println(" Caught Introspection exception " + e.getMessage());
      e.printStackTrace();
    }
    // A failure in either descriptor discards both and returns null, so the Introspector analyses
    // the handler class on its own.
    return null;
  }
  
  public Image getIcon(int iconKind)
  {
    // Every icon kind gets this one image, loaded relative to this class's location.
    return loadImage("../images/File.gif");
  }
}
