/*
 * Stores the three security-role-ref strings in plain fields; each setter overwrites its field
 * with no checks, and each getter returns null until its setter has run.
 */
package weblogic.management.descriptors.ejb11;

/**
 * A security-role-ref of an enterprise bean.
 */
public class SecurityRoleRefMBeanImpl implements SecurityRoleRefMBean {
  private String description;
  private String roleLink;
  private String roleName;

  public String getDescription() { return description; }

  public void setDescription(String value) { description = value; }

  public String getRoleLink() { return roleLink; }

  public void setRoleLink(String value) { roleLink = value; }

  public String getRoleName() { return roleName; }

  public void setRoleName(String value) { roleName = value; }
}
