package weblogic.rmi.extensions;

/**
 * A remote call failed for a reason the called method does not declare.
 */
public class RemoteRuntimeException extends RuntimeException {

  private final Throwable nested;

  public RemoteRuntimeException(String msg, Throwable nested) {
    super(msg + ": " + nested, nested);
    this.nested = nested;
  }

  public Throwable getNestedException() {
    return nested;
  }
}
