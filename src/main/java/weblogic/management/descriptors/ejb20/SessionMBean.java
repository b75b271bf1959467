/*
 * Extends the ejb11 session bean with local and local-home names, add-only ejb-local-ref and
 * resource-env-ref collections, and a security identity.
 */
package weblogic.management.descriptors.ejb20;

/**
 * An EJB 2.0 session bean.
 */
public interface SessionMBean extends weblogic.management.descriptors.ejb11.SessionMBean {
  public String getLocal();
  public void setLocal(String value);
  public String getLocalHome();
  public void setLocalHome(String value);
  /**
   * Collections are read back as arrays; there is no remove.
   */
  public EJBLocalRefMBean[] getEJBLocalRefs();
  public void addEJBLocalRef(EJBLocalRefMBean value);
  public ResourceEnvRefMBean[] getResourceEnvRefs();
  public void addResourceEnvRef(ResourceEnvRefMBean value);
  public SecurityIdentityMBean getSecurityIdentity();
  public void setSecurityIdentity(SecurityIdentityMBean value);
}
