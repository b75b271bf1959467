/*
 * Root of the descriptor tree. It has string properties for the jar's description, display name,
 * icons and client jar, plus single references to the enterprise-beans container and the assembly
 * descriptor, each replaced whole by its setter.
 */
package weblogic.management.descriptors.ejb11;

/**
 * The root of an ejb-jar descriptor.
 */
public interface EJBJarMBean {
  public String getDescription();
  public void setDescription(String value);
  public String getDisplayName();
  public void setDisplayName(String value);
  public String getLargeIcon();
  public void setLargeIcon(String value);
  public String getSmallIcon();
  public void setSmallIcon(String value);
  public String getEJBClientJar();
  public void setEJBClientJar(String value);
  public EnterpriseBeansMBean getEnterpriseBeans();
  public void setEnterpriseBeans(EnterpriseBeansMBean value);
  public AssemblyDescriptorMBean getAssemblyDescriptor();
  public void setAssemblyDescriptor(AssemblyDescriptorMBean value);
}
