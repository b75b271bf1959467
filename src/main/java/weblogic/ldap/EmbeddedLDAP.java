package weblogic.ldap;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import netscape.ldap.util.DN;

/**
 * The change notification of the embedded LDAP server: listeners register for the entries below
 * a base DN, and the server reports each change it has made.
 */
public class EmbeddedLDAP {

  // of Object [] { DN base, EmbeddedLDAPChangeListener }
  private static final List registrations = new ArrayList();

  /**
   * Registers the listener for changes of entries below baseDN.
   */
  public static void addChangeListener(String baseDN, EmbeddedLDAPChangeListener listener) {
    synchronized(registrations) {
      registrations.add(new Object [] { new DN(baseDN), listener });
    }
  }

  /**
   * Drops every registration, as when the server stops.
   */
  public static void removeAllChangeListeners() {
    synchronized(registrations) {
      registrations.clear();
    }
  }

  /**
   * Tells the listeners registered above the changed entry, in registration order.
   */
  public static void fireChange(EmbeddedLDAPChange change) {
    DN entry = new DN(change.getEntryName());
    List targets = new ArrayList();

    synchronized(registrations) {
      for (Iterator it = registrations.iterator(); it.hasNext(); ) {
        Object [] reg = (Object [])it.next();
        if (entry.isDescendantOf((DN)reg[0]))
          targets.add(reg[1]);
      }
    }
    for (Iterator it = targets.iterator(); it.hasNext(); )
      ((EmbeddedLDAPChangeListener)it.next()).entryChanged(change);
  }
}
