package weblogic.management.internal;

/**
 * Names of management bean types.
 */
public final class Helper {

  private Helper() {}

  /**
   * The type name of a management interface: ServerMBean gives "Server".
   */
  public static String getMBeanTypeName(Class intf) {
    String name = intf.getName();
    name = name.substring(name.lastIndexOf('.') + 1);
    return name.endsWith("MBean") ? name.substring(0, name.length() - 5) : name;
  }
}
