package weblogic.xml.schema.binding;

import weblogic.utils.NestedException;

/**
 * A class or schema that cannot be bound.
 */
public class BindingException extends NestedException {

    public BindingException(String msg) {
        super(msg);
    }

    public BindingException(String msg, Throwable t) {
        super(msg, t);
    }
}
