package weblogic.cluster.migration;

import java.rmi.Remote;
import java.rmi.RemoteException;

import weblogic.management.configuration.MigratableTargetMBean;
import weblogic.management.configuration.ServerMBean;

/**
 * The migration manager of a server, called remotely by the admin server's coordinator.
 */
public interface RemoteMigrationControl extends Remote {

  /**
   * Starts the target's services on this server.
   */
  void activateTarget(MigratableTargetMBean target) throws RemoteException, MigrationException;

  /**
   * Stops the target's services on this server, as it moves to destination.
   */
  void deactivateTarget(MigratableTargetMBean target, ServerMBean destination)
    throws RemoteException, MigrationException;
}
