package weblogic.management.descriptors.connector;

/**
 * A security-permission of a resource adapter's ra.xml.
 */
public interface SecurityPermissionMBean {

  String getDescription();

  void setDescription(String value);

  String getSecurityPermissionSpec();

  void setSecurityPermissionSpec(String value);
}
