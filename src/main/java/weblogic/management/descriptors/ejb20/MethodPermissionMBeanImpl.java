/*
 * Extends the base method-permission with one boolean field for unchecked, which is false until
 * setUnchecked(true) is called.
 */
package weblogic.management.descriptors.ejb20;

/**
 * The EJB 2.0 method-permission: adds unchecked.
 */
public class MethodPermissionMBeanImpl extends weblogic.management.descriptors.ejb11.MethodPermissionMBeanImpl implements MethodPermissionMBean {
  private boolean unchecked;

  public boolean isUnchecked() { return unchecked; }

  public void setUnchecked(boolean value) { unchecked = value; }
}
