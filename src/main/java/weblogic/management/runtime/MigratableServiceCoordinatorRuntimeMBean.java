package weblogic.management.runtime;

import weblogic.management.WebLogicMBean;
import weblogic.management.configuration.MigratableTargetMBean;
import weblogic.management.configuration.ServerMBean;

/**
 * Moves migratable targets between servers, on the admin server.
 */
public interface MigratableServiceCoordinatorRuntimeMBean extends WebLogicMBean {

  /**
   * Moves the target to the destination. sourceUp: the current host is running and is told
   * to deactivate the target first; destinationUp: the destination is running and is told to
   * activate it.
   */
  void migrate(MigratableTargetMBean target, ServerMBean destination, boolean sourceUp,
               boolean destinationUp) throws MigrationException;

  /**
   * As migrate, for a server's transaction recovery service.
   */
  void migrateJTA(MigratableTargetMBean target, ServerMBean destination, boolean sourceUp,
                  boolean destinationUp) throws MigrationException;
}
