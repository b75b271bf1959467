package weblogic.management;

/**
 * A failure while undeploying an application on a server.
 */
public class UndeploymentException extends ManagementException {

  public UndeploymentException(String msg) {
    super(msg);
  }

  public UndeploymentException(Throwable nested) {
    super(nested);
  }
}
