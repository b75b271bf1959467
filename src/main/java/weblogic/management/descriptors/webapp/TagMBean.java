package weblogic.management.descriptors.webapp;

/**
 * A JSP tag with its attributes and variables.
 */
public interface TagMBean {
  public AttributeMBean[] getAtts();

  public void setAtts(AttributeMBean[] value);

  public VariableMBean[] getVars();

  public void setVars(VariableMBean[] value);
}
