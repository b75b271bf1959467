package weblogic.management.descriptors.weblogic;

/**
 * The server-specific part of one enterprise bean: its JNDI name and entity settings.
 */
public interface ServerBeanMBean {
  public String getJNDIName();

  public void setJNDIName(String value);

  public EntityDescriptorMBean getEntityDescriptor();
}
