/*
 * Declares read and write access to three string properties of a security-role-ref: its
 * description, role link and role name.
 */
package weblogic.management.descriptors.ejb11;

/**
 * A security-role-ref of an enterprise bean.
 */
public interface SecurityRoleRefMBean {
  public String getDescription();
  public void setDescription(String value);
  public String getRoleLink();
  public void setRoleLink(String value);
  public String getRoleName();
  public void setRoleName(String value);
}
