/*
 * Stores the description and the transaction attribute as plain fields that start null. Methods go
 * into an ArrayList, appended in call order.
 */
package weblogic.management.descriptors.ejb11;

import java.util.ArrayList;
import java.util.List;

/**
 * A container-transaction: methods and their transaction attribute.
 */
public class ContainerTransactionMBeanImpl implements ContainerTransactionMBean {
  private String description;
  private String transAttribute;
  private List methods = new ArrayList();

  public String getDescription() { return description; }

  public void setDescription(String value) { description = value; }

  public String getTransAttribute() { return transAttribute; }

  public void setTransAttribute(String value) { transAttribute = value; }

  public MethodMBean[] getMethods() {
    // Returns a new array on each call, empty when no method has been added and never null.
    return (MethodMBean[]) methods.toArray(new MethodMBean[methods.size()]);
  }

  public void addMethod(MethodMBean value) { methods.add(value); }
}
