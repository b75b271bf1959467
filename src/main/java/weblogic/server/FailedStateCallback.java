package weblogic.server;

/**
 * Told when a subsystem fails during its life cycle.
 */
public interface FailedStateCallback {
}
