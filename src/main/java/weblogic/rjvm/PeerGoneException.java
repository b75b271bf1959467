package weblogic.rjvm;

import java.io.IOException;

/**
 * The other end of a remote connection has gone away.
 */
public class PeerGoneException extends IOException {

  public PeerGoneException(String msg, Throwable cause) {
    super(msg, cause);
  }
}
