/*
 * One environment entry as four strings: description, name, type and value. The value is kept as
 * text whatever the declared type.
 */
package weblogic.management.descriptors.ejb11;

/**
 * An env-entry of an enterprise bean.
 */
public interface EnvEntryMBean {
  public String getDescription();
  public void setDescription(String value);
  public String getEnvEntryName();
  public void setEnvEntryName(String value);
  public String getEnvEntryType();
  public void setEnvEntryType(String value);
  public String getEnvEntryValue();
  public void setEnvEntryValue(String value);
}
