package weblogic.management;

/**
 * A management bean could not be created.
 */
public class MBeanCreationException extends ManagementException {

  public MBeanCreationException(String msg) {
    super(msg);
  }

  public MBeanCreationException(String msg, Throwable nested) {
    super(msg, nested);
  }
}
