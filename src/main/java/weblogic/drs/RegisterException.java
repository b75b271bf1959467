package weblogic.drs;

import weblogic.utils.NestedException;

/**
 * A slave could not be registered.
 */
public class RegisterException extends NestedException {

  public RegisterException(String msg) {
    super(msg);
  }
}
