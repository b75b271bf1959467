/*
 * Gathers what the connector descriptor loaders read and copies it onto a ConnectorComponentMBean
 * and into public Hashtables. setMbean must run before a loader hands its finished bean to
 * descrMBean, because the inner Descriptor returns without doing anything while no component is
 * set. Descriptor reads the outer ra and isWeblogicDD, so one loader serves one component and one
 * descriptor kind. The validate methods throw SAXValidationException for out-of-range pool
 * settings.
 */
package weblogic.connector.deploy.dd.xml;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;

import javax.management.InvalidAttributeValueException;

import weblogic.connector.descriptor.RAMBeanImpl;
import weblogic.connector.descriptor.WeblogicRAMBeanImpl;
import weblogic.logging.Loggable;
import weblogic.management.configuration.ConnectorComponentMBean;
import weblogic.management.descriptors.connector.AuthenticationMechanismMBean;
import weblogic.management.descriptors.connector.ConfigPropertyMBean;
import weblogic.management.descriptors.connector.MapConfigPropertyMBean;
import weblogic.management.descriptors.connector.SecurityPermissionMBean;
import weblogic.management.descriptors.connector.SecurityPrincipalMapEntryMBean;
import weblogic.xml.process.SAXProcessorException;
import weblogic.xml.process.SAXValidationException;
import weblogic.xml.process.XMLProcessor;

/**
 * Base of the connector descriptor loaders. A loader fills a RAMBeanImpl (ra.xml) or a
 * WeblogicRAMBeanImpl (server descriptor) and hands it to descrMBean when the root element
 * closes; descrMBean copies the values into the component set with setMbean and into the
 * public tables the deployer reads.
 */
public abstract class DDLoader implements XMLProcessor {

  // lists the loaders fill while reading
  protected List authMechs = new ArrayList();
  protected List configProps = new ArrayList();
  protected List secPerms = new ArrayList();
  protected List mapConfigProps = new ArrayList();
  protected List mapEntries = new ArrayList();
  protected List initiatingPrincipals = new ArrayList();

  /**
   * ra.xml config-properties: name to a Hashtable keyed by element name
   * (config-property-type, config-property-value, description).
   */
  public Hashtable configProperties = new Hashtable();
  /**
   * Server descriptor map-config-properties: name to value.
   */
  public Hashtable mapConfigProperties = new Hashtable();
  /**
   * Server descriptor map entries: initiating principal to a Hashtable of resource-username and
   * resource-password.
   */
  public Hashtable securityPrincipalMap = new Hashtable();
  /**
   * ra.xml authentication-mechanisms and security-permissions, each a Hashtable keyed by
   * element name.
   */
  public HashSet authMechanisms = new HashSet();
  /**
   * Like authMechanisms, this set holds Hashtables, and Hashtable equality compares contents, so
   * two permissions with identical values are kept once.
   */
  public HashSet securityPermissions = new HashSet();

  /**
   * An inner-class instance, bound to this loader's ra and isWeblogicDD.
   */
  protected final Descriptor descrMBean = new Descriptor();

  /**
   * Null until setMbean; until then both Descriptor methods return without copying anything.
   */
  private ConnectorComponentMBean ra;
  private boolean isWeblogicDD;

  /**
   * Sets the component the descriptor's values are copied into; isWeblogicDD tells whether the
   * document is the server descriptor (true) or ra.xml (false).
   */
  public void setMbean(ConnectorComponentMBean ra, boolean isWeblogicDD)
    throws InvalidAttributeValueException
  {
    // Rejecting null here means a null ra in Descriptor can only mean setMbean was never called.
    if (ra == null) throw new InvalidAttributeValueException("null component");
    this.ra = ra;
    this.isWeblogicDD = isWeblogicDD;
  }

  protected void printDeprecationWarning(String elem, String replacement) {
    // With a replacement the message ends "; use <replacement> instead."; with null it ends after
    // "deprecated.".
    new Loggable("Warning", "The element " + elem + " of the connector descriptor is deprecated"
                 + (replacement == null ? "." : "; use " + replacement + " instead.")).log();
  }

  protected void validateInitialCapacity(int initial) throws SAXProcessorException {
    // Zero is allowed, so a pool may start with no connections.
    if (initial < 0) {
      throw new SAXValidationException("initial-capacity must be 0 or more: " + initial);
    }
  }

  /**
   * max-capacity must be above 0 and, unless the adapter links to another one with ra-link-ref,
   * not below initial-capacity.
   */
  protected void validateMaxCapacity(int max, int initial, String raLinkRef)
    throws SAXProcessorException
  {
    // Zero or less always fails, even with an ra-link-ref.
    if (max <= 0) {
      throw new SAXValidationException("max-capacity must be greater than 0: " + max);
    }
    // Example: max 5 with initial 10 fails without an ra-link-ref and passes with one.
    if (raLinkRef == null && max < initial) {
      throw new SAXValidationException("max-capacity (" + max + ") must not be less than"
                                       + " initial-capacity (" + initial + ")");
    }
  }

  protected void validateCapacityIncrement(int increment, int max, int initial)
    throws SAXProcessorException
  {
    // The increment must be at least 1; 0 and negative values are rejected.
    if (increment < 1) {
      throw new SAXValidationException("capacity-increment must be 1 or more: " + increment);
    }
  }

  protected void validateShrinkPeriodMinutes(int minutes) throws SAXProcessorException {
    // This check and the next three share validateNotNegative, so zero passes and only negative
    // values fail.
    validateNotNegative("shrink-period-minutes", minutes);
  }

  protected void validateShrinkFrequencySeconds(int seconds) throws SAXProcessorException {
    validateNotNegative("shrink-frequency-seconds", seconds);
  }

  protected void validateMaxIdleTime(int seconds) throws SAXProcessorException {
    validateNotNegative("connection-maxidle-time", seconds);
  }

  protected void validateInactiveConnectionTimeoutSeconds(int seconds)
    throws SAXProcessorException
  {
    validateNotNegative("inactive-connection-timeout-seconds", seconds);
  }

  private static void validateNotNegative(String elem, int value) throws SAXProcessorException {
    // Example: ("shrink-frequency-seconds", -1) gives "shrink-frequency-seconds must be 0 or more:
    // -1".
    if (value < 0) throw new SAXValidationException(elem + " must be 0 or more: " + value);
  }

  private static void put(Hashtable t, String key, Object value) {
    // Hashtable rejects null values with NullPointerException, so a missing optional element
    // leaves its key absent and readers see get return null.
    if (value != null) t.put(key, value);
  }

  /**
   * Takes the finished descriptor beans from the loaders.
   */
  protected class Descriptor {

    public void setRAMBean(RAMBeanImpl r) throws InvalidAttributeValueException {
      if (ra == null) return;
      // Fails rather than copying ra.xml values onto a component that was set up for the server
      // descriptor.
      if (isWeblogicDD) {
        throw new InvalidAttributeValueException("ra.xml read where the server descriptor"
                                                 + " was expected");
      }
      ra.setDisplayName(r.getConnectorDisplayName());
      ra.setDescription(r.getConnectorDescription());
      ra.setVendorName(r.getConnectorVendorName());
      ra.setSpecVersion(r.getConnectorSpecVersion());
      ra.setEisType(r.getConnectorEisType());
      ra.setVersion(r.getConnectorVersion());
      ra.setSmallIcon(r.getSmallIcon());
      ra.setLargeIcon(r.getLargeIcon());
      ra.setLicenseDescription(r.getLicenseDescription());
      ra.setManagedConnectionFactoryClass(r.getResourceadapterManagedconnectionfactoryClass());
      ra.setConnectionFactoryInterface(r.getResourceadapterConnectionfactoryInterface());
      ra.setConnectionFactoryImpl(r.getResourceadapterConnectionfactoryImplClass());
      ra.setConnectionInterface(r.getResourceadapterConnectionInterface());
      ra.setTransactionSupport(r.getTransactionSupport());
      // A null array skips the loop; a later property with the same name replaces the earlier
      // entry in configProperties.
      ConfigPropertyMBean[] props = r.getConfigProperties();
      for (int i = 0; props != null && i < props.length; i++) {
        Hashtable p = new Hashtable();
        put(p, "config-property-type", props[i].getConfigPropertyType());
        put(p, "config-property-value", props[i].getConfigPropertyValue());
        put(p, "description", props[i].getDescription());
        configProperties.put(props[i].getConfigPropertyName(), p);
      }
      // Each mechanism becomes its own table with only the elements that were present.
      AuthenticationMechanismMBean[] mechs = r.getAuthenticationMechanisms();
      for (int i = 0; mechs != null && i < mechs.length; i++) {
        Hashtable m = new Hashtable();
        put(m, "authentication-mechanism-type", mechs[i].getAuthenticationMechanismType());
        put(m, "credential-interface", mechs[i].getCredentialInterface());
        put(m, "description", mechs[i].getDescription());
        authMechanisms.add(m);
      }
      SecurityPermissionMBean[] perms = r.getSecurityPermissions();
      for (int i = 0; perms != null && i < perms.length; i++) {
        Hashtable p = new Hashtable();
        put(p, "security-permission-spec", perms[i].getSecurityPermissionSpec());
        put(p, "description", perms[i].getDescription());
        securityPermissions.add(p);
      }
    }

    public void setWeblogicRAMBean(WeblogicRAMBeanImpl w) throws InvalidAttributeValueException {
      if (ra == null) return;
      if (!isWeblogicDD) {
        throw new InvalidAttributeValueException("server descriptor read where ra.xml"
                                                 + " was expected");
      }
      // Copied as read; these setters do no range checks, which are left to the validate methods
      // the loaders call.
      ra.setJndiName(w.getJndiName());
      ra.setConnectionFactoryName(w.getConnectionFactoryName());
      ra.setRALinkRef(w.getRaLinkRef());
      ra.setNativeLibDir(w.getNativeLibDir());
      ra.setInitialCapacity(w.getInitialCapacity());
      ra.setMaxCapacity(w.getMaxCapacity());
      ra.setCapacityIncrement(w.getCapacityIncrement());
      ra.setShrinkPeriodMinutes(w.getShrinkPeriodMinutes());
      ra.setConnectionCleanupFrequency(w.getConnectionCleanupFrequency());
      ra.setConnectionDurationTime(w.getConnectionDurationTime());
      ra.setConnectionProfilingEnabled(w.getConnectionProfilingEnabled());
      MapConfigPropertyMBean[] props = w.getMapConfigProperties();
      for (int i = 0; props != null && i < props.length; i++) {
        // A property with a null value is skipped by put, so it leaves any ra.xml value in place
        // instead of clearing it.
        put(mapConfigProperties, props[i].getConfigPropertyName(),
            props[i].getConfigPropertyValue());
      }
      SecurityPrincipalMapEntryMBean[] entries = w.getSecurityPrincipalMapEntries();
      for (int i = 0; entries != null && i < entries.length; i++) {
        // All initiating principals of one entry map to this same table object. Example: an entry
        // listing two principals gives two keys pointing at one table, and a principal named in a
        // later entry is moved to that entry's table.
        Hashtable resource = new Hashtable();
        put(resource, "resource-username", entries[i].getResourceUsername());
        put(resource, "resource-password", entries[i].getResourceUserpassword());
        String[] principals = entries[i].getInitiatingPrincipals();
        for (int j = 0; principals != null && j < principals.length; j++) {
          securityPrincipalMap.put(principals[j], resource);
        }
      }
    }
  }
}
