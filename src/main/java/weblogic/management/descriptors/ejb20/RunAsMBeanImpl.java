/*
 * Holds a run-as description and role name as two strings with plain accessors; both read null
 * until their setters run.
 */
package weblogic.management.descriptors.ejb20;

/**
 * The run-as of a security-identity.
 */
public class RunAsMBeanImpl implements RunAsMBean {
  private String description;
  private String roleName;

  public String getDescription() { return description; }

  public void setDescription(String value) { description = value; }

  public String getRoleName() { return roleName; }

  public void setRoleName(String value) { roleName = value; }
}
