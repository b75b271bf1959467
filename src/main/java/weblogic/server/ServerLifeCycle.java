package weblogic.server;

/**
 * A subsystem that takes part in the server's life cycle.
 */
public interface ServerLifeCycle {

    void initialize(FailedStateCallback callback) throws ServerLifecycleException;

    void prepareToSuspend(SuspendCompletedCallback callback) throws ServerLifecycleException;

    void forceSuspend() throws ServerLifecycleException;

    void resume() throws ServerLifecycleException;

    void shutdown() throws ServerLifecycleException;
}
