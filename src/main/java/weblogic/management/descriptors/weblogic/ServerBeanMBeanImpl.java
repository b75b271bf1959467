/*
 * Keeps one bean's JNDI name and an entity descriptor created with the object, so
 * getEntityDescriptor never returns null.
 */
package weblogic.management.descriptors.weblogic;

public class ServerBeanMBeanImpl implements ServerBeanMBean {
  private String jndiName;
  private EntityDescriptorMBean entityDescriptor = new EntityDescriptorMBeanImpl();

  public String getJNDIName() { return jndiName; }

  public void setJNDIName(String value) { jndiName = value; }

  public EntityDescriptorMBean getEntityDescriptor() { return entityDescriptor; }
}
