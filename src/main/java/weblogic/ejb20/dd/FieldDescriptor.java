package weblogic.ejb20.dd;

/**
 * A container-managed field of an entity bean.
 */
public class FieldDescriptor {
  private String name;
  private String description;

  public void setName(String value) { name = value; }

  public void setDescription(String value) { description = value; }
}
