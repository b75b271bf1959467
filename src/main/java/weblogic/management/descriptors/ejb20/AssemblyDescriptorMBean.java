package weblogic.management.descriptors.ejb20;

/**
 * The EJB 2.0 assembly-descriptor: adds the exclude-list.
 */
public interface AssemblyDescriptorMBean extends weblogic.management.descriptors.ejb11.AssemblyDescriptorMBean {
  public ExcludeListMBean getExcludeList();
  public void setExcludeList(ExcludeListMBean value);
}
