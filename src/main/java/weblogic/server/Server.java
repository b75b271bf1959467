package weblogic.server;

import weblogic.management.Admin;
import weblogic.management.configuration.ServerMBean;

/**
 * The running server.
 */
public final class Server {

  private Server() {}

  /**
   * This server's configuration.
   */
  public static ServerMBean getConfig() {
    return Admin.getInstance().getLocalServer();
  }
}
