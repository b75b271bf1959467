/*
 * Keeps a migratable target's configuration as attribute strings and turns them into server beans
 * on read, looking the names up in the shared home within this target's domain. Writing stores
 * only server names, so a server that is renamed or removed later drops out when read.
 * getAllCandidateServers combines the two attributes with cluster membership to decide which
 * servers may host the target.
 */
package weblogic.management.internal;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.management.InstanceNotFoundException;

import weblogic.management.MBeanHome;
import weblogic.management.configuration.ClusterMBean;
import weblogic.management.configuration.MigratableTargetMBean;
import weblogic.management.configuration.ServerMBean;

/**
 * A migratable target (type MigratableTarget) or a server's transaction recovery target
 * (type JTAMigratableTarget). Attributes: UserPreferredServer, ConstrainedCandidateServers
 * (server names, comma-separated).
 */
public class MigratableTargetMBeanImpl extends ConfigurationMBeanImpl
  implements MigratableTargetMBean
{
  /**
   * Resolves server names; its lookup throws for unknown names, which the getters treat as absent.
   */
  private final MBeanHome home;
  private final String domain;

  public MigratableTargetMBeanImpl(String domain, String name, String type, MBeanHome home) {
    super(name, type, domain, null);
    this.domain = domain;
    this.home = home;
  }

  public ServerMBean getUserPreferredServer() {
    String s = getAttribute("UserPreferredServer");
    // An unset attribute gives null without a lookup, and a name that no longer resolves also
    // gives null.
    if (s == null) return null;
    try {
      return (ServerMBean) home.getMBean(s.trim(), "Server", domain);
    } catch (InstanceNotFoundException e) {
      return null;
    }
  }

  public void setUserPreferredServer(ServerMBean server) {
    setAttribute("UserPreferredServer", server == null ? null : server.getName());
  }

  public ServerMBean[] getConstrainedCandidateServers() {
    List result = new ArrayList();
    String s = getAttribute("ConstrainedCandidateServers");
    // Blank or unset text yields no names. Otherwise the trimmed text is split at commas and the
    // spaces around them, so " s1 , s2" yields s1 and s2.
    String[] names = s == null || s.trim().length() == 0 ? new String[0]
      : s.trim().split("\\s*,\\s*");
    for (int i = 0; i < names.length; i++) {
      try {
        result.add(home.getMBean(names[i], "Server", domain));
      } catch (InstanceNotFoundException e) {
        // a server no longer in the domain is no candidate
      }
    }
    return (ServerMBean[]) result.toArray(new ServerMBean[0]);
  }

  public void setConstrainedCandidateServers(ServerMBean[] servers) {
    StringBuffer names = new StringBuffer();
    // Joins the names with bare commas, and the array must not be null. An empty array stores an
    // empty string, which reads back as no candidates.
    for (int i = 0; i < servers.length; i++) {
      if (i > 0) names.append(',');
      names.append(servers[i].getName());
    }
    setAttribute("ConstrainedCandidateServers", names.toString());
  }

  public ServerMBean[] getAllCandidateServers() {
    ServerMBean[] constrained = getConstrainedCandidateServers();
    // The constrained servers take priority whenever at least one of them still resolves.
    if (constrained.length > 0) return constrained;
    List result = new ArrayList();
    ServerMBean preferred = getUserPreferredServer();
    ClusterMBean cluster = preferred == null ? null : preferred.getCluster();
    if (cluster != null) {
      for (Iterator it = home.getMBeansByType("Server", domain).iterator(); it.hasNext();) {
        ServerMBean s = (ServerMBean) it.next();
        // Clusters are matched by identity, so only servers that point at the same cluster bean as
        // the preferred server count, in the home's registration order.
        if (s.getCluster() == cluster) result.add(s);
      }
    } else if (preferred != null) {
      result.add(preferred);
    }
    return (ServerMBean[]) result.toArray(new ServerMBean[0]);
  }
}
