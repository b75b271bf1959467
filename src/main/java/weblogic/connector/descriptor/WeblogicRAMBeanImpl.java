/*
 * Stores the values read from a resource adapter's server descriptor as plain properties: naming
 * and logging settings, connection-pool sizing and timing, and the map-config properties and
 * principal-map entries. Each setter only stores its value, with no range checks. Fields that are
 * never set keep the defaults given at their declarations, or zero, false or null. Several values
 * have a setter but no getter, so they are recorded but cannot be read back through this class.
 */
package weblogic.connector.descriptor;

import weblogic.management.descriptors.connector.MapConfigPropertyMBean;
import weblogic.management.descriptors.connector.SecurityPrincipalMapEntryMBean;

/**
 * The values of a resource adapter's server descriptor (weblogic-ra.xml, versions 6.0, 7.0
 * and 8.1); the pool defaults are those of the connector deployer.
 */
public class WeblogicRAMBeanImpl {
  private String jndiName;
  private String connectionFactoryName;
  private String raLinkRef;
  private String nativeLibDir;
  private String description;
  private String logFilename;
  private String resAuth;
  private String version;
  private int initialCapacity;
  /**
   * With nothing set, the pool values read back as initial 0, max 10 and increment 1.
   */
  private int maxCapacity = 10;
  private int capacityIncrement = 1;
  /**
   * Default 15 minutes. setShrinkFrequencySeconds stores into a separate field and leaves this one
   * unchanged, so the two are independent.
   */
  private int shrinkPeriodMinutes = 15;
  /**
   * Has a setter but no getter, and is never converted to or from shrinkPeriodMinutes.
   */
  private int shrinkFrequencySeconds;
  private int connectionCleanupFrequency;
  private int connectionDurationTime;
  private int connectionMaxIdleTime;
  private int inactiveConnectionTimeoutSeconds;
  private int testFrequencySeconds;
  private int highestNumUnavailable;
  private int highestNumWaiters;
  private int connectionCreationRetryFrequencySeconds;
  private int connectionReserveTimeoutSeconds;
  private boolean loggingEnabled;
  /**
   * Default true, as are matchConnectionsSupported and useConnectionProxies; every other boolean
   * starts false.
   */
  private boolean shrinkingEnabled = true;
  private boolean connectionProfilingEnabled;
  private boolean matchConnectionsSupported = true;
  private boolean useConnectionProxies = true;
  private boolean useFirstAvailable;
  /**
   * Both arrays stay null until set and hold the caller's own array, not a copy, so a getter can
   * return null rather than an empty array.
   */
  private MapConfigPropertyMBean[] mapConfigProperties;
  private SecurityPrincipalMapEntryMBean[] securityPrincipalMapEntries;

  public String getJndiName() {
    return jndiName;
  }

  public void setJndiName(String value) {
    jndiName = value;
  }

  public String getConnectionFactoryName() {
    return connectionFactoryName;
  }

  public void setConnectionFactoryName(String value) {
    connectionFactoryName = value;
  }

  public String getRaLinkRef() {
    return raLinkRef;
  }

  public void setRaLinkRef(String value) {
    raLinkRef = value;
  }

  public String getNativeLibDir() {
    return nativeLibDir;
  }

  public void setNativeLibDir(String value) {
    nativeLibDir = value;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String value) {
    description = value;
  }

  public void setLogFilename(String value) {
    logFilename = value;
  }

  public String getResAuth() {
    return resAuth;
  }

  public void setResAuth(String value) {
    resAuth = value;
  }

  public String getVersion() {
    return version;
  }

  public void setVersion(String value) {
    version = value;
  }

  public int getInitialCapacity() {
    return initialCapacity;
  }

  /**
   * Not checked against maxCapacity: an initial capacity of 20 with the default max of 10 is
   * stored as given.
   */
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

  public void setShrinkFrequencySeconds(int value) {
    shrinkFrequencySeconds = value;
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

  public int getConnectionMaxIdleTime() {
    return connectionMaxIdleTime;
  }

  public void setConnectionMaxIdleTime(int value) {
    connectionMaxIdleTime = value;
  }

  public int getInactiveConnectionTimeoutSeconds() {
    return inactiveConnectionTimeoutSeconds;
  }

  public void setInactiveConnectionTimeoutSeconds(int value) {
    inactiveConnectionTimeoutSeconds = value;
  }

  /**
   * This setter and the four after it store values that have no getter in this class.
   */
  public void setTestFrequencySeconds(int value) {
    testFrequencySeconds = value;
  }

  public void setHighestNumUnavailable(int value) {
    highestNumUnavailable = value;
  }

  public void setHighestNumWaiters(int value) {
    highestNumWaiters = value;
  }

  public void setConnectionCreationRetryFrequencySeconds(int value) {
    connectionCreationRetryFrequencySeconds = value;
  }

  public void setConnectionReserveTimeoutSeconds(int value) {
    connectionReserveTimeoutSeconds = value;
  }

  /**
   * Uses a get prefix although the value is boolean, while isMatchConnectionsSupported below uses
   * the is prefix, so callers must use each name as it stands.
   */
  public boolean getLoggingEnabled() {
    return loggingEnabled;
  }

  public void setLoggingEnabled(boolean value) {
    loggingEnabled = value;
  }

  /**
   * shrinkingEnabled, useConnectionProxies and useFirstAvailable have no getters, so their true,
   * true and false defaults can only be overwritten here.
   */
  public void setShrinkingEnabled(boolean value) {
    shrinkingEnabled = value;
  }

  public boolean getConnectionProfilingEnabled() {
    return connectionProfilingEnabled;
  }

  public void setConnectionProfilingEnabled(boolean value) {
    connectionProfilingEnabled = value;
  }

  public boolean isMatchConnectionsSupported() {
    return matchConnectionsSupported;
  }

  public void setMatchConnectionsSupported(boolean value) {
    matchConnectionsSupported = value;
  }

  public void setUseConnectionProxies(boolean value) {
    useConnectionProxies = value;
  }

  public void setUseFirstAvailable(boolean value) {
    useFirstAvailable = value;
  }

  public MapConfigPropertyMBean[] getMapConfigProperties() {
    return mapConfigProperties;
  }

  public void setMapConfigProperties(MapConfigPropertyMBean[] value) {
    mapConfigProperties = value;
  }

  public SecurityPrincipalMapEntryMBean[] getSecurityPrincipalMapEntries() {
    return securityPrincipalMapEntries;
  }

  public void setSecurityPrincipalMapEntries(SecurityPrincipalMapEntryMBean[] value) {
    securityPrincipalMapEntries = value;
  }
}
