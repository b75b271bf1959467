/*
 * Plain mutable holder for a CMP field's description and field name. Both start null, and the
 * setters overwrite them without checks, so null may be stored.
 */
package weblogic.management.descriptors.ejb11;

/**
 * A cmp-field of an entity bean.
 */
public class CMPFieldMBeanImpl implements CMPFieldMBean {
  private String description;
  private String fieldName;

  public String getDescription() { return description; }

  public void setDescription(String value) { description = value; }

  public String getFieldName() { return fieldName; }

  public void setFieldName(String value) { fieldName = value; }
}
