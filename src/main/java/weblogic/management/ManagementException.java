/*
 * Base failure of the management model; its constructors pass a message, a nested throwable or
 * both to NestedException.
 */
package weblogic.management;

import weblogic.utils.NestedException;

/**
 * A failure in the management model.
 */
public class ManagementException extends NestedException {

  public ManagementException(String msg) {
    super(msg);
  }

  public ManagementException(String msg, Throwable nested) {
    super(msg, nested);
  }

  public ManagementException(Throwable nested) {
    super(nested);
  }
}
