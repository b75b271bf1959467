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
}
