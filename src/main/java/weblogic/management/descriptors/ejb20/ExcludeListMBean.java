package weblogic.management.descriptors.ejb20;

/**
 * The exclude-list: methods no one may call.
 */
public interface ExcludeListMBean {
  public String getDescription();
  public void setDescription(String value);
  public weblogic.management.descriptors.ejb11.MethodMBean[] getMethods();
  public void addMethod(weblogic.management.descriptors.ejb11.MethodMBean value);
}
