/*
 * Holds one attribute name and value for writing a schema object. The name has no namespace and no
 * prefix, so the attribute is unqualified, and toString shows e.g. name='item'.
 */
package weblogic.xml.schema.model;

import weblogic.xml.stream.Attribute;
import weblogic.xml.stream.XMLName;

/**
 * An unqualified attribute of a schema element, e.g. <tt>name</tt> or <tt>type</tt>.
 */
public class XSDObjectAttribute implements Attribute {

    private final XMLName name;
    private final String value;

    public XSDObjectAttribute(String name, String value) {
        this.name = new ExpName(null, name, null);
        this.value = value;
    }

    public XMLName getName() { return name; }
    public String getValue() { return value; }

    public String toString() { return name.getLocalName() + "='" + value + "'"; }
}
