/*
 * Holds an optional description, which starts null, and two ArrayLists, of role names and of
 * methods, that start empty and grow in call order. Each getter copies its list into a new array,
 * so callers cannot alter the stored lists through it.
 */
package weblogic.management.descriptors.ejb11;

import java.util.ArrayList;
import java.util.List;

/**
 * A method-permission: roles allowed to call the methods.
 */
public class MethodPermissionMBeanImpl implements MethodPermissionMBean {
  private String description;
  private List roleNames = new ArrayList();
  private List methods = new ArrayList();

  public String getDescription() { return description; }

  public void setDescription(String value) { description = value; }

  public String[] getRoleNames() {
    return (String[]) roleNames.toArray(new String[roleNames.size()]);
  }

  public void addRoleName(String value) { roleNames.add(value); }

  public MethodMBean[] getMethods() {
    return (MethodMBean[]) methods.toArray(new MethodMBean[methods.size()]);
  }

  public void addMethod(MethodMBean value) { methods.add(value); }
}
