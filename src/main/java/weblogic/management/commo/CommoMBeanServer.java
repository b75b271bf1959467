/*
 * Pairs a server name with an open JMX connector. Each getConnection call asks the connector for
 * its MBeanServerConnection, and close shuts the connector down.
 */
package weblogic.management.commo;

import java.io.IOException;

import javax.management.MBeanServerConnection;
import javax.management.remote.JMXConnector;

/**
 * The MBeanServer of a server as the model MBean (Commo) tool reaches it.
 */
public class CommoMBeanServer {

  private final String serverName;
  private final JMXConnector connector;

  CommoMBeanServer(String serverName, JMXConnector connector) {
    this.serverName = serverName;
    this.connector = connector;
  }

  public String getServerName() {
    return serverName;
  }

  public MBeanServerConnection getConnection() throws IOException {
    return connector.getMBeanServerConnection();
  }

  public void close() throws IOException {
    connector.close();
  }
}
