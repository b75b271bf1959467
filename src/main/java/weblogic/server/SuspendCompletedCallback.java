package weblogic.server;

/**
 * Told when a subsystem has finished preparing to suspend.
 */
public interface SuspendCompletedCallback {
}
