/*
 * Identifies a method for the assembly descriptor by bean name, method name, an optional interface
 * kind and a parameter list, plus a description. The parameters live in a separate object.
 */
package weblogic.management.descriptors.ejb11;

/**
 * A method element of the assembly descriptor.
 */
public interface MethodMBean {
  public String getDescription();
  public void setDescription(String value);
  public String getEJBName();
  public void setEJBName(String value);
  public String getMethodIntf();
  public void setMethodIntf(String value);
  public String getMethodName();
  public void setMethodName(String value);
  public MethodParamsMBean getMethodParams();
  public void setMethodParams(MethodParamsMBean value);
}
