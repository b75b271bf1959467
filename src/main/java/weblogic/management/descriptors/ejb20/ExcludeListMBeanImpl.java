/*
 * Keeps an exclude-list's description and an ordered, add-only list of ejb11 method entries.
 */
package weblogic.management.descriptors.ejb20;

import java.util.ArrayList;
import java.util.List;

/**
 * The exclude-list: methods no one may call.
 */
public class ExcludeListMBeanImpl implements ExcludeListMBean {
  private String description;
  private List methods = new ArrayList();

  public String getDescription() { return description; }

  public void setDescription(String value) { description = value; }

  /**
   * Returns a new array of the methods in the order added; the list itself is never handed out.
   */
  public weblogic.management.descriptors.ejb11.MethodMBean[] getMethods() {
    return (weblogic.management.descriptors.ejb11.MethodMBean[]) methods.toArray(new weblogic.management.descriptors.ejb11.MethodMBean[methods.size()]);
  }

  public void addMethod(weblogic.management.descriptors.ejb11.MethodMBean value) { methods.add(value); }
}
