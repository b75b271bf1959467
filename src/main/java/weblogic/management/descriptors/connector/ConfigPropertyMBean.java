/*
 * Read-write view of one adapter configuration property as four strings: description, name, type
 * and value. The type is only a string, so nothing here converts the value.
 */
package weblogic.management.descriptors.connector;

/**
 * A config-property of a resource adapter's ra.xml.
 */
public interface ConfigPropertyMBean {

  String getDescription();

  void setDescription(String value);

  String getConfigPropertyName();

  void setConfigPropertyName(String value);

  String getConfigPropertyType();

  void setConfigPropertyType(String value);

  String getConfigPropertyValue();

  void setConfigPropertyValue(String value);
}
