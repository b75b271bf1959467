package weblogic.management;

/**
 * A management operation that failed on one or more servers.
 */
public class DistributedManagementException extends ManagementException {

  public DistributedManagementException(String msg) {
    super(msg);
  }

  public DistributedManagementException(String msg, Throwable nested) {
    super(msg, nested);
  }
}
