package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * BeanInfo for the parser-select registry handler. It declares its registration and trap event
 * sets under fixed add/remove listener method names.
 */
public final class XmlParserSelectRegistryTableRequestHandlerBeanInfo
  extends SimpleBeanInfo
{
  static Class class$weblogic$management$snmp$agent$XmlParserSelectRegistryTableRequestHandler;
  static Class class$com$adventnet$snmp$snmp2$agent$RegistrationListener;
  static Class class$com$adventnet$snmp$snmp2$agent$TrapGenListener;
  
  /**
   * Loads a class by name. A missing class surfaces as NoClassDefFoundError, an Error, so the
   * Exception catch below never hides it.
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
      // Class fields are loaded on first use and cached. The descriptor throws
      // IntrospectionException if the named add/remove methods are missing on the handler.
      EventSetDescriptor registrationDescriptor = new EventSetDescriptor(class$weblogic$management$snmp$agent$XmlParserSelectRegistryTableRequestHandler != null ? class$weblogic$management$snmp$agent$XmlParserSelectRegistryTableRequestHandler : (class$weblogic$management$snmp$agent$XmlParserSelectRegistryTableRequestHandler = class$("weblogic.management.snmp.agent.XmlParserSelectRegistryTableRequestHandler")), "Registration Event", class$com$adventnet$snmp$snmp2$agent$RegistrationListener != null ? class$com$adventnet$snmp$snmp2$agent$RegistrationListener : (class$com$adventnet$snmp$snmp2$agent$RegistrationListener = class$("com.adventnet.snmp.snmp2.agent.RegistrationListener")), registrationMethods, "addRegistrationListener", "removeRegistrationListener");
      String[] trapMethods = { "sendTrap" };
      EventSetDescriptor trapDescriptor = new EventSetDescriptor(class$weblogic$management$snmp$agent$XmlParserSelectRegistryTableRequestHandler != null ? class$weblogic$management$snmp$agent$XmlParserSelectRegistryTableRequestHandler : (class$weblogic$management$snmp$agent$XmlParserSelectRegistryTableRequestHandler = class$("weblogic.management.snmp.agent.XmlParserSelectRegistryTableRequestHandler")), "TrapRequest Event", class$com$adventnet$snmp$snmp2$agent$TrapGenListener != null ? class$com$adventnet$snmp$snmp2$agent$TrapGenListener : (class$com$adventnet$snmp$snmp2$agent$TrapGenListener = class$("com.adventnet.snmp.snmp2.agent.TrapGenListener")), trapMethods, "addTrapGenListener", "removeTrapGenListener");
      return new EventSetDescriptor[] { registrationDescriptor, trapDescriptor };
    }
    catch (Exception e)
    {
      System.err.println(" Caught Introspection exception " + e.getMessage());
      e.printStackTrace();
    }
    // A failure returns null, which makes the Introspector derive events by reflection instead.
    return null;
  }
  
  public Image getIcon(int iconKind)
  {
    // Same image for every iconKind. loadImage yields null if the file is missing.
    return loadImage("../images/File.gif");
  }
}
