/*
 * Plain holder for a role's description and name, both null until set. The setters store any
 * value, null included, without checks.
 */
package weblogic.management.descriptors.ejb11;

/**
 * A security-role of the assembly descriptor.
 */
public class SecurityRoleMBeanImpl implements SecurityRoleMBean {
  private String description;
  private String roleName;

  public String getDescription() { return description; }

  public void setDescription(String value) { description = value; }

  public String getRoleName() { return roleName; }

  public void setRoleName(String value) { roleName = value; }
}
