package weblogic.management.configuration;

/**
 * A group of services that runs on one server at a time and can be moved to another.
 */
public interface MigratableTargetMBean extends TargetMBean {

  /**
   * The server that hosts the target when nothing has moved it.
   */
  ServerMBean getUserPreferredServer();

  void setUserPreferredServer(ServerMBean server);

  /**
   * The servers the target may move to: the constrained candidates, or with none the members
   * of the preferred server's cluster.
   */
  ServerMBean[] getAllCandidateServers();

  ServerMBean[] getConstrainedCandidateServers();

  void setConstrainedCandidateServers(ServerMBean[] servers);
}
