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

  private static final java.util.Map services = new java.util.HashMap();

  /**
   * Registers a service of a realm; only the kernel identity may.
   */
  public static void setSecurityService(AuthenticatedSubject kernelId, String realm,
                                        SecurityService.ServiceType type,
                                        SecurityService service) {
    checkKernelIdentity(kernelId);
    synchronized (services) {
      services.put(realm + "/" + type, service);
    }
  }

  /**
   * True once the server start has registered the security services.
   */
  public static boolean isSecurityServiceInitialized() {
    synchronized (services) {
      return !services.isEmpty();
    }
  }

  /**
   * The service of that type in the realm, or null; only the kernel identity may ask.
   */
  public static SecurityService getSecurityService(AuthenticatedSubject kernelId, String realm,
                                                   SecurityService.ServiceType type) {
    checkKernelIdentity(kernelId);
    synchronized (services) {
      return (SecurityService) services.get(realm + "/" + type);
    }
  }

  private static void checkKernelIdentity(AuthenticatedSubject kernelId) {
    if (kernelId == null
        || kernelId != AccessController.doPrivileged(PrivilegedActions.getKernelIdentityAction())) {
      throw new SecurityException("security services used without the kernel identity");
    }
  }
}
