package weblogic.ldap;

/**
 * Told of changes to entries of the embedded LDAP server.
 */
public interface EmbeddedLDAPChangeListener {

  public void entryChanged(EmbeddedLDAPChange change);
}
