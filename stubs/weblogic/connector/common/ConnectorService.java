package weblogic.connector.common;

/**
 * Stands in for the connector container's licence check. No licence can be had here, so this
 * process is never valid for the connector container: the check always refuses.
 */
public final class ConnectorService {

  private ConnectorService() {}

  public static boolean isValidProcess() {
    return false;
  }
}
