/*
 * Forwards each of its three constructors unchanged to NestedException, so an instance carries a
 * message, a wrapped throwable, or both.
 */
package weblogic.server;

import weblogic.utils.NestedException;

public class ServerLifecycleException extends NestedException {

    public ServerLifecycleException(String msg) {
        super(msg);
    }

    public ServerLifecycleException(Throwable nested) {
        super(nested);
    }

    public ServerLifecycleException(String msg, Throwable nested) {
        super(msg, nested);
    }
}
