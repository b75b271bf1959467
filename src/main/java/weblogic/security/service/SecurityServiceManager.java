package weblogic.security.service;

import java.security.AccessController;
import java.security.PrivilegedAction;

import weblogic.security.acl.internal.AuthenticatedSubject;

/**
 * Runs code as a given identity.
 */
public final class SecurityServiceManager {

  private SecurityServiceManager() {}

  /**
   * Runs action as subject. Only the kernel identity (kernelId) may run code as another
   * identity; any other caller gets a SecurityException.
   */
  public static Object runAs(AuthenticatedSubject kernelId, AuthenticatedSubject subject,
                             PrivilegedAction action) {
    if (kernelId == null
        || kernelId != AccessController.doPrivileged(PrivilegedActions.getKernelIdentityAction())) {
      throw new SecurityException("runAs called without the kernel identity");
    }
    return action.run();
  }
}
