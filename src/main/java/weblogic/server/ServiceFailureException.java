/*
 * Thrown by ServerService initialize, start and suspend; each constructor passes its message,
 * nested throwable or both unchanged to NestedException.
 */
package weblogic.server;

import weblogic.utils.NestedException;

public class ServiceFailureException extends NestedException {

    public ServiceFailureException(String msg) {
        super(msg);
    }

    public ServiceFailureException(Throwable nested) {
        super(nested);
    }

    public ServiceFailureException(String msg, Throwable nested) {
        super(msg, nested);
    }
}
