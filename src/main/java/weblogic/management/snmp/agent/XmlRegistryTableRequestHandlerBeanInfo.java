package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * BeanInfo for the registry table handler. It publishes registration and trap listener events
 * using fixed add/remove method names.
 */
public final class XmlRegistryTableRequestHandlerBeanInfo
  extends SimpleBeanInfo
{
  static Class class$weblogic$management$snmp$agent$XmlRegistryTableRequestHandler;
  static Class class$com$adventnet$snmp$snmp2$agent$RegistrationListener;
  static Class class$com$adventnet$snmp$snmp2$agent$TrapGenListener;
  
  /**
   * Loads a class by name. Absence becomes NoClassDefFoundError, an Error the Exception catch
   * below does not catch.
   */
  static Class class$(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException notFound)
    {
      throw new NoClassDefFoundError(notFound.getMessage());
    }
  }
  
  public EventSetDescriptor[] getEventSetDescriptors()
  {
    try
    {
      String[] registrationMethods = { "registrationPerformed" };
      // Class fields are loaded once and reused. The descriptor throws IntrospectionException if
      // the named add/remove methods are absent.
      EventSetDescriptor registrationDescriptor = new EventSetDescriptor(class$weblogic$management$snmp$agent$XmlRegistryTableRequestHandler != null ? class$weblogic$management$snmp$agent$XmlRegistryTableRequestHandler : (class$weblogic$management$snmp$agent$XmlRegistryTableRequestHandler = class$("weblogic.management.snmp.agent.XmlRegistryTableRequestHandler")), "Registration Event", class$com$adventnet$snmp$snmp2$agent$RegistrationListener != null ? class$com$adventnet$snmp$snmp2$agent$RegistrationListener : (class$com$adventnet$snmp$snmp2$agent$RegistrationListener = class$("com.adventnet.snmp.snmp2.agent.RegistrationListener")), registrationMethods, "addRegistrationListener", "removeRegistrationListener");
      String[] trapMethods = { "sendTrap" };
      EventSetDescriptor trapDescriptor = new EventSetDescriptor(class$weblogic$management$snmp$agent$XmlRegistryTableRequestHandler != null ? class$weblogic$management$snmp$agent$XmlRegistryTableRequestHandler : (class$weblogic$management$snmp$agent$XmlRegistryTableRequestHandler = class$("weblogic.management.snmp.agent.XmlRegistryTableRequestHandler")), "TrapRequest Event", class$com$adventnet$snmp$snmp2$agent$TrapGenListener != null ? class$com$adventnet$snmp$snmp2$agent$TrapGenListener : (class$com$adventnet$snmp$snmp2$agent$TrapGenListener = class$("com.adventnet.snmp.snmp2.agent.TrapGenListener")), trapMethods, "addTrapGenListener", "removeTrapGenListener");
      return new EventSetDescriptor[] { registrationDescriptor, trapDescriptor };
    }
    catch (Exception e)
    {
      System.err.println(" Caught Introspection exception " + e.getMessage());
      e.printStackTrace();
    }
    // On failure null is returned, so introspection falls back to reflection.
    return null;
  }
  
  public Image getIcon(int iconKind)
  {
    // iconKind is ignored. A missing image yields null.
    return loadImage("../images/File.gif");
  }
}
