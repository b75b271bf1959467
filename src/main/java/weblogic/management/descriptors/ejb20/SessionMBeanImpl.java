/*
 * Adds EJB 2.0 session fields to the ejb11 session bean and replaces its XML body writer.
 * toXMLBody writes home, remote, local-home, local, class, session type and transaction type, then
 * hands all four reference kinds to the inherited refsToXML helper.
 */
package weblogic.management.descriptors.ejb20;

import java.util.ArrayList;
import java.util.List;

/**
 * An EJB 2.0 session bean.
 */
public class SessionMBeanImpl extends weblogic.management.descriptors.ejb11.SessionMBeanImpl implements SessionMBean {
  private String local;
  private String localHome;
  /**
   * Both lists start empty and only grow through the add methods.
   */
  private List ejbLocalRefs = new ArrayList();
  private List resourceEnvRefs = new ArrayList();
  private SecurityIdentityMBean securityIdentity;

  public String getLocal() { return local; }

  public void setLocal(String value) { local = value; }

  public String getLocalHome() { return localHome; }

  public void setLocalHome(String value) { localHome = value; }

  public EJBLocalRefMBean[] getEJBLocalRefs() {
    return (EJBLocalRefMBean[]) ejbLocalRefs.toArray(new EJBLocalRefMBean[ejbLocalRefs.size()]);
  }

  public void addEJBLocalRef(EJBLocalRefMBean value) { ejbLocalRefs.add(value); }

  public ResourceEnvRefMBean[] getResourceEnvRefs() {
    return (ResourceEnvRefMBean[]) resourceEnvRefs.toArray(new ResourceEnvRefMBean[resourceEnvRefs.size()]);
  }

  public void addResourceEnvRef(ResourceEnvRefMBean value) { resourceEnvRefs.add(value); }

  public SecurityIdentityMBean getSecurityIdentity() { return securityIdentity; }

  public void setSecurityIdentity(SecurityIdentityMBean value) { securityIdentity = value; }

  /**
   * Overrides the ejb11 body entirely instead of calling it, so the local names can sit between
   * remote and ejb-class; a field added to the ejb11 writer must also be added here to appear in
   * this output.
   */
  protected void toXMLBody(StringBuffer sb, String indent) {
    element(sb, indent, "home", getHome());
    element(sb, indent, "remote", getRemote());
    element(sb, indent, "local-home", getLocalHome());
    element(sb, indent, "local", getLocal());
    element(sb, indent, "ejb-class", getEJBClass());
    element(sb, indent, "session-type", getSessionType());
    element(sb, indent, "transaction-type", getTransactionType());
    // Unlike the ejb11 writer, passes the local refs, security identity and resource-env refs
    // instead of null.
    refsToXML(sb, indent, getEJBLocalRefs(), getSecurityRoleRefs(), getSecurityIdentity(),
              getResourceEnvRefs());
  }
}
