package weblogic.ldap;

/**
 * A change of one entry in the embedded LDAP server.
 * Change types: 1 add, 2 modify, 3 delete, 4 rename.
 */
public class EmbeddedLDAPChange {

  private final String entryName;
  private final int changeType;

  public EmbeddedLDAPChange(String entryName, int changeType) {
    this.entryName = entryName;
    this.changeType = changeType;
  }

  public String getEntryName() {
    return entryName;
  }

  public int getChangeType() {
    return changeType;
  }
}
