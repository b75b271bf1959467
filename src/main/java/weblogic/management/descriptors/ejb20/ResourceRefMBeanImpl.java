/*
 * Extends the base resource-ref with one string field for the sharing scope, which reads null
 * until setResSharingScope is called.
 */
package weblogic.management.descriptors.ejb20;

/**
 * The EJB 2.0 resource-ref: adds res-sharing-scope.
 */
public class ResourceRefMBeanImpl extends weblogic.management.descriptors.ejb11.ResourceRefMBeanImpl implements ResourceRefMBean {
  private String resSharingScope;

  public String getResSharingScope() { return resSharingScope; }

  public void setResSharingScope(String value) { resSharingScope = value; }
}
