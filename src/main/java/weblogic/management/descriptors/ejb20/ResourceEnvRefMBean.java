/*
 * Declares the description, name and type of a resource-env-ref, each read and written as a plain
 * string.
 */
package weblogic.management.descriptors.ejb20;

/**
 * A resource-env-ref of an enterprise bean.
 */
public interface ResourceEnvRefMBean {
  public String getDescription();
  public void setDescription(String value);
  public String getResourceEnvRefName();
  public void setResourceEnvRefName(String value);
  public String getResourceEnvRefType();
  public void setResourceEnvRefType(String value);
}
