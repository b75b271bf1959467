package weblogic.management.internal;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.management.MalformedObjectNameException;

import weblogic.management.WebLogicObjectName;
import weblogic.management.configuration.ConfigurationMBean;

/**
 * Name, type and object name of a configuration bean, whether it is saved, and its
 * attributes as written in the configuration file.
 */
public abstract class ConfigurationMBeanImpl implements ConfigurationMBean {

  private final String name;
  private final String type;
  private final WebLogicObjectName objectName;
  private boolean persistenceEnabled = true;
  private final Map attributes = new LinkedHashMap();

  /**
   * @param extraKey a further key of the object name (e.g. "Application=app1"), or null
   */
  protected ConfigurationMBeanImpl(String name, String type, String domain, String extraKey) {
    this.name = name;
    this.type = type;
    try {
      WebLogicObjectName on = new WebLogicObjectName(name, type, domain);
      this.objectName = extraKey == null ? on : new WebLogicObjectName(on + "," + extraKey);
    } catch (MalformedObjectNameException e) {
      throw new IllegalArgumentException("Bad name " + name + ": " + e.getMessage());
    }
  }

  public String getName() {
    return name;
  }

  public String getType() {
    return type;
  }

  public WebLogicObjectName getObjectName() {
    return objectName;
  }

  public void setPersistenceEnabled(boolean enabled) {
    persistenceEnabled = enabled;
  }

  boolean isPersistenceEnabled() {
    return persistenceEnabled;
  }

  /**
   * The attribute as written in the configuration file, or null if it is not set.
   */
  public synchronized String getAttribute(String name) {
    return (String) attributes.get(name);
  }

  /**
   * Sets an attribute as written in the configuration file; null unsets it.
   */
  public synchronized void setAttribute(String name, String value) {
    if (value == null) attributes.remove(name);
    else attributes.put(name, value);
  }

  synchronized Map getAttributes() {
    return new LinkedHashMap(attributes);
  }

  int getInt(String name, int dflt) {
    String v = getAttribute(name);
    return v == null ? dflt : Integer.parseInt(v.trim());
  }

  boolean getBoolean(String name, boolean dflt) {
    String v = getAttribute(name);
    return v == null ? dflt : Boolean.valueOf(v.trim()).booleanValue();
  }

  public String toString() {
    return objectName.toString();
  }
}
