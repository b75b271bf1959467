/*
 * Renames an entity bean across an ejb-jar descriptor. It changes the ejb-name of each matching
 * entity element and of each method element under container transactions and method permissions.
 * Session and message-driven elements are not searched. A descriptor without an assembly
 * descriptor only gets the entity rename.
 */
package weblogic.marathon.ejb.utils;

import weblogic.management.descriptors.ejb11.ContainerTransactionMBean;
import weblogic.management.descriptors.ejb11.EJBJarMBean;
import weblogic.management.descriptors.ejb11.EntityMBean;
import weblogic.management.descriptors.ejb11.MethodMBean;
import weblogic.management.descriptors.ejb11.MethodPermissionMBean;
import weblogic.management.descriptors.toplevel.EJBDescriptorMBean;

/**
 * Changes that touch several elements of a descriptor.
 */
public class MBeanUtils {
  /**
   * Renames an entity bean and every method element of the assembly descriptor that names it.
   */
  public static void renameEntityBean(EJBDescriptorMBean desc, String oldName, String newName) {
    EJBJarMBean jar = desc.getEJBJarMBean();
    EntityMBean[] entities = jar.getEnterpriseBeans().getEntities();
    for (int i = 0; i < entities.length; i++) {
      // Every entity with the old name is renamed, not just the first. Comparing with
      // oldName.equals means a null oldName throws NullPointerException.
      if (oldName.equals(entities[i].getEJBName())) entities[i].setEJBName(newName);
    }
    if (jar.getAssemblyDescriptor() == null) return;
    ContainerTransactionMBean[] cts = jar.getAssemblyDescriptor().getContainerTransactions();
    for (int i = 0; i < cts.length; i++) rename(cts[i].getMethods(), oldName, newName);
    MethodPermissionMBean[] mps = jar.getAssemblyDescriptor().getMethodPermissions();
    for (int i = 0; i < mps.length; i++) rename(mps[i].getMethods(), oldName, newName);
  }

  /**
   * Renames method elements in place. Because equals is called on oldName, elements whose ejb-name
   * is null are left unchanged.
   */
  private static void rename(MethodMBean[] methods, String oldName, String newName) {
    for (int i = 0; i < methods.length; i++) {
      if (oldName.equals(methods[i].getEJBName())) methods[i].setEJBName(newName);
    }
  }
}
