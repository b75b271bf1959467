package weblogic.management;

/**
 * A failure while deploying an application on a server.
 */
public class DeploymentException extends ManagementException {

  public DeploymentException(String msg) {
    super(msg);
  }

  public DeploymentException(Throwable nested) {
    super(nested);
  }

  public DeploymentException(String msg, Throwable nested) {
    super(msg, nested);
  }
}
