/*
 * Holds one bean environment entry's name, type, value and description, each set separately as
 * text.
 */
package weblogic.ejb20.dd;

/**
 * An environment entry of an enterprise bean.
 */
public class EnvironmentEntry {
  private String name;
  private String type;
  private String value;
  private String description;

  public void setName(String value) { name = value; }

  public void setType(String value) { type = value; }

  /**
   * this.value is needed because the parameter shadows the field.
   */
  public void setValue(String value) { this.value = value; }

  public void setDescription(String value) { description = value; }
}
