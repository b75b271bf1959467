package weblogic.management.descriptors.weblogic;

/**
 * The persistence type an entity bean uses: identifier, version and storage path.
 */
public interface PersistenceUseMBean {
  public String getTypeIdentifier();

  public void setTypeIdentifier(String value);

  public String getTypeVersion();

  public void setTypeVersion(String value);

  public String getTypeStorage();

  public void setTypeStorage(String value);
}
