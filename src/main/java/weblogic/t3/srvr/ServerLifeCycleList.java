package weblogic.t3.srvr;

import weblogic.server.FailedStateCallback;
import weblogic.server.ServerLifeCycle;
import weblogic.server.ServerLifecycleException;
import weblogic.server.SuspendCompletedCallback;

/**
 * Manages a list of server subsystems for the server.<p>
 *
 * @see weblogic.server.ServerLifeCycle
 */
class ServerLifeCycleList implements ServerLifeCycle {

    private ServerLifeCycle[] serviceList;

    /**
     * Layered the server subsystems on top of each other, in the order
     * specified in the given input list.
     *
     * @param subSystemList array that contains a list of subsystems to startup
     */
    public ServerLifeCycleList(String[] subSystemList) {
        // Entries are created in the order given, and that order defines the startup order used
        // below.
        serviceList = new ServerLifeCycle[subSystemList.length];
        for (int lcv=0; lcv < subSystemList.length; lcv++) {
            try {
                // Each name must be a class visible to this class's loader and must have a public
                // no-argument constructor. Any failure is rethrown as an AssertionError, so one
                // bad name aborts building the whole list.
                Class serviceClass = Class.forName(subSystemList[lcv]);
                Object service = serviceClass.newInstance();
                try {
                    serviceList[lcv] = (ServerLifeCycle)service;
                } catch (ClassCastException cce) {
                    throw new weblogic.utils.AssertionError(
                        "ServerLifeCycle class " +
                        subSystemList[lcv] +
                        " doesn't implement ServerLifeCycle", cce);
                }
            } catch (ClassNotFoundException cnfe) {
                throw new weblogic.utils.AssertionError(
                    "ServerLifeCycle class " +
                    subSystemList[lcv] +
                    " not found", cnfe);
            } catch (InstantiationException ie) {
                throw new weblogic.utils.AssertionError(
                    "ServerLifeCycle class " +
                    subSystemList[lcv] +
                    " can't be instantiated", ie);
            } catch (IllegalAccessException iae) {
                throw new weblogic.utils.AssertionError(
                    "ServerLifeCycle class " +
                    subSystemList[lcv] +
                    " doesn't hava public constructor", iae);
            }
        }
    }

    /**
     * Forces all the layered server subsystems to immediately stop.
     *
     */
    public void forceSuspend() throws ServerLifecycleException {
        // shutdown in reverse order of startup
        for (int i = serviceList.length-1; i >= 0; --i) {
            // Reverse order stops later layers before the layers they were started on. An
            // exception ends the loop, so earlier entries are not force-suspended.
            serviceList[i].forceSuspend();
        }
    }

    /**
     * Matches only the exact runtime class name, not superclasses or interfaces. Returns the first
     * match, or null if none.
     */
    ServerLifeCycle getService(String serviceClassName) {
        for (int x=0; x<serviceList.length; x++) {
            ServerLifeCycle s = serviceList[x];
            s.getClass().getName();
            if (s.getClass().getName().equals(serviceClassName)) {
                return s;
            }
        }
        return null;
    }

    /**
     * Get the size of single-dimension array of layered subsystems.
     *
     * @return size of single-dimension array of layered subsystems
     */
    public int getSrvrSubsystemListSz() {
        return serviceList.length;
    }
    
    /**
     * Intializes  the list of layered server subsystems.
     *
     */
    public void initialize(FailedStateCallback callback)
    throws ServerLifecycleException {
        for (int x=0; x<serviceList.length; x++) {
            // Runs in list order with the same callback for every subsystem. A failure leaves the
            // later subsystems uninitialized.
            serviceList[x].initialize(callback);
        }
    }
    
    /**
     * Sends a notice to the list of layered server subsystems to prepare
     * for an impending suspend of the server.
     *
     */
    public void prepareToSuspend(SuspendCompletedCallback callback)
    throws ServerLifecycleException {
        // prepare in reverse order of startup
        for (int i = serviceList.length-1; i >= 0; --i) {
            // Every subsystem receives the same callback. An exception skips the earlier entries.
            serviceList[i].prepareToSuspend(callback);
        }
    }

    /**
     * Resumes the list of layered server subsystems.
     *
     */
    public void resume() throws ServerLifecycleException {
        for (int x=0; x<serviceList.length; x++) {
            // Resumes in startup order, the opposite of suspend.
            serviceList[x].resume();
        }
    }

    /**
     * Shuts down the list of layered server subsystems.
     *
     */
    public void shutdown() throws ServerLifecycleException {
        // shutdown in reverse order of startup
        for (int i = serviceList.length-1; i >= 0; --i) {
            serviceList[i].shutdown();
        }
    }
}
