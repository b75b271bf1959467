/*
 * Opens a JMX connector to the URL through T3Connection with the given credentials, and wraps it
 * with the server name in a CommoMBeanServer. A failed connect becomes a JMException naming the
 * URL, with the IOException as its cause.
 */
package weblogic.management.commo;

import java.io.IOException;

import javax.management.JMException;
import javax.management.remote.JMXConnector;

import weblogic.management.remote.T3Connection;

/**
 * Connects the model MBean (Commo) tool to a server.
 */
public class Config {

  private Config() {}

  public static CommoMBeanServer getMBeanServer(String serverName, String url, String username,
                                                String password) throws JMException
  {
    try {
      JMXConnector c = T3Connection.connect(url, username, password);
      return new CommoMBeanServer(serverName, c);
    } catch (IOException e) {
      JMException je = new JMException("Cannot connect to " + url + ": " + e);
      je.initCause(e);
      throw je;
    }
  }
}
