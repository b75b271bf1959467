/*
 * Declares a query method's interface and name strings and its parameter list, held as a nested
 * method-params object.
 */
package weblogic.management.descriptors.ejb20;

/**
 * The query-method of a query.
 */
public interface QueryMethodMBean {
  public String getMethodIntf();
  public void setMethodIntf(String value);
  public String getMethodName();
  public void setMethodName(String value);
  public MethodParamsMBean getMethodParams();
  public void setMethodParams(MethodParamsMBean value);
}
