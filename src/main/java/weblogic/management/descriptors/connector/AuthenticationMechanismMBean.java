/*
 * Read-write view of one authentication mechanism: a free-text description, the mechanism type and
 * the credential interface, each held as a plain string.
 */
package weblogic.management.descriptors.connector;

/**
 * An authentication-mechanism of a resource adapter's ra.xml.
 */
public interface AuthenticationMechanismMBean {

  String getDescription();

  void setDescription(String value);

  String getAuthenticationMechanismType();

  void setAuthenticationMechanismType(String value);

  String getCredentialInterface();

  void setCredentialInterface(String value);
}
