package weblogic.t3.srvr;

import weblogic.management.configuration.ServerMBean;

/**
 * Something the server runs once at startup, for its configuration.
 */
abstract class ClassRunner {

    protected final ServerMBean server;

    ClassRunner(ServerMBean server) {
        this.server = server;
    }

    public abstract void run();
}
