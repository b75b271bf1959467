package weblogic.management.descriptors.cmp20;

/**
 * The field maps of one table.
 */
public interface TableMapMBean {
  public FieldMapMBean[] getFieldMaps();
}
