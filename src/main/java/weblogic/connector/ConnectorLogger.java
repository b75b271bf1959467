/*
 * Logs connector-container errors at Error severity, each as one sentence built from its arguments
 * and handed to a new Loggable.
 */
package weblogic.connector;

import weblogic.logging.Loggable;

/**
 * Messages of the connector container.
 */
public class ConnectorLogger {

  public static void logDDProcessingError(String file, String jndiName, String error) {
    new Loggable("Error", "Error processing the descriptor " + file
                 + " of the resource adapter " + jndiName + ": " + error).log();
  }

  public static void logCloseConnectionError(String txLevel) {
    new Loggable("Error", "Error closing a resource adapter connection ("
                 + txLevel + ").").log();
  }

  public static void logRegisterXAResourceError(String pool, String msg) {
    // The pool name and the transaction manager's message are joined into the text as given.
    new Loggable("Error", "Error registering the XA resource of connection pool " + pool
                 + " with the transaction manager: " + msg).log();
  }
}
