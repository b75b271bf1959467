/*
 * Holds one scripting variable's settings as plain fields behind the VariableMBean getters and
 * setters; nothing is checked, so name and nameFromAttribute may both be set or both be null.
 */
package weblogic.servlet.jsp.dd;

import weblogic.management.descriptors.webapp.VariableMBean;

/**
 * A scripting variable that a tag of a tag library descriptor defines.
 */
public class VariableDescriptor implements VariableMBean {
  private String name;
  private String nameFromAttribute;
  /**
   * Defaults are a type of java.lang.String, a scope string of "NESTED" and declare true; each
   * setter replaces them with any value, null included.
   */
  private String type = "java.lang.String";
  private String scopeStr = "NESTED";
  private boolean declare = true;
  private String description;

  public String getName() { return name; }

  public void setName(String value) { name = value; }

  public String getNameFromAttribute() { return nameFromAttribute; }

  public void setNameFromAttribute(String value) { nameFromAttribute = value; }

  public String getType() { return type; }

  public void setType(String value) { type = value; }

  public String getScopeStr() { return scopeStr; }

  public void setScopeStr(String value) { scopeStr = value; }

  public boolean getDeclare() { return declare; }

  public void setDeclare(boolean value) { declare = value; }

  public String getDescription() { return description; }

  public void setDescription(String value) { description = value; }
}
