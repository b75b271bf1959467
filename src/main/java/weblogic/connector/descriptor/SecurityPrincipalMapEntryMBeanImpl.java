/*
 * Holds one principal-map entry: the initiating principals plus the resource user name and
 * password they map to, as plain properties that are null until set.
 */
package weblogic.connector.descriptor;

import weblogic.management.descriptors.connector.SecurityPrincipalMapEntryMBean;

/**
 * A map-entry of the server descriptor's security-principal-map: the initiating principals and
 * the resource principal they map to.
 */
public class SecurityPrincipalMapEntryMBeanImpl implements SecurityPrincipalMapEntryMBean {
  private String[] initiatingPrincipals;
  private String resourceUsername;
  private String resourceUserpassword;

  public String[] getInitiatingPrincipals() {
    return initiatingPrincipals;
  }

  /**
   * Keeps the caller's array itself, not a copy, so later changes to its elements show through
   * getInitiatingPrincipals.
   */
  public void setInitiatingPrincipals(String[] value) {
    initiatingPrincipals = value;
  }

  public String getResourceUsername() {
    return resourceUsername;
  }

  public void setResourceUsername(String value) {
    resourceUsername = value;
  }

  public String getResourceUserpassword() {
    return resourceUserpassword;
  }

  public void setResourceUserpassword(String value) {
    resourceUserpassword = value;
  }
}
