package com.bea.security.providers.xacml.store.ldap;

import com.bea.security.xacml.PolicyStoreException;

/**
 * An LDAP operation of a policy store failed; carries the directory's exception.
 */
public class LDAPException extends PolicyStoreException {

  public LDAPException(netscape.ldap.LDAPException cause) {
    super(cause);
  }
}
