package weblogic.connector.descriptor;

import weblogic.management.descriptors.connector.MapConfigPropertyMBean;

/**
 * A map-config-property of the server descriptor: overrides the ra.xml config-property of that
 * name.
 */
public class MapConfigPropertyMBeanImpl implements MapConfigPropertyMBean {
  private String configPropertyName;
  private String configPropertyValue;

  public String getConfigPropertyName() {
    return configPropertyName;
  }

  public void setConfigPropertyName(String value) {
    configPropertyName = value;
  }

  public String getConfigPropertyValue() {
    return configPropertyValue;
  }

  public void setConfigPropertyValue(String value) {
    configPropertyValue = value;
  }
}
