/*
 * Adds an unchecked flag to the base method-permission, read with isUnchecked and written with
 * setUnchecked.
 */
package weblogic.management.descriptors.ejb20;

/**
 * The EJB 2.0 method-permission: adds unchecked.
 */
public interface MethodPermissionMBean extends weblogic.management.descriptors.ejb11.MethodPermissionMBean {
  public boolean isUnchecked();
  public void setUnchecked(boolean value);
}
