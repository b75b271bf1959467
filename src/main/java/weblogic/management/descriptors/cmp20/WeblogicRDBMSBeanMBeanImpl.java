package weblogic.management.descriptors.cmp20;

/**
 * An RDBMS mapping with a data source name and no table maps.
 */
public class WeblogicRDBMSBeanMBeanImpl implements WeblogicRDBMSBeanMBean {
  private String dataSourceName;

  public String getDataSourceName() { return dataSourceName; }

  public void setDataSourceName(String value) { dataSourceName = value; }

  public TableMapMBean[] getTableMaps() { return new TableMapMBean[0]; }
}
