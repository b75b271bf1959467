package weblogic.xml.schema.model;

import weblogic.utils.NestedException;

/**
 * A schema that cannot be resolved or is not valid.
 */
public class XSDException extends NestedException {

    public XSDException(String msg) {
        super(msg);
    }
}
