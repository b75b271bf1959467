package weblogic.xml.schema.binding;

/**
 * XML could not be read into an object: wrong names, a value its type does not allow, a broken
 * stream.
 */
public class DeserializationException extends BindingException {

    public DeserializationException(String msg) {
        super(msg);
    }

    public DeserializationException(String msg, Throwable t) {
        super(msg, t);
    }
}
