package weblogic.management.descriptors.ejb11;

/**
 * A security-role of the assembly descriptor.
 */
public interface SecurityRoleMBean {
  public String getDescription();
  public void setDescription(String value);
  public String getRoleName();
  public void setRoleName(String value);
}
