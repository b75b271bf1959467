/*
 * Mutable holder of a cmp-field's name, column, column type and table; every value starts null and
 * the setters store values without checks.
 */
package weblogic.marathon.ejb.model;

/**
 * Holds the settings of one cmp-field.
 */
public class CMPFieldBeanImpl implements ICMPFieldBean {
  private String m_name = null;
  private String m_column = null;
  private String m_columnType = null;
  private String m_tableName = null;

  public String getName() { return m_name; }
  public void setName(String name) { m_name = name; }
  public String getColumn() { return m_column; }
  public void setColumn(String column) { m_column = column; }
  public String getColumnType() { return m_columnType; }
  public void setColumnType(String columnType) { m_columnType = columnType; }
  public String getTableName() { return m_tableName; }
  public void setTableName(String tableName) { m_tableName = tableName; }

  public String toString() {
    // E.g. name "id" and column "ID", with nothing else set, gives "[CMPField id column:ID
    // type:null table:null]".
    return "[CMPField " + m_name + " column:" + m_column + " type:" + m_columnType
      + " table:" + m_tableName + "]";
  }
}
