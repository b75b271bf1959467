package weblogic.security.service;

import java.security.PrivilegedAction;

import weblogic.security.acl.internal.AuthenticatedSubject;

/**
 * Actions to be run under AccessController.doPrivileged.
 */
public final class PrivilegedActions {

  private static final AuthenticatedSubject kernelId = new AuthenticatedSubject("<kernel>");

  private static final PrivilegedAction kernelIdentityAction = new PrivilegedAction() {
    public Object run() {
      return kernelId;
    }
  };

  private PrivilegedActions() {}

  /**
   * The action that yields the server's own (kernel) identity.
   */
  public static PrivilegedAction getKernelIdentityAction() {
    return kernelIdentityAction;
  }
}
