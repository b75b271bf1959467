/*
 * Holds a session bean's string properties and a growing list of security-role-refs, and writes
 * them as the body of a session XML element. toXMLBody reads each value through its getter, so a
 * subclass that overrides a getter changes the output; element, refsToXML and getEJBClass are
 * inherited.
 */
package weblogic.management.descriptors.ejb11;

import java.util.ArrayList;
import java.util.List;

/**
 * A session bean.
 */
public class SessionMBeanImpl extends EnterpriseBeanMBeanImpl implements SessionMBean {
  private String home;
  private String remote;
  private String sessionType;
  private String transactionType;
  private List securityRoleRefs = new ArrayList();

  public String getHome() { return home; }

  public void setHome(String value) { home = value; }

  public String getRemote() { return remote; }

  public void setRemote(String value) { remote = value; }

  public String getSessionType() { return sessionType; }

  public void setSessionType(String value) { sessionType = value; }

  public String getTransactionType() { return transactionType; }

  public void setTransactionType(String value) { transactionType = value; }

  /**
   * Copies the list into a new array sized to its current length, so callers get a snapshot that
   * later adds do not change; an empty list gives a zero-length array.
   */
  public SecurityRoleRefMBean[] getSecurityRoleRefs() {
    return (SecurityRoleRefMBean[]) securityRoleRefs.toArray(new SecurityRoleRefMBean[securityRoleRefs.size()]);
  }

  public void addSecurityRoleRef(SecurityRoleRefMBean value) { securityRoleRefs.add(value); }

  /**
   * Names the element that wraps the body written by toXMLBody.
   */
  protected String getXMLTag() { return "session"; }

  protected void toXMLBody(StringBuffer sb, String indent) {
    element(sb, indent, "home", getHome());
    element(sb, indent, "remote", getRemote());
    element(sb, indent, "ejb-class", getEJBClass());
    element(sb, indent, "session-type", getSessionType());
    element(sb, indent, "transaction-type", getTransactionType());
    // Passes null for the local-ref, security-identity and resource-env-ref slots, because this
    // bean type keeps only security-role-refs.
    refsToXML(sb, indent, null, getSecurityRoleRefs(), null, null);
  }
}
