package weblogic.management.descriptors.cmp20;

/**
 * Maps a cmp-field to a database column.
 */
public interface FieldMapMBean {
  public String getName();

  public String getDBMSColumn();
}
