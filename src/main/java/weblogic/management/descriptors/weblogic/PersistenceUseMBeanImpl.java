/*
 * Stores the three strings naming an entity bean's persistence type: its identifier, version and
 * storage path. Each starts null, and the setters keep whatever is passed, null included.
 */
package weblogic.management.descriptors.weblogic;

public class PersistenceUseMBeanImpl implements PersistenceUseMBean {
  private String typeIdentifier;
  private String typeVersion;
  private String typeStorage;

  public String getTypeIdentifier() { return typeIdentifier; }

  public void setTypeIdentifier(String value) { typeIdentifier = value; }

  public String getTypeVersion() { return typeVersion; }

  public void setTypeVersion(String value) { typeVersion = value; }

  public String getTypeStorage() { return typeStorage; }

  public void setTypeStorage(String value) { typeStorage = value; }
}
