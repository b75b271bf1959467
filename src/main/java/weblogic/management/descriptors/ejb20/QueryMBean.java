/*
 * Declares a query's description, EJB QL text, result-type mapping and the query method it belongs
 * to, the last as a nested object.
 */
package weblogic.management.descriptors.ejb20;

/**
 * A query of an entity bean.
 */
public interface QueryMBean {
  public String getDescription();
  public void setDescription(String value);
  public String getEJBQl();
  public void setEJBQl(String value);
  public String getResultTypeMapping();
  public void setResultTypeMapping(String value);
  public QueryMethodMBean getQueryMethod();
  public void setQueryMethod(QueryMethodMBean value);
}
