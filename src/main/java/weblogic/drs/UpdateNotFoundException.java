package weblogic.drs;

import weblogic.utils.NestedException;

/**
 * No such slave or update is known to the master.
 */
public class UpdateNotFoundException extends NestedException {

  public UpdateNotFoundException(String msg) {
    super(msg);
  }
}
