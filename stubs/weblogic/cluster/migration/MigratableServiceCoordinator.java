package weblogic.cluster.migration;

import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.Map;

import javax.management.MalformedObjectNameException;

import weblogic.management.WebLogicObjectName;
import weblogic.management.configuration.MigratableTargetMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.runtime.MigratableServiceCoordinatorRuntimeMBean;
import weblogic.management.runtime.MigrationException;
import weblogic.rmi.internal.StubInfo;

/**
 * Stand-in for the admin server's migration coordinator. It keeps which server hosts each
 * migratable target (at first its preferred server) and moves a target by telling the
 * current host's migration manager to deactivate it and the destination's to activate it,
 * each through a MigrationManager_814_WLStub; the manager of a server that is down is not
 * called, its record is changed directly. A move that fails part-way is undone.
 */
public class MigratableServiceCoordinator implements MigratableServiceCoordinatorRuntimeMBean {

  private final String name;
  private final WebLogicObjectName objectName;
  private final Map managers = new HashMap();
  private final Map hosts = new HashMap();

  public MigratableServiceCoordinator(String server, String domain)
    throws MalformedObjectNameException
  {
    name = server;
    objectName = new WebLogicObjectName(server, "MigratableServiceCoordinatorRuntime", domain);
  }

  public String getName() {
    return name;
  }

  public String getType() {
    return "MigratableServiceCoordinatorRuntime";
  }

  public WebLogicObjectName getObjectName() {
    return objectName;
  }

  /**
   * Hosts the target on its preferred server.
   */
  public synchronized void addTarget(MigratableTargetMBean target) {
    ServerMBean preferred = target.getUserPreferredServer();
    if (preferred == null) return;
    try {
      manager(preferred.getName()).activateTarget(target);
    } catch (weblogic.cluster.migration.MigrationException e) {
      return;
    }
    hosts.put(target.getObjectName(), preferred.getName());
  }

  public void migrate(MigratableTargetMBean target, ServerMBean destination, boolean sourceUp,
                      boolean destinationUp) throws MigrationException {
    move(target, destination, sourceUp, destinationUp);
  }

  public void migrateJTA(MigratableTargetMBean target, ServerMBean destination,
                         boolean sourceUp, boolean destinationUp) throws MigrationException {
    move(target, destination, sourceUp, destinationUp);
  }

  private synchronized void move(MigratableTargetMBean target, ServerMBean destination,
                                 boolean sourceUp, boolean destinationUp)
    throws MigrationException
  {
    String source = (String) hosts.get(target.getObjectName());
    if (destination.getName().equals(source)) {
      throw new MigrationException(target.getName() + " is already hosted by "
                                   + destination.getName());
    }
    RemoteMigrationControl from = source == null ? null : sourceUp ? stub(source) : manager(source);
    RemoteMigrationControl to = destinationUp ? stub(destination.getName())
      : manager(destination.getName());
    try {
      if (from != null) from.deactivateTarget(target, destination);
      try {
        to.activateTarget(target);
      } catch (Exception e) {
        if (from != null) manager(source).activateTarget(target);
        throw e;
      }
    } catch (weblogic.cluster.migration.MigrationException e) {
      throw new MigrationException(e.getMessage(), e);
    } catch (RemoteException e) {
      throw new MigrationException(e.getMessage(), e);
    }
    hosts.put(target.getObjectName(), destination.getName());
  }

  private MigrationManager manager(String server) {
    MigrationManager m = (MigrationManager) managers.get(server);
    if (m == null) {
      m = new MigrationManager(server);
      managers.put(server, m);
    }
    return m;
  }

  private RemoteMigrationControl stub(String server) {
    return new MigrationManager_814_WLStub(new StubInfo(
      new LocalRemoteReference(manager(server)), RemoteMigrationControl.class.getClassLoader(),
      new String[] {RemoteMigrationControl.class.getName()}));
  }
}
