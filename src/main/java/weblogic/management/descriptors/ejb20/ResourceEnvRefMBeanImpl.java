/*
 * Holds a resource-env-ref's description, name and type in three fields. Setters overwrite without
 * checks, and a getter returns null for any value never set; the type is free text.
 */
package weblogic.management.descriptors.ejb20;

/**
 * A resource-env-ref of an enterprise bean.
 */
public class ResourceEnvRefMBeanImpl implements ResourceEnvRefMBean {
  private String description;
  private String resourceEnvRefName;
  private String resourceEnvRefType;

  public String getDescription() { return description; }

  public void setDescription(String value) { description = value; }

  public String getResourceEnvRefName() { return resourceEnvRefName; }

  public void setResourceEnvRefName(String value) { resourceEnvRefName = value; }

  public String getResourceEnvRefType() { return resourceEnvRefType; }

  public void setResourceEnvRefType(String value) { resourceEnvRefType = value; }
}
