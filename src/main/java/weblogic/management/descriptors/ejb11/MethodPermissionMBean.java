package weblogic.management.descriptors.ejb11;

/**
 * A method-permission: roles allowed to call the methods.
 */
public interface MethodPermissionMBean {
  public String getDescription();
  public void setDescription(String value);
  public String[] getRoleNames();
  public void addRoleName(String value);
  public MethodMBean[] getMethods();
  public void addMethod(MethodMBean value);
}
