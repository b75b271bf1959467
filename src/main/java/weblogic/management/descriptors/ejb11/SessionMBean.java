/*
 * Declares a session bean's home, remote, session-type and transaction-type strings, plus
 * security-role-refs that are only appended one at a time and read back as an array.
 */
package weblogic.management.descriptors.ejb11;

/**
 * A session bean.
 */
public interface SessionMBean extends EnterpriseBeanMBean {
  public String getHome();
  public void setHome(String value);
  public String getRemote();
  public void setRemote(String value);
  public String getSessionType();
  public void setSessionType(String value);
  public String getTransactionType();
  public void setTransactionType(String value);
  public SecurityRoleRefMBean[] getSecurityRoleRefs();
  public void addSecurityRoleRef(SecurityRoleRefMBean value);
}
