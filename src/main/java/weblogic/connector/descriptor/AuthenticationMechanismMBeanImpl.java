/*
 * Holds the type, credential interface and description of one authentication-mechanism element as
 * plain fields with no checks. Descriptor.setRAMBean copies them into a Hashtable keyed by element
 * name and leaves out any that are null.
 */
package weblogic.connector.descriptor;

import weblogic.management.descriptors.connector.AuthenticationMechanismMBean;

/**
 * An authentication-mechanism of a resource adapter's ra.xml.
 */
public class AuthenticationMechanismMBeanImpl implements AuthenticationMechanismMBean {
  private String description;
  private String authenticationMechanismType;
  private String credentialInterface;

  public String getDescription() {
    return description;
  }

  public void setDescription(String value) {
    description = value;
  }

  public String getAuthenticationMechanismType() {
    return authenticationMechanismType;
  }

  public void setAuthenticationMechanismType(String value) {
    authenticationMechanismType = value;
  }

  public String getCredentialInterface() {
    return credentialInterface;
  }

  public void setCredentialInterface(String value) {
    credentialInterface = value;
  }
}
