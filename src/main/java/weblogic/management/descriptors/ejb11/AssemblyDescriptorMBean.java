/*
 * Describes an assembly descriptor as three growing collections: container transactions, method
 * permissions and security roles. Each is read back as an array and extended one element at a time
 * through its add method.
 */
package weblogic.management.descriptors.ejb11;

/**
 * The assembly-descriptor of an ejb-jar.
 */
public interface AssemblyDescriptorMBean {
  public ContainerTransactionMBean[] getContainerTransactions();
  public void addContainerTransaction(ContainerTransactionMBean value);
  public MethodPermissionMBean[] getMethodPermissions();
  public void addMethodPermission(MethodPermissionMBean value);
  public SecurityRoleMBean[] getSecurityRoles();
  public void addSecurityRole(SecurityRoleMBean value);
}
