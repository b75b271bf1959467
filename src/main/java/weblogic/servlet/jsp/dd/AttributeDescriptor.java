/*
 * Holds one tag attribute's settings as plain fields behind the AttributeMBean getter and setter
 * pairs; no setter checks or converts the value it stores.
 */
package weblogic.servlet.jsp.dd;

import weblogic.management.descriptors.webapp.AttributeMBean;

/**
 * An attribute of a tag in a tag library descriptor.
 */
public class AttributeDescriptor implements AttributeMBean {
  private String name;
  /**
   * Type reads as java.lang.String until setType is called, and setType(null) stores null.
   */
  private String type = "java.lang.String";
  private boolean rtexpr;
  /**
   * Both flags start false, so an attribute is neither required nor a runtime expression until
   * set.
   */
  private boolean required;
  private String description;

  public String getName() { return name; }

  public void setName(String value) { name = value; }

  public String getType() { return type; }

  public void setType(String value) { type = value; }

  public boolean getRtexpr() { return rtexpr; }

  public void setRtexpr(boolean value) { rtexpr = value; }

  public boolean getRequired() { return required; }

  public void setRequired(boolean value) { required = value; }

  public String getDescription() { return description; }

  public void setDescription(String value) { description = value; }
}
