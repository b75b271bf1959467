package weblogic.xml.schema.model;

/**
 * A schema construct that breaks the rules of XML Schema.
 */
public class XSDValidityException extends XSDException {

    public XSDValidityException(String msg) {
        super(msg);
    }
}
