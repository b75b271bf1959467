/*
 * Holds the three assembly-descriptor collections in ArrayLists that start empty, so every getter
 * returns an array of length zero before any add. Add methods append in call order and accept
 * duplicates and null, and getters return elements in that same order.
 */
package weblogic.management.descriptors.ejb11;

import java.util.ArrayList;
import java.util.List;

/**
 * The assembly-descriptor of an ejb-jar.
 */
public class AssemblyDescriptorMBeanImpl implements AssemblyDescriptorMBean {
  private List containerTransactions = new ArrayList();
  private List methodPermissions = new ArrayList();
  private List securityRoles = new ArrayList();

  public ContainerTransactionMBean[] getContainerTransactions() {
    // toArray fills a freshly sized array on each call, so callers get a new array whose changes
    // never reach the list.
    return (ContainerTransactionMBean[]) containerTransactions.toArray(new ContainerTransactionMBean[containerTransactions.size()]);
  }

  public void addContainerTransaction(ContainerTransactionMBean value) { containerTransactions.add(value); }

  public MethodPermissionMBean[] getMethodPermissions() {
    return (MethodPermissionMBean[]) methodPermissions.toArray(new MethodPermissionMBean[methodPermissions.size()]);
  }

  public void addMethodPermission(MethodPermissionMBean value) { methodPermissions.add(value); }

  public SecurityRoleMBean[] getSecurityRoles() {
    return (SecurityRoleMBean[]) securityRoles.toArray(new SecurityRoleMBean[securityRoles.size()]);
  }

  public void addSecurityRole(SecurityRoleMBean value) { securityRoles.add(value); }
}
