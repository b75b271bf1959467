package weblogic.management;

/**
 * An error raised while a management bean was accessed, with the error or exception behind it.
 */
public class ManagementError extends Error {

  private final Throwable nested;

  public ManagementError(String msg, Throwable nested) {
    super(msg);
    this.nested = nested;
  }

  public Throwable getNestedError() {
    return nested;
  }
}
