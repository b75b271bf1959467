/*
 * Holds a bean's resource reference: its name, resource type, auth mode and description, each
 * stored as given text with no getters in this class.
 */
package weblogic.ejb20.dd;

/**
 * A resource reference of an enterprise bean.
 */
public class ResourceReference {
  private String name;
  private String resourceType;
  private String resourceAuthMode;
  private String description;

  public void setName(String value) { name = value; }

  public void setResourceType(String value) { resourceType = value; }

  public void setResourceAuthMode(String value) { resourceAuthMode = value; }

  public void setDescription(String value) { description = value; }
}
