/*
 * Holds one config-property's name, type, value and description as plain strings with no checks.
 * Descriptor.setRAMBean files the other three under the name in its configProperties table.
 */
package weblogic.connector.descriptor;

import weblogic.management.descriptors.connector.ConfigPropertyMBean;

/**
 * A config-property of a resource adapter's ra.xml.
 */
public class ConfigPropertyMBeanImpl implements ConfigPropertyMBean {
  private String description;
  private String configPropertyName;
  /**
   * The type is kept as text, a class name, and is not resolved here.
   */
  private String configPropertyType;
  /**
   * A null value leaves the config-property-value key out of the property's table.
   */
  private String configPropertyValue;

  public String getDescription() {
    return description;
  }

  public void setDescription(String value) {
    description = value;
  }

  public String getConfigPropertyName() {
    return configPropertyName;
  }

  public void setConfigPropertyName(String value) {
    configPropertyName = value;
  }

  public String getConfigPropertyType() {
    return configPropertyType;
  }

  public void setConfigPropertyType(String value) {
    configPropertyType = value;
  }

  public String getConfigPropertyValue() {
    return configPropertyValue;
  }

  public void setConfigPropertyValue(String value) {
    configPropertyValue = value;
  }
}
