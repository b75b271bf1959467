/*
 * Mutable holder whose fields all start null, including the method-params object, so a method
 * whose params were never set has null rather than an empty list. setMethodParams stores the given
 * object itself, so params added to it later are visible here.
 */
package weblogic.management.descriptors.ejb11;

/**
 * A method element of the assembly descriptor.
 */
public class MethodMBeanImpl implements MethodMBean {
  private String description;
  private String ejbName;
  private String methodIntf;
  private String methodName;
  private MethodParamsMBean methodParams;

  public String getDescription() { return description; }

  public void setDescription(String value) { description = value; }

  public String getEJBName() { return ejbName; }

  public void setEJBName(String value) { ejbName = value; }

  public String getMethodIntf() { return methodIntf; }

  public void setMethodIntf(String value) { methodIntf = value; }

  public String getMethodName() { return methodName; }

  public void setMethodName(String value) { methodName = value; }

  public MethodParamsMBean getMethodParams() { return methodParams; }

  public void setMethodParams(MethodParamsMBean value) { methodParams = value; }
}
