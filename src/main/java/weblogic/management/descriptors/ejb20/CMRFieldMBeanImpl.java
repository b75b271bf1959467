/*
 * Keeps the cmr-field's description, name and type in three string fields; setters replace a value
 * unchecked and getters return null for any field never set.
 */
package weblogic.management.descriptors.ejb20;

/**
 * A cmr-field of a relationship role.
 */
public class CMRFieldMBeanImpl implements CMRFieldMBean {
  private String description;
  private String cmrFieldName;
  private String cmrFieldType;

  public String getDescription() { return description; }

  public void setDescription(String value) { description = value; }

  public String getCMRFieldName() { return cmrFieldName; }

  public void setCMRFieldName(String value) { cmrFieldName = value; }

  public String getCMRFieldType() { return cmrFieldType; }

  public void setCMRFieldType(String value) { cmrFieldType = value; }
}
