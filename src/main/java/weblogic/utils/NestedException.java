/*
 * A checked exception whose wrapped exception is kept in the standard Throwable cause chain, so
 * getNestedException returns exactly what getCause does.
 */
package weblogic.utils;

/**
 * A checked exception that carries the exception it wraps.
 */
public class NestedException extends Exception {

    public NestedException() {
        super();
    }

    public NestedException(String msg) {
        super(msg);
    }

    public NestedException(Throwable nested) {
        super(nested);
    }

    public NestedException(String msg, Throwable nested) {
        super(msg, nested);
    }

    public Throwable getNestedException() {
        return getCause();
    }
}
