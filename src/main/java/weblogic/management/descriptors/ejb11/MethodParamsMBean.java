package weblogic.management.descriptors.ejb11;

/**
 * The method-param list of a method.
 */
public interface MethodParamsMBean {
  public String[] getMethodParams();
  public void addMethodParam(String value);
}
