package weblogic.management.descriptors.weblogic;

/**
 * The server-specific settings of an entity bean.
 */
public interface EntityDescriptorMBean {
  public PersistenceMBean getPersistence();

  public void setPersistence(PersistenceMBean value);
}
