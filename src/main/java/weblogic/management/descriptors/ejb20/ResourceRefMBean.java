/*
 * Adds a res-sharing-scope string, with getter and setter, to the base resource-ref contract.
 */
package weblogic.management.descriptors.ejb20;

/**
 * The EJB 2.0 resource-ref: adds res-sharing-scope.
 */
public interface ResourceRefMBean extends weblogic.management.descriptors.ejb11.ResourceRefMBean {
  public String getResSharingScope();
  public void setResSharingScope(String value);
}
