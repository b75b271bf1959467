/*
 * Holds the values read from one ra.xml as plain fields that the loaders fill through the setters.
 * Descriptor.setRAMBean then reads the getters and copies the values onto the component, turning
 * the three arrays into Hashtables. Nothing here checks or converts a value; each setter stores
 * what it is given, and an element that was never set stays null.
 */
package weblogic.connector.descriptor;

import weblogic.management.descriptors.connector.AuthenticationMechanismMBean;
import weblogic.management.descriptors.connector.ConfigPropertyMBean;
import weblogic.management.descriptors.connector.SecurityPermissionMBean;

/**
 * The values of a resource adapter's ra.xml (Connector 1.0).
 */
public class RAMBeanImpl {
  /**
   * The connector display name, description, vendor, spec version, EIS type and version go
   * unchanged to the component's matching setters.
   */
  private String connectorDisplayName;
  private String connectorDescription;
  private String connectorVendorName;
  private String connectorSpecVersion;
  private String connectorEisType;
  private String connectorVersion;
  private String smallIcon;
  private String largeIcon;
  private String licenseDescription;
  /**
   * Kept as text and passed as is to the component's setTransactionSupport.
   */
  private String transactionSupport;
  /**
   * Copied to setManagedConnectionFactoryClass, the class name the component later holds for the
   * adapter's ManagedConnectionFactory.
   */
  private String resourceadapterManagedconnectionfactoryClass;
  private String resourceadapterConnectionfactoryInterface;
  private String resourceadapterConnectionfactoryImplClass;
  private String resourceadapterConnectionInterface;
  private String resourceadapterConnectionImplClass;
  /**
   * Boolean wrappers rather than primitives, so null can stand for an element that was never set,
   * apart from false.
   */
  private Boolean licenseRequired;
  private Boolean reauthenticationSupport;
  /**
   * Null until set; setRAMBean tests each array for null before looping, so an absent list copies
   * nothing.
   */
  private ConfigPropertyMBean[] configProperties;
  private AuthenticationMechanismMBean[] authenticationMechanisms;
  private SecurityPermissionMBean[] securityPermissions;

  public String getConnectorDisplayName() {
    return connectorDisplayName;
  }

  public void setConnectorDisplayName(String value) {
    connectorDisplayName = value;
  }

  public String getConnectorDescription() {
    return connectorDescription;
  }

  public void setConnectorDescription(String value) {
    connectorDescription = value;
  }

  public String getConnectorVendorName() {
    return connectorVendorName;
  }

  public void setConnectorVendorName(String value) {
    connectorVendorName = value;
  }

  public String getConnectorSpecVersion() {
    return connectorSpecVersion;
  }

  public void setConnectorSpecVersion(String value) {
    connectorSpecVersion = value;
  }

  public String getConnectorEisType() {
    return connectorEisType;
  }

  public void setConnectorEisType(String value) {
    connectorEisType = value;
  }

  public String getConnectorVersion() {
    return connectorVersion;
  }

  public void setConnectorVersion(String value) {
    connectorVersion = value;
  }

  public String getSmallIcon() {
    return smallIcon;
  }

  public void setSmallIcon(String value) {
    smallIcon = value;
  }

  public String getLargeIcon() {
    return largeIcon;
  }

  public void setLargeIcon(String value) {
    largeIcon = value;
  }

  public String getLicenseDescription() {
    return licenseDescription;
  }

  public void setLicenseDescription(String value) {
    licenseDescription = value;
  }

  public String getTransactionSupport() {
    return transactionSupport;
  }

  public void setTransactionSupport(String value) {
    transactionSupport = value;
  }

  public String getResourceadapterManagedconnectionfactoryClass() {
    return resourceadapterManagedconnectionfactoryClass;
  }

  public void setResourceadapterManagedconnectionfactoryClass(String value) {
    resourceadapterManagedconnectionfactoryClass = value;
  }

  public String getResourceadapterConnectionfactoryInterface() {
    return resourceadapterConnectionfactoryInterface;
  }

  public void setResourceadapterConnectionfactoryInterface(String value) {
    resourceadapterConnectionfactoryInterface = value;
  }

  public String getResourceadapterConnectionfactoryImplClass() {
    return resourceadapterConnectionfactoryImplClass;
  }

  public void setResourceadapterConnectionfactoryImplClass(String value) {
    resourceadapterConnectionfactoryImplClass = value;
  }

  public String getResourceadapterConnectionInterface() {
    return resourceadapterConnectionInterface;
  }

  public void setResourceadapterConnectionInterface(String value) {
    resourceadapterConnectionInterface = value;
  }

  public void setResourceadapterConnectionImplClass(String value) {
    resourceadapterConnectionImplClass = value;
  }

  public void setLicenseRequired(Boolean value) {
    licenseRequired = value;
  }

  public void setReauthenticationSupport(Boolean value) {
    reauthenticationSupport = value;
  }

  /**
   * Returns the same array the setter stored, so changes through either reference show in both.
   */
  public ConfigPropertyMBean[] getConfigProperties() {
    return configProperties;
  }

  public void setConfigProperties(ConfigPropertyMBean[] value) {
    // Stores the caller's array reference as given, with no copy.
    configProperties = value;
  }

  public AuthenticationMechanismMBean[] getAuthenticationMechanisms() {
    return authenticationMechanisms;
  }

  public void setAuthenticationMechanisms(AuthenticationMechanismMBean[] value) {
    // Stored by reference as with the config-properties.
    authenticationMechanisms = value;
  }

  public SecurityPermissionMBean[] getSecurityPermissions() {
    return securityPermissions;
  }

  public void setSecurityPermissions(SecurityPermissionMBean[] value) {
    // Stored by reference; setRAMBean turns each entry into a Hashtable of its present elements.
    securityPermissions = value;
  }
}
