package weblogic.xml.stream;

/**
 * An attribute of a start element. A namespace declaration is an attribute in the
 * <tt>http://www.w3.org/2000/xmlns/</tt> namespace.
 */
public interface Attribute {

    public XMLName getName();

    public String getValue();
}
