/*
 * Stores an entity bean's persistence element in one field, null until setPersistence is called.
 */
package weblogic.management.descriptors.weblogic;

public class EntityDescriptorMBeanImpl implements EntityDescriptorMBean {
  private PersistenceMBean persistence;

  public PersistenceMBean getPersistence() { return persistence; }

  public void setPersistence(PersistenceMBean value) { persistence = value; }
}
