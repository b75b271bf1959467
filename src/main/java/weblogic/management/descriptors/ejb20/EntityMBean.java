/*
 * Extends the base entity bean with the EJB 2.0 items: abstract schema name, cmp version, local
 * and local-home names, queries, ejb-local-refs, resource-env-refs and a security identity.
 */
package weblogic.management.descriptors.ejb20;

/**
 * An EJB 2.0 entity bean.
 */
public interface EntityMBean extends weblogic.management.descriptors.ejb11.EntityMBean {
  public String getAbstractSchemaName();
  public void setAbstractSchemaName(String value);
  public String getCMPVersion();
  public void setCMPVersion(String value);
  public String getLocal();
  public void setLocal(String value);
  public String getLocalHome();
  public void setLocalHome(String value);
  /**
   * The three collections are add-only; nothing here removes or replaces an entry.
   */
  public QueryMBean[] getQueries();
  public void addQuery(QueryMBean value);
  public EJBLocalRefMBean[] getEJBLocalRefs();
  public void addEJBLocalRef(EJBLocalRefMBean value);
  public ResourceEnvRefMBean[] getResourceEnvRefs();
  public void addResourceEnvRef(ResourceEnvRefMBean value);
  public SecurityIdentityMBean getSecurityIdentity();
  public void setSecurityIdentity(SecurityIdentityMBean value);
}
