package weblogic.t3.srvr;

import weblogic.server.ServerService;
import weblogic.server.ServiceFailureException;

/**
 * Manages a list of server services. Services are instantiated in the
 * order given, started in that order and stopped in reverse order.
 */
final class ServerServiceList implements ServerService {

    private ServerService[] serviceList;

    public ServerServiceList(String[] serviceNameList) {
        // Each name needs a public no-argument constructor and must implement ServerService. Any
        // failure becomes an AssertionError and aborts construction.
        serviceList = new ServerService[serviceNameList.length];
        for (int x=0; x<serviceNameList.length; x++) {
            try {
                Class serviceClass = Class.forName(serviceNameList[x]);
                Object service = serviceClass.newInstance();
                try {
                    serviceList[x] = (ServerService)service;
                } catch (ClassCastException cce) {
                    throw new weblogic.utils.AssertionError(
                        "ServerService class " +
                        serviceNameList[x] +
                        " doesn't implement ServerService", cce);
                }
            } catch (ClassNotFoundException cnfe) {
                throw new weblogic.utils.AssertionError(
                    "ServerService class " +
                        serviceNameList[x] +
                        " not found", cnfe);
            } catch (InstantiationException ie) {
                throw new weblogic.utils.AssertionError(
                    "ServerService class " +
                        serviceNameList[x] +
                        " can't be instantiated", ie);
            } catch (IllegalAccessException iae) {
                throw new weblogic.utils.AssertionError(
                    "ServerService class " +
                        serviceNameList[x] +
                        " doesn't hava public constructor", iae);
            }
        }
    }

    /**
     * Matches only the exact runtime class name. Returns the first match, or null if none.
     */
    ServerService getService(String serviceClassName) {
        for (int x=0; x<serviceList.length; x++) {
            ServerService s = serviceList[x];
            s.getClass().getName();
            if (s.getClass().getName().equals(serviceClassName)) {
                return s;
            }
        }
        return null;
    }

    /**
     * Initializes every service in the list, in order.
     */
    public void initialize() throws ServiceFailureException {
        for (int x=0; x<serviceList.length; x++) {
            // A failure stops the loop, so later services are never initialized.
            serviceList[x].initialize();
        }
    }
    /**
     * Shuts down every service in the list.
     */
    public void shutdown() {
        // shutdown in reverse order of startup
        for (int i = serviceList.length-1; i >= 0; --i) {
            // Declares no checked exception, but a runtime exception here skips the earlier
            // services.
            serviceList[i].shutdown();
        }
    }

    /**
     * Starts every service in the list, in order.
     */
    public void start() throws ServiceFailureException {
        for (int x=0; x<serviceList.length; x++) {
            // Starts in list order. A failure leaves later services unstarted.
            serviceList[x].start();
        }
    }

    /**
     * Suspends every service in the list.
     */
    public void suspend() throws ServiceFailureException {
        // Suspend in reverse order of startup.
        for (int i=serviceList.length-1; i>=0; i--) {
            // A failure leaves the earlier services still running.
            serviceList[i].suspend();
        }
    }
}
