/*
 * Holds one tag's settings, plus its arrays of attributes and variables, as plain fields behind
 * the TagMBean getters and setters, with no checks.
 */
package weblogic.servlet.jsp.dd;

import weblogic.management.descriptors.webapp.AttributeMBean;
import weblogic.management.descriptors.webapp.TagMBean;
import weblogic.management.descriptors.webapp.VariableMBean;

/**
 * A tag of a tag library descriptor, with its attributes and scripting variables.
 */
public class TagDescriptor implements TagMBean {
  private String name;
  private String classname;
  /**
   * Stays null unless set, because no default is given.
   */
  private String extraInfoClassname;
  /**
   * Reads as "JSP" when setBodyContent was never called.
   */
  private String bodyContent = "JSP";
  private String description;
  /**
   * Both arrays start null, not empty. setAtts and setVars keep the array reference they are
   * given, and the getters return that same array, so later changes to its elements show through
   * both.
   */
  private AttributeMBean[] atts;
  private VariableMBean[] vars;

  public String getName() { return name; }

  public void setName(String value) { name = value; }

  public String getClassname() { return classname; }

  public void setClassname(String value) { classname = value; }

  public String getExtraInfoClassname() { return extraInfoClassname; }

  public void setExtraInfoClassname(String value) { extraInfoClassname = value; }

  public String getBodyContent() { return bodyContent; }

  public void setBodyContent(String value) { bodyContent = value; }

  public String getDescription() { return description; }

  public void setDescription(String value) { description = value; }

  public AttributeMBean[] getAtts() { return atts; }

  public void setAtts(AttributeMBean[] value) { atts = value; }

  public VariableMBean[] getVars() { return vars; }

  public void setVars(VariableMBean[] value) { vars = value; }
}
