/*
 * Keeps parameters in an ArrayList in call order and keeps duplicates. getMethodParams returns a
 * new array, empty before any add.
 */
package weblogic.management.descriptors.ejb11;

import java.util.ArrayList;
import java.util.List;

/**
 * The method-param list of a method.
 */
public class MethodParamsMBeanImpl implements MethodParamsMBean {
  private List methodParams = new ArrayList();

  public String[] getMethodParams() {
    return (String[]) methodParams.toArray(new String[methodParams.size()]);
  }

  public void addMethodParam(String value) { methodParams.add(value); }
}
