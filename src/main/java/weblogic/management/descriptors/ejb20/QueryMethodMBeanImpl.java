/*
 * Holds a query method's interface, name and params in fields. The entity bean's XML writer reads
 * the name and params but not the interface, and writes a null params object as an empty parameter
 * list.
 */
package weblogic.management.descriptors.ejb20;

/**
 * The query-method of a query.
 */
public class QueryMethodMBeanImpl implements QueryMethodMBean {
  private String methodIntf;
  private String methodName;
  private MethodParamsMBean methodParams;

  public String getMethodIntf() { return methodIntf; }

  public void setMethodIntf(String value) { methodIntf = value; }

  public String getMethodName() { return methodName; }

  public void setMethodName(String value) { methodName = value; }

  public MethodParamsMBean getMethodParams() { return methodParams; }

  public void setMethodParams(MethodParamsMBean value) { methodParams = value; }
}
