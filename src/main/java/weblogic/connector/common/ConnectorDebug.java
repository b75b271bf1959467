package weblogic.connector.common;

/**
 * Debug switch of the connector container: -Dweblogic.debug.DebugConnectorXAResource=true
 * prints the transaction steps of the connection pools.
 */
public class ConnectorDebug {

  public static boolean debugConnectorXAResource =
    Boolean.getBoolean("weblogic.debug.DebugConnectorXAResource");

  public static void debug(String pool, String msg) {
    System.out.println("<Debug> <Connector> <" + pool + "> " + msg);
  }
}
