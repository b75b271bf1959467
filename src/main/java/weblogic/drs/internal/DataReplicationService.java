package weblogic.drs.internal;

import weblogic.drs.SlaveCoordinator;

/**
 * Gives the slaves of this server their coordinator: the domain's replication master, which
 * runs in this process (the admin server).
 */
public final class DataReplicationService {

  private static SlaveCoordinator coordinator;

  private DataReplicationService() {}

  public static synchronized SlaveCoordinator getDataReplicationService() {
    if (coordinator == null) {
      coordinator = new ApplicationsMaster();
    }
    return coordinator;
  }
}
