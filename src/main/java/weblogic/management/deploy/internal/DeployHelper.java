/*
 * Collects the names of the servers an application is deployed to by walking each component's
 * targets. A cluster target is expanded by scanning all Server admin beans for those whose cluster
 * has the target's name. Any other target contributes its own name.
 */
package weblogic.management.deploy.internal;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import weblogic.management.Admin;
import weblogic.management.configuration.ApplicationMBean;
import weblogic.management.configuration.ClusterMBean;
import weblogic.management.configuration.ComponentMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.configuration.TargetMBean;

public final class DeployHelper {

  private DeployHelper() {}

  /**
   * The names of the servers the application's components are targeted at, clusters
   * expanded to their servers.
   */
  public static Set getAllServerTargets(ApplicationMBean app) {
    // A set, so a server reached through several components, or through a cluster and directly,
    // appears once.
    Set names = new HashSet();
    ComponentMBean[] comps = app.getComponents();
    for (int i = 0; i < comps.length; i++) {
      TargetMBean[] targets = comps[i].getTargets();
      for (int j = 0; j < targets.length; j++) {
        if (targets[j] instanceof ClusterMBean) {
          Set servers = Admin.getInstance().getAdminMBeanHome().getMBeansByType("Server");
          for (Iterator it = servers.iterator(); it.hasNext();) {
            ServerMBean s = (ServerMBean) it.next();
            // Servers outside any cluster have a null cluster and are skipped.
            if (s.getCluster() != null && s.getCluster().getName().equals(targets[j].getName())) {
              names.add(s.getName());
            }
          }
        } else {
          names.add(targets[j].getName());
        }
      }
    }
    return names;
  }
}
