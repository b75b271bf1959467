package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * BeanInfo for the registry table handler. It exposes registration and trap listener events to
 * bean introspection through fixed add/remove method names.
 */
public final class XmlEntitySpecRegistryTableRequestHandlerBeanInfo
  extends SimpleBeanInfo
{
  static Class class$weblogic$management$snmp$agent$XmlEntitySpecRegistryTableRequestHandler;
  static Class class$com$adventnet$snmp$snmp2$agent$RegistrationListener;
  static Class class$com$adventnet$snmp$snmp2$agent$TrapGenListener;
  
  /**
   * Loads a class by name. A missing class becomes NoClassDefFoundError, which is an Error, so the
   * Exception catch below does not absorb it.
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
      // Each class field is loaded on first use and then reused. The descriptor throws
      // IntrospectionException if the named add/remove methods are absent.
      EventSetDescriptor registrationDescriptor = new EventSetDescriptor(class$weblogic$management$snmp$agent$XmlEntitySpecRegistryTableRequestHandler != null ? class$weblogic$management$snmp$agent$XmlEntitySpecRegistryTableRequestHandler : (class$weblogic$management$snmp$agent$XmlEntitySpecRegistryTableRequestHandler = class$("weblogic.management.snmp.agent.XmlEntitySpecRegistryTableRequestHandler")), "Registration Event", class$com$adventnet$snmp$snmp2$agent$RegistrationListener != null ? class$com$adventnet$snmp$snmp2$agent$RegistrationListener : (class$com$adventnet$snmp$snmp2$agent$RegistrationListener = class$("com.adventnet.snmp.snmp2.agent.RegistrationListener")), registrationMethods, "addRegistrationListener", "removeRegistrationListener");
      String[] trapMethods = { "sendTrap" };
      EventSetDescriptor trapDescriptor = new EventSetDescriptor(class$weblogic$management$snmp$agent$XmlEntitySpecRegistryTableRequestHandler != null ? class$weblogic$management$snmp$agent$XmlEntitySpecRegistryTableRequestHandler : (class$weblogic$management$snmp$agent$XmlEntitySpecRegistryTableRequestHandler = class$("weblogic.management.snmp.agent.XmlEntitySpecRegistryTableRequestHandler")), "TrapRequest Event", class$com$adventnet$snmp$snmp2$agent$TrapGenListener != null ? class$com$adventnet$snmp$snmp2$agent$TrapGenListener : (class$com$adventnet$snmp$snmp2$agent$TrapGenListener = class$("com.adventnet.snmp.snmp2.agent.TrapGenListener")), trapMethods, "addTrapGenListener", "removeTrapGenListener");
      return new EventSetDescriptor[] { registrationDescriptor, trapDescriptor };
    }
    catch (Exception e)
    {
      System.err.println(" Caught Introspection exception " + e.getMessage());
      e.printStackTrace();
    }
    // Any introspection failure yields null, and the Introspector then falls back to reflection.
    return null;
  }
  
  public Image getIcon(int iconKind)
  {
    // Every icon kind gets the same image. loadImage returns null if the file cannot be loaded.
    return loadImage("../images/File.gif");
  }
}
