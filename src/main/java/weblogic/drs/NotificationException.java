package weblogic.drs;

import weblogic.utils.NestedException;

/**
 * The master could not be told of an outcome.
 */
public class NotificationException extends NestedException {

  public NotificationException(String msg) {
    super(msg);
  }
}
