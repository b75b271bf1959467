/*
 * Models an element declaration used as a particle: a name and type name given at construction,
 * occurrence bounds, the qualified flag and optional default or fixed values. Bounds use null,
 * plus a separate unbounded flag, to mean "not set", so only bounds that were given get written.
 * getSubAttributes emits the fields as XML attributes, and clone gives the copy a new ExpName
 * built from the type.
 */
package weblogic.xml.schema.model;

import java.util.List;

import weblogic.xml.stream.XMLName;

/**
 * An <tt>element</tt> declaration with a name and a named type, its occurrence bounds and its
 * default or fixed value.
 */
public class XSDElement extends XSDObject implements XSDParticle {

    private String name;
    private XMLName type;
    /**
     * Null means the bound was never set; unbounded has its own flag because "unbounded" is not an
     * integer.
     */
    private Integer minOccurs;
    private Integer maxOccurs;
    private boolean maxUnbounded;
    private boolean qualified;
    private String defaultValue;
    private String fixedValue;

    public XSDElement(String name, XMLName type) {
        super();
        this.name = name;
        this.type = type;
    }

    public String getName() { return name; }

    public XMLName getType() { return type; }
    public void setType(XMLName value) { type = value; }

    public boolean isMinSet() { return minOccurs != null; }
    public Integer getMinOccurs() { return minOccurs; }
    public void setMinOccurs(Integer value) { minOccurs = value; }

    /**
     * Counts as set if either a number or unbounded was given: after setMaxUnbounded alone,
     * isMaxSet is true while getMaxOccurs stays null. No setter clears the flag.
     */
    public boolean isMaxSet() { return maxOccurs != null || maxUnbounded; }
    public boolean isMaxUnbounded() { return maxUnbounded; }
    public Integer getMaxOccurs() { return maxOccurs; }
    public void setMaxOccurs(Integer value) { maxOccurs = value; }
    public void setMaxUnbounded() { maxUnbounded = true; }

    /**
     * @return true if the element's name is in the target namespace (form "qualified")
     */
    public boolean isQualified() { return qualified; }
    public void setQualified(boolean value) { qualified = value; }

    public String getDefault() { return defaultValue; }
    public void setDefault(String value) { defaultValue = value; }

    public String getFixed() { return fixedValue; }
    public void setFixed(String value) { fixedValue = value; }

    protected XMLName getXSDTypeName() { return SchemaTypes.ELEMENT_ENAME; }

    public int getTypeCode() { return ELEMENT; }

    protected XSDObjectIterator getChildren() { return ObjectListIterator.EMPTY; }

    protected void getSubAttributes(List list, boolean trust_prefixs) {
        super.getSubAttributes(list, trust_prefixs);
        list.add(new XSDObjectAttribute("name", name));
        if (type != null) list.add(new XSDObjectAttribute("type", getXMLNameAsXML(type, trust_prefixs)));
        // Occurrence bounds go between type and default, so an element "item" of type xsd:int with
        // minOccurs 0 lists name, then type, then the bound attributes, then default and fixed
        // when they are non-null.
        addParticleAttributues(list, this);
        if (defaultValue != null) list.add(new XSDObjectAttribute("default", defaultValue));
        if (fixedValue != null) list.add(new XSDObjectAttribute("fixed", fixedValue));
    }

    public Object clone() {
        XSDElement obj = (XSDElement) super.clone();
        obj.type = type == null ? null : new ExpName(type);
        return obj;
    }
}
