package weblogic.server;

/**
 * A service of the server, created by class name, started in order and
 * stopped in reverse order.
 */
public interface ServerService {

    void initialize() throws ServiceFailureException;

    void start() throws ServiceFailureException;

    void suspend() throws ServiceFailureException;

    void shutdown();
}
