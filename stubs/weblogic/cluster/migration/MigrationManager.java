package weblogic.cluster.migration;

import java.util.HashSet;
import java.util.Set;

import weblogic.management.configuration.MigratableTargetMBean;
import weblogic.management.configuration.ServerMBean;

/**
 * Stand-in for a server's migration manager: it records which migratable targets are active
 * on its server. No migratable services run here, so activating and deactivating only
 * change that record (and refuse a target already active, or not active, here).
 */
public class MigrationManager implements RemoteMigrationControl {

  private final String serverName;
  private final Set active = new HashSet();

  public MigrationManager(String serverName) {
    this.serverName = serverName;
  }

  public synchronized void activateTarget(MigratableTargetMBean target)
    throws MigrationException
  {
    if (!active.add(target.getObjectName())) {
      throw new MigrationException(target.getName() + " is already active on " + serverName);
    }
  }

  public synchronized void deactivateTarget(MigratableTargetMBean target,
                                            ServerMBean destination)
    throws MigrationException
  {
    if (!active.remove(target.getObjectName())) {
      throw new MigrationException(target.getName() + " is not active on " + serverName);
    }
  }
}
