package weblogic.management.descriptors.cmp20;

/**
 * Pairs a foreign-key column with the key column it refers to.
 */
public interface ColumnMapMBean {
  public String getForeignKeyColumn();

  public String getKeyColumn();
}
