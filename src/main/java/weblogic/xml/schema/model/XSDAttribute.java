/*
 * Models one attribute declaration of a schema. The name is fixed at construction, and the type
 * name, qualified flag and default or fixed values are set through plain setters. When the schema
 * is written, getSubAttributes turns these fields into XML attributes, and clone gives the copy a
 * new ExpName built from the type.
 */
package weblogic.xml.schema.model;

import java.util.List;

import weblogic.xml.stream.XMLName;

/**
 * An <tt>attribute</tt> declaration with a name and a named type, and its default or fixed value.
 */
public class XSDAttribute extends XSDObject {

    private String name;
    private XMLName type;
    private boolean qualified;
    private String defaultValue;
    private String fixedValue;

    public XSDAttribute(String name) {
        super();
        this.name = name;
    }

    public String getName() { return name; }

    public XMLName getType() { return type; }
    public void setType(XMLName value) { type = value; }

    /**
     * @return true if the attribute's name is in the target namespace (form "qualified")
     */
    public boolean isQualified() { return qualified; }
    public void setQualified(boolean value) { qualified = value; }

    public String getDefault() { return defaultValue; }
    public void setDefault(String value) { defaultValue = value; }

    public String getFixed() { return fixedValue; }
    public void setFixed(String value) { fixedValue = value; }

    protected XMLName getXSDTypeName() { return SchemaTypes.ATTRIBUTE_ENAME; }

    public int getTypeCode() { return ATTRIBUTE; }

    protected XSDObjectIterator getChildren() { return ObjectListIterator.EMPTY; }

    /**
     * After whatever the superclass adds, name is always added, and type, default and fixed only
     * when non-null; qualified is not written here. For name "lang" with type xsd:string and
     * default "en", three attributes follow the superclass's.
     */
    protected void getSubAttributes(List list, boolean trust_prefixs) {
        super.getSubAttributes(list, trust_prefixs);
        list.add(new XSDObjectAttribute("name", name));
        if (type != null) list.add(new XSDObjectAttribute("type", getXMLNameAsXML(type, trust_prefixs)));
        if (defaultValue != null) list.add(new XSDObjectAttribute("default", defaultValue));
        if (fixedValue != null) list.add(new XSDObjectAttribute("fixed", fixedValue));
    }

    public Object clone() {
        XSDAttribute obj = (XSDAttribute) super.clone();
        obj.type = type == null ? null : new ExpName(type);
        return obj;
    }
}
