package weblogic.utils;

/**
 * An internal error: thrown where the code meets a state it cannot be in.
 * Unchecked, so no throws clause names it.
 */
public class AssertionError extends Error {

    public AssertionError(String msg) {
        super(msg);
    }

    public AssertionError(String msg, Throwable t) {
        super(msg, t);
    }

    public AssertionError(Throwable t) {
        super(t);
    }
}
