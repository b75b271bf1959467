package weblogic.management.descriptors.connector;

/**
 * A map-entry of the server descriptor's security-principal-map: the initiating principals and
 * the resource principal they map to.
 */
public interface SecurityPrincipalMapEntryMBean {

  String[] getInitiatingPrincipals();

  void setInitiatingPrincipals(String[] value);

  String getResourceUsername();

  void setResourceUsername(String value);

  String getResourceUserpassword();

  void setResourceUserpassword(String value);
}
