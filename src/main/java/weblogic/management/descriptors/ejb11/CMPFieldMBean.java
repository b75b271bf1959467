package weblogic.management.descriptors.ejb11;

/**
 * A cmp-field of an entity bean.
 */
public interface CMPFieldMBean {
  public String getDescription();
  public void setDescription(String value);
  public String getFieldName();
  public void setFieldName(String value);
}
