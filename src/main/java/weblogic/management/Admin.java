package weblogic.management;

import weblogic.management.configuration.DomainMBean;
import weblogic.management.configuration.ServerMBean;

/**
 * The management view of this server: its domain, its own configuration and the homes of the
 * management beans. This server is the domain's admin server and runs its applications too.
 */
public final class Admin {

  private static Admin instance;

  private final DomainMBean domain;
  private final ServerMBean server;
  private final MBeanHome home;

  private Admin(DomainMBean domain, ServerMBean server, MBeanHome home) {
    this.domain = domain;
    this.server = server;
    this.home = home;
  }

  /**
   * Set by the server start once the configuration is read.
   */
  public static synchronized void initialize(DomainMBean domain, ServerMBean server,
                                             MBeanHome home) {
    instance = new Admin(domain, server, home);
  }

  public static synchronized Admin getInstance() {
    return instance;
  }

  public ServerMBean getLocalServer() {
    return server;
  }

  /**
   * This server's bean in the domain's configuration.
   */
  public ServerMBean getServer() {
    return server;
  }

  public MBeanHome getMBeanHome() {
    return home;
  }

  public MBeanHome getAdminMBeanHome() {
    return home;
  }

  public boolean isAdminServer() {
    return true;
  }

  public String getDomainName() {
    return domain.getName();
  }

  public String getServerName() {
    return server.getName();
  }

  public DomainMBean getActiveDomain() {
    return domain;
  }

  private String timestamp3 = System.getProperty("weblogic.management.pkpassword");

  /**
   * The URL of this (admin) server, given to the servers a Node Manager starts: its listen
   * address (127.0.0.1 if none) and listen port.
   */
  public String getAdminHttpUrl() {
    String addr = server.getListenAddress();
    if (addr == null || addr.length() == 0) addr = "127.0.0.1";
    return "http://" + addr + ":" + server.getListenPort();
  }

  /**
   * The passphrase of this server's private key (-Dweblogic.management.pkpassword), or null
   * for an unencrypted key.
   */
  public synchronized String getTimestamp3() {
    return timestamp3;
  }

  /**
   * Reads the passphrase again, so that a changed one is used for the next key.
   */
  public synchronized void updateTimestamp3() {
    timestamp3 = System.getProperty("weblogic.management.pkpassword");
  }
}
