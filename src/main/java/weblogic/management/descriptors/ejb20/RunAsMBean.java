package weblogic.management.descriptors.ejb20;

/**
 * The run-as of a security-identity.
 */
public interface RunAsMBean {
  public String getDescription();
  public void setDescription(String value);
  public String getRoleName();
  public void setRoleName(String value);
}
