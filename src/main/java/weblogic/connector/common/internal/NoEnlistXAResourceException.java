package weblogic.connector.common.internal;

import javax.resource.ResourceException;

/**
 * Thrown by a resource adapter's ManagedConnection.getXAResource() to mark its connections as
 * not to be enlisted in transactions.
 */
public class NoEnlistXAResourceException extends ResourceException {

  public NoEnlistXAResourceException(String msg) {
    super(msg);
  }
}
