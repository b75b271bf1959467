package weblogic.marathon.ejb.model;

import weblogic.marathon.model.IBaseCMBean;

/**
 * A cmp-field with the column and table it is stored in.
 */
public interface ICMPFieldBean extends IBaseCMBean {
  public String getName();
  public void setName(String name);
  public String getColumn();
  public void setColumn(String column);
  public String getColumnType();
  public void setColumnType(String columnType);
  public String getTableName();
  public void setTableName(String tableName);
}
