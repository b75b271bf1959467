package weblogic.security.service;

/**
 * A service of a security realm, found through SecurityServiceManager by its type.
 */
public interface SecurityService {

  /**
   * The kinds of security services.
   */
  final class ServiceType {

    public static final ServiceType SSLMANAGER = new ServiceType("SSLManager");

    private final String name;

    private ServiceType(String name) {
      this.name = name;
    }

    public String toString() {
      return name;
    }
  }
}
