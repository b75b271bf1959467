/*
 * Holds the persistence-use element of a persistence descriptor in a single field, null until set.
 */
package weblogic.management.descriptors.weblogic;

public class PersistenceMBeanImpl implements PersistenceMBean {
  private PersistenceUseMBean persistenceUse;

  public PersistenceUseMBean getPersistenceUse() { return persistenceUse; }

  public void setPersistenceUse(PersistenceUseMBean value) { persistenceUse = value; }
}
