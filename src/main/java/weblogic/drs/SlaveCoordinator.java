package weblogic.drs;

/**
 * The master side of data replication, as its slaves see it.
 */
public interface SlaveCoordinator {

  /**
   * Registers a slave that holds data up to version; newer updates are sent to it.
   */
  void registerSlave(Version version, Slave slave) throws RegisterException;

  void unregisterSlave(DataIdentifier id, Slave slave) throws UpdateNotFoundException;

  void notifyPrepareSuccess(Version version, Slave slave) throws NotificationException;

  void notifyPrepareFailure(Version version, Slave slave, Exception reason)
    throws NotificationException;

  void notifyCommitSuccess(Version version, Slave slave) throws NotificationException;

  void notifyCommitFailure(Version version, Slave slave, Exception reason)
    throws NotificationException;
}
