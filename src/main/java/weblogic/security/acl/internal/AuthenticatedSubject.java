package weblogic.security.acl.internal;

/**
 * The identity code runs as.
 */
public final class AuthenticatedSubject {

  private final String name;

  public AuthenticatedSubject(String name) {
    this.name = name;
  }

  public String toString() {
    return name;
  }
}
