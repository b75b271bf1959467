/*
 * Declares read and write access to a cmr-field's description, name and type, each held as a
 * string.
 */
package weblogic.management.descriptors.ejb20;

/**
 * A cmr-field of a relationship role.
 */
public interface CMRFieldMBean {
  public String getDescription();
  public void setDescription(String value);
  public String getCMRFieldName();
  public void setCMRFieldName(String value);
  public String getCMRFieldType();
  public void setCMRFieldType(String value);
}
