package weblogic.management.runtime;

/**
 * A migration of a migratable target failed.
 */
public class MigrationException extends Exception {

  public MigrationException(String msg) {
    super(msg);
  }

  public MigrationException(String msg, Throwable cause) {
    super(msg, cause);
  }
}
