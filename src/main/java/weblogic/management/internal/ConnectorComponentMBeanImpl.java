/*
 * Holds a connector component's settings as plain fields, each read and written through its own
 * getter and setter pair. The constructor passes the application, name, type and URI to the
 * superclass and sets nothing here. Apart from the class loader, no setter checks its value, so
 * strings, numbers and collections are stored as passed, including null and negative numbers. None
 * of these values are kept in the attribute map of ConfigurationMBeanImpl. A value lives only in
 * its field until its setter runs again.
 */
package weblogic.management.internal;

import java.util.HashSet;
import java.util.Hashtable;

import javax.management.InvalidAttributeValueException;

import weblogic.management.configuration.ConnectorComponentMBean;

/**
 * Extends the component bean with connector settings; getters and setters touch only the fields
 * declared here.
 */
public class ConnectorComponentMBeanImpl extends ComponentMBeanImpl
  implements ConnectorComponentMBean
{
  /**
   * The descriptive and naming strings start as null and stay null until their setter runs, so a
   * getter returns null for any of them never set.
   */
  private String jndiName;
  private String raLinkRef;
  private String connectionFactoryName;
  private String connectionFactoryImpl;
  private String connectionFactoryInterface;
  private String connectionInterface;
  private String managedConnectionFactoryClass;
  private String transactionSupport;
  private String displayName;
  private String description;
  private String smallIcon;
  private String largeIcon;
  private String vendorName;
  private String specVersion;
  private String eisType;
  private String version;
  private String licenseDescription;
  private String nativeLibDir;
  /**
   * Pool sizing starts at an initial capacity of 0, a maximum of 10, a growth step of 1 and a
   * shrink period of 15. Nothing ties these values together, so an initial capacity above the
   * maximum is accepted as it is.
   */
  private int initialCapacity;
  private int maxCapacity = 10;
  private int capacityIncrement = 1;
  private int shrinkPeriodMinutes = 15;
  /**
   * Both start at 0 and accept any int.
   */
  private int connectionCleanupFrequency;
  private int connectionDurationTime;
  /**
   * The tables and sets are held by reference: a setter keeps the caller's instance and a getter
   * hands back that same instance, so a change made through either side shows in the other. Each
   * is null until set.
   */
  private Hashtable configProperties;
  private Hashtable mapConfigProperties;
  private Hashtable securityPrincipalMaps;
  private HashSet authenticationMechanisms;
  private HashSet securityPermissions;
  /**
   * Null until the first successful setClassLoader; after that it can be replaced but not cleared.
   */
  private ClassLoader classLoader;
  /**
   * Both flags start false.
   */
  private boolean connectionProfilingEnabled;
  private boolean delayedBinding;

  /**
   * After construction every field here still has its default value.
   */
  public ConnectorComponentMBeanImpl(ApplicationMBeanImpl app, String name, String type,
                                    String uri) {
    super(app, name, type, uri);
  }

  public String getJndiName() {
    return jndiName;
  }

  public void setJndiName(String value) {
    jndiName = value;
  }

  public String getRALinkRef() {
    return raLinkRef;
  }

  public void setRALinkRef(String value) {
    raLinkRef = value;
  }

  public String getConnectionFactoryName() {
    return connectionFactoryName;
  }

  public void setConnectionFactoryName(String value) {
    connectionFactoryName = value;
  }

  public String getConnectionFactoryImpl() {
    return connectionFactoryImpl;
  }

  public void setConnectionFactoryImpl(String value) {
    connectionFactoryImpl = value;
  }

  public String getConnectionFactoryInterface() {
    return connectionFactoryInterface;
  }

  public void setConnectionFactoryInterface(String value) {
    connectionFactoryInterface = value;
  }

  public String getConnectionInterface() {
    return connectionInterface;
  }

  public void setConnectionInterface(String value) {
    connectionInterface = value;
  }

  public String getManagedConnectionFactoryClass() {
    return managedConnectionFactoryClass;
  }

  public void setManagedConnectionFactoryClass(String value) {
    managedConnectionFactoryClass = value;
  }

  public String getTransactionSupport() {
    return transactionSupport;
  }

  public void setTransactionSupport(String value) {
    transactionSupport = value;
  }

  public String getDisplayName() {
    return displayName;
  }

  public void setDisplayName(String value) {
    displayName = value;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String value) {
    description = value;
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

  public String getVendorName() {
    return vendorName;
  }

  public void setVendorName(String value) {
    vendorName = value;
  }

  public String getSpecVersion() {
    return specVersion;
  }

  public void setSpecVersion(String value) {
    specVersion = value;
  }

  public String getEisType() {
    return eisType;
  }

  public void setEisType(String value) {
    eisType = value;
  }

  public String getVersion() {
    return version;
  }

  public void setVersion(String value) {
    version = value;
  }

  public String getLicenseDescription() {
    return licenseDescription;
  }

  public void setLicenseDescription(String value) {
    licenseDescription = value;
  }

  public String getNativeLibDir() {
    return nativeLibDir;
  }

  public void setNativeLibDir(String value) {
    nativeLibDir = value;
  }

  public int getInitialCapacity() {
    return initialCapacity;
  }

  public void setInitialCapacity(int value) {
    initialCapacity = value;
  }

  public int getMaxCapacity() {
    return maxCapacity;
  }

  public void setMaxCapacity(int value) {
    maxCapacity = value;
  }

  public int getCapacityIncrement() {
    return capacityIncrement;
  }

  public void setCapacityIncrement(int value) {
    capacityIncrement = value;
  }

  public int getShrinkPeriodMinutes() {
    return shrinkPeriodMinutes;
  }

  public void setShrinkPeriodMinutes(int value) {
    shrinkPeriodMinutes = value;
  }

  public int getConnectionCleanupFrequency() {
    return connectionCleanupFrequency;
  }

  public void setConnectionCleanupFrequency(int value) {
    connectionCleanupFrequency = value;
  }

  public int getConnectionDurationTime() {
    return connectionDurationTime;
  }

  public void setConnectionDurationTime(int value) {
    connectionDurationTime = value;
  }

  public Hashtable getConfigProperties() {
    return configProperties;
  }

  /**
   * Stores the given table itself, and passing null clears it; the other collection setters behave
   * the same way.
   */
  public void setConfigProperties(Hashtable value) {
    configProperties = value;
  }

  public Hashtable getMapConfigProperties() {
    return mapConfigProperties;
  }

  public void setMapConfigProperties(Hashtable value) {
    mapConfigProperties = value;
  }

  public Hashtable getSecurityPrincipalMaps() {
    return securityPrincipalMaps;
  }

  public void setSecurityPrincipalMaps(Hashtable value) {
    securityPrincipalMaps = value;
  }

  public HashSet getAuthenticationMechanisms() {
    return authenticationMechanisms;
  }

  public void setAuthenticationMechanisms(HashSet value) {
    authenticationMechanisms = value;
  }

  public HashSet getSecurityPermissions() {
    return securityPermissions;
  }

  public void setSecurityPermissions(HashSet value) {
    securityPermissions = value;
  }

  public ClassLoader getClassLoader() {
    return classLoader;
  }

  /**
   * The only checked setter: a null loader is refused with InvalidAttributeValueException, and the
   * previous loader stays in place.
   */
  public void setClassLoader(ClassLoader value) throws InvalidAttributeValueException {
    if (value == null) throw new InvalidAttributeValueException("null class loader");
    classLoader = value;
  }

  public boolean getConnectionProfilingEnabled() {
    return connectionProfilingEnabled;
  }

  public void setConnectionProfilingEnabled(boolean value) {
    connectionProfilingEnabled = value;
  }

  public boolean isDelayedBinding() {
    return delayedBinding;
  }

  public void setDelayedBinding(boolean value) {
    delayedBinding = value;
  }
}
