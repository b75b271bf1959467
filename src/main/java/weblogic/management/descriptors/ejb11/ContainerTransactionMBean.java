/*
 * Groups a list of methods with one transaction attribute string and an optional description.
 * Methods are added one at a time and read back as an array.
 */
package weblogic.management.descriptors.ejb11;

/**
 * A container-transaction: methods and their transaction attribute.
 */
public interface ContainerTransactionMBean {
  public String getDescription();
  public void setDescription(String value);
  public String getTransAttribute();
  public void setTransAttribute(String value);
  public MethodMBean[] getMethods();
  public void addMethod(MethodMBean value);
}
