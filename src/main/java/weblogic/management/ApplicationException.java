package weblogic.management;

/**
 * An application that cannot be read or described.
 */
public class ApplicationException extends ManagementException {

  public ApplicationException(String msg) {
    super(msg);
  }

  public ApplicationException(String msg, Throwable nested) {
    super(msg, nested);
  }
}
