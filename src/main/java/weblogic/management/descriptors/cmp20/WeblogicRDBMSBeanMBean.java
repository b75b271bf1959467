package weblogic.management.descriptors.cmp20;

/**
 * The RDBMS mapping of one entity bean: its data source and table maps.
 */
public interface WeblogicRDBMSBeanMBean {
  public String getDataSourceName();

  public void setDataSourceName(String value);

  public TableMapMBean[] getTableMaps();
}
