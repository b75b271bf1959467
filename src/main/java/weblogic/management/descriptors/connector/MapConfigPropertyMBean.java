package weblogic.management.descriptors.connector;

/**
 * A map-config-property of the server descriptor: overrides the ra.xml config-property of that
 * name.
 */
public interface MapConfigPropertyMBean {

  String getConfigPropertyName();

  void setConfigPropertyName(String value);

  String getConfigPropertyValue();

  void setConfigPropertyValue(String value);
}
