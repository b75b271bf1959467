/*
 * Extends the base assembly-descriptor with one exclude-list reference, held in a field that stays
 * null until setExcludeList is called.
 */
package weblogic.management.descriptors.ejb20;

/**
 * The EJB 2.0 assembly-descriptor: adds the exclude-list.
 */
public class AssemblyDescriptorMBeanImpl extends weblogic.management.descriptors.ejb11.AssemblyDescriptorMBeanImpl implements AssemblyDescriptorMBean {
  private ExcludeListMBean excludeList;

  public ExcludeListMBean getExcludeList() { return excludeList; }

  public void setExcludeList(ExcludeListMBean value) { excludeList = value; }
}
