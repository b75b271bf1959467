/*
 * Mutable holder for an environment entry's four strings, which all start null and are overwritten
 * by their setters without checks. When the owning bean is written as XML, each null property is
 * left out of its env-entry element.
 */
package weblogic.management.descriptors.ejb11;

/**
 * An env-entry of an enterprise bean.
 */
public class EnvEntryMBeanImpl implements EnvEntryMBean {
  private String description;
  private String envEntryName;
  private String envEntryType;
  private String envEntryValue;

  public String getDescription() { return description; }

  public void setDescription(String value) { description = value; }

  public String getEnvEntryName() { return envEntryName; }

  public void setEnvEntryName(String value) { envEntryName = value; }

  public String getEnvEntryType() { return envEntryType; }

  public void setEnvEntryType(String value) { envEntryType = value; }

  public String getEnvEntryValue() { return envEntryValue; }

  public void setEnvEntryValue(String value) { envEntryValue = value; }
}
