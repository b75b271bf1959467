/*
 * Mutable root holder in which every property is a field that starts null, including the
 * enterprise-beans and assembly-descriptor children. A new jar therefore has neither child until
 * its setter is called. Setters store the given object itself, so later changes made through that
 * child are visible from this root.
 */
package weblogic.management.descriptors.ejb11;

/**
 * The root of an ejb-jar descriptor.
 */
public class EJBJarMBeanImpl implements EJBJarMBean {
  private String description;
  private String displayName;
  private String largeIcon;
  private String smallIcon;
  private String ejbClientJar;
  private EnterpriseBeansMBean enterpriseBeans;
  private AssemblyDescriptorMBean assemblyDescriptor;

  public String getDescription() { return description; }

  public void setDescription(String value) { description = value; }

  public String getDisplayName() { return displayName; }

  public void setDisplayName(String value) { displayName = value; }

  public String getLargeIcon() { return largeIcon; }

  public void setLargeIcon(String value) { largeIcon = value; }

  public String getSmallIcon() { return smallIcon; }

  public void setSmallIcon(String value) { smallIcon = value; }

  public String getEJBClientJar() { return ejbClientJar; }

  public void setEJBClientJar(String value) { ejbClientJar = value; }

  /**
   * Returns null until setEnterpriseBeans has been called, because no empty container is created
   * on demand.
   */
  public EnterpriseBeansMBean getEnterpriseBeans() { return enterpriseBeans; }

  public void setEnterpriseBeans(EnterpriseBeansMBean value) { enterpriseBeans = value; }

  public AssemblyDescriptorMBean getAssemblyDescriptor() { return assemblyDescriptor; }

  public void setAssemblyDescriptor(AssemblyDescriptorMBean value) { assemblyDescriptor = value; }
}
