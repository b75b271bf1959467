package weblogic.xml.schema.model;

import java.util.List;

import weblogic.xml.stream.XMLName;

/**
 * An <tt>element</tt> declaration with a name and a named type.
 */
public class XSDElement extends XSDObject {

    private String name;
    private XMLName type;

    public XSDElement(String name, XMLName type) {
        super();
        this.name = name;
        this.type = type;
    }

    public String getName() { return name; }

    protected XMLName getXSDTypeName() { return SchemaTypes.ELEMENT_ENAME; }

    public int getTypeCode() { return ELEMENT; }

    protected XSDObjectIterator getChildren() { return ObjectListIterator.EMPTY; }

    protected void getSubAttributes(List list, boolean trust_prefixs) {
        super.getSubAttributes(list, trust_prefixs);
        list.add(new XSDObjectAttribute("name", name));
        if (type != null) list.add(new XSDObjectAttribute("type", getXMLNameAsXML(type, trust_prefixs)));
    }

    public Object clone() {
        XSDElement obj = (XSDElement) super.clone();
        obj.type = type == null ? null : new ExpName(type);
        return obj;
    }
}
