package weblogic.management.descriptors.weblogic;

/**
 * The persistence element of an entity descriptor.
 */
public interface PersistenceMBean {
  public PersistenceUseMBean getPersistenceUse();

  public void setPersistenceUse(PersistenceUseMBean value);
}
