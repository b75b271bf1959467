/*
 * Stores a query's three strings and a reference to its query method. The entity bean's XML writer
 * reads all four and needs the query method to be set.
 */
package weblogic.management.descriptors.ejb20;

/**
 * A query of an entity bean.
 */
public class QueryMBeanImpl implements QueryMBean {
  private String description;
  private String ejbQl;
  private String resultTypeMapping;
  /**
   * Null until setQueryMethod is called.
   */
  private QueryMethodMBean queryMethod;

  public String getDescription() { return description; }

  public void setDescription(String value) { description = value; }

  public String getEJBQl() { return ejbQl; }

  public void setEJBQl(String value) { ejbQl = value; }

  public String getResultTypeMapping() { return resultTypeMapping; }

  public void setResultTypeMapping(String value) { resultTypeMapping = value; }

  public QueryMethodMBean getQueryMethod() { return queryMethod; }

  public void setQueryMethod(QueryMethodMBean value) { queryMethod = value; }
}
