package weblogic.utils;

/**
 * A command line option that is unknown, lacks its value or is set the wrong way.
 */
public class BadOptionException extends Exception {

    public BadOptionException(String msg) {
        super(msg);
    }
}
