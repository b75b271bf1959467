package weblogic.management.configuration;

import java.util.HashSet;
import java.util.Hashtable;

import javax.management.InvalidAttributeValueException;

/**
 * A resource adapter module (rar): the values of its ra.xml and server descriptor, as the
 * connector deployer reads them.
 */
public interface ConnectorComponentMBean extends ComponentMBean {

  /**
   * The JNDI name the connection factory is bound at (server descriptor).
   */
  String getJndiName();

  void setJndiName(String value);

  /**
   * The connection-factory-name of the deployed adapter this one links to, or null.
   */
  String getRALinkRef();

  void setRALinkRef(String value);

  /**
   * The name other adapters link to with ra-link-ref.
   */
  String getConnectionFactoryName();

  void setConnectionFactoryName(String value);

  String getConnectionFactoryImpl();

  void setConnectionFactoryImpl(String value);

  String getConnectionFactoryInterface();

  void setConnectionFactoryInterface(String value);

  String getConnectionInterface();

  void setConnectionInterface(String value);

  String getManagedConnectionFactoryClass();

  void setManagedConnectionFactoryClass(String value);

  String getTransactionSupport();

  void setTransactionSupport(String value);

  String getDisplayName();

  void setDisplayName(String value);

  String getDescription();

  void setDescription(String value);

  String getSmallIcon();

  void setSmallIcon(String value);

  String getLargeIcon();

  void setLargeIcon(String value);

  String getVendorName();

  void setVendorName(String value);

  String getSpecVersion();

  void setSpecVersion(String value);

  String getEisType();

  void setEisType(String value);

  String getVersion();

  void setVersion(String value);

  String getLicenseDescription();

  void setLicenseDescription(String value);

  /**
   * The directory the adapter's native libraries are extracted to, or null.
   */
  String getNativeLibDir();

  void setNativeLibDir(String value);

  int getInitialCapacity();

  void setInitialCapacity(int value);

  int getMaxCapacity();

  void setMaxCapacity(int value);

  int getCapacityIncrement();

  void setCapacityIncrement(int value);

  int getShrinkPeriodMinutes();

  void setShrinkPeriodMinutes(int value);

  /**
   * Seconds between checks for timed-out handles.
   */
  int getConnectionCleanupFrequency();

  void setConnectionCleanupFrequency(int value);

  /**
   * Seconds a connection handle may stay open.
   */
  int getConnectionDurationTime();

  void setConnectionDurationTime(int value);

  /**
   * ra.xml config-properties: name to a Hashtable keyed by element name.
   */
  Hashtable getConfigProperties();

  void setConfigProperties(Hashtable value);

  /**
   * Server descriptor map-config-properties: name to value.
   */
  Hashtable getMapConfigProperties();

  void setMapConfigProperties(Hashtable value);

  /**
   * Initiating principal to a Hashtable of resource-username, resource-password.
   */
  Hashtable getSecurityPrincipalMaps();

  void setSecurityPrincipalMaps(Hashtable value);

  /**
   * ra.xml authentication-mechanisms, each a Hashtable keyed by element name.
   */
  HashSet getAuthenticationMechanisms();

  void setAuthenticationMechanisms(HashSet value);

  /**
   * ra.xml security-permissions, each a Hashtable keyed by element name.
   */
  HashSet getSecurityPermissions();

  void setSecurityPermissions(HashSet value);

  /**
   * The class loader of the adapter's classes.
   */
  ClassLoader getClassLoader();

  void setClassLoader(ClassLoader value) throws InvalidAttributeValueException;

  boolean getConnectionProfilingEnabled();

  void setConnectionProfilingEnabled(boolean value);

  /**
   * True while a linked adapter waits for the adapter it links to.
   */
  boolean isDelayedBinding();

  void setDelayedBinding(boolean value);
}
