package weblogic.xml.schema.model;

import java.util.List;

import weblogic.xml.stream.XMLName;

/**
 * Base of the type definitions. A named type is written with its local name as <tt>name</tt>.
 */
public abstract class XSDAnyType extends XSDObject {

    private XMLName name;

    public XSDAnyType() {
        super();
    }

    public XSDAnyType(XMLName name) {
        super();
        this.name = name;
    }

    public XSDAnyType(String uri, String localName, String prefix) {
        this(new ExpName(uri, localName, prefix));
    }

    /**
     * @return the qualified name of this type, or null for an anonymous type
     */
    public XMLName getXMLName() { return name; }

    public boolean isBuiltin() { return false; }

    /**
     * The root of the type hierarchy has no base type, so this returns null.
     */
    public XSDAnyType getBaseTypeObject() throws XSDException {
        return null;
    }

    /**
     * A type that is no list type resolves to no list.
     */
    public XSDList getListResolved() throws XSDException {
        return null;
    }

    protected void getSubAttributes(List list, boolean trust_prefixs) {
        super.getSubAttributes(list, trust_prefixs);
        if (name != null) list.add(new XSDObjectAttribute("name", name.getLocalName()));
    }

    public Object clone() {
        XSDAnyType obj = (XSDAnyType) super.clone();
        obj.name = name == null ? null : new ExpName(name);
        return obj;
    }
}
