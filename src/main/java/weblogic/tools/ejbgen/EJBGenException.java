/*
 * Unchecked exception for generator errors, with an optional bracketed prefix in front of the
 * message.
 */
package weblogic.tools.ejbgen;

public class EJBGenException extends RuntimeException {

    public EJBGenException() {
        super();
    }

    public EJBGenException(String msg) {
        super(msg);
    }

    public EJBGenException(String prefix, String msg) {
        // For example, ("Foo", "bad value") gives the message "[Foo] bad value".
        super ("["+prefix+"] "+msg);
    }

}
