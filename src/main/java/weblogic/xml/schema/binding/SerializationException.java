package weblogic.xml.schema.binding;

/**
 * An object could not be written as XML.
 */
public class SerializationException extends BindingException {

    public SerializationException(String msg) {
        super(msg);
    }
}
