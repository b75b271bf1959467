package weblogic.cluster.migration;

/**
 * A server could not activate or deactivate a migratable target.
 */
public class MigrationException extends Exception {

  public MigrationException(String msg) {
    super(msg);
  }
}
