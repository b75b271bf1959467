/*
 * Holds one element or attribute property of a bean: its Java name, its schema name and schema
 * type, and the BeanDescriptor of its Java type. The type questions (package, class, array,
 * primitive) are passed on to that descriptor, so it must be non-null before they are called. A
 * default or fixed value is added after construction through setValueConstraint.
 */
package weblogic.xml.schema.binding.internal.codegen;

import weblogic.xml.schema.binding.internal.NameUtil;
import weblogic.xml.stream.XMLName;

/**
 * One property of a bean: an element or attribute of its schema type, read and written through
 * get&lt;Name&gt; and set&lt;Name&gt;.
 */
public class BeanProperty {

    private String name;
    private XMLName xmlName;
    private XMLName xmlType;
    private BeanDescriptor type;
    private boolean xmlAttribute;
    private boolean formQualified;
    /**
     * One stored value serves as both the default and the fixed value. The fixed flag below
     * decides which of the two it is.
     */
    private String valueConstraint;
    private boolean fixed;

    public BeanProperty(String name, XMLName xml_name, XMLName xml_type, BeanDescriptor type,
                        boolean xml_attribute, boolean form_qualified) {
        this.name = name;
        this.xmlName = xml_name;
        this.xmlType = xml_type;
        this.type = type;
        this.xmlAttribute = xml_attribute;
        this.formQualified = form_qualified;
    }

    /**
     * Sets the schema's default, or with <code>fixed</code> its fixed value.
     */
    public void setValueConstraint(String value, boolean fixed) {
        // Calling this again replaces the earlier value and kind. Passing null clears both
        // hasDefault and isFixed.
        this.valueConstraint = value;
        this.fixed = fixed;
    }

    public String getName() { return name; }

    /**
     * Properties are always reached through their getter and setter, never as public fields.
     */
    public boolean isField() { return false; }

    /**
     * The getter and setter are built the same way from the property name and differ only in their
     * prefix.
     */
    public String getSetter() { return "set" + NameUtil.upcaseFirstLetter(name); }

    public String getGetter() { return "get" + NameUtil.upcaseFirstLetter(name); }

    public boolean isXmlAttribute() { return xmlAttribute; }

    public XMLName getXmlName() { return xmlName; }

    public XMLName getXmlType() { return xmlType; }

    public boolean isFormQualified() { return formQualified; }

    /**
     * At most one of hasDefault and isFixed is true. With no constraint set, both are false.
     */
    public boolean hasDefault() { return valueConstraint != null && !fixed; }

    public boolean isFixed() { return valueConstraint != null && fixed; }

    public String getValueConstraintValue() { return valueConstraint; }

    /**
     * These calls throw if the constructor was given a null type.
     */
    public String getPackageName() { return type.getPackageName(); }

    public String getClassName() { return type.getClassName(); }

    public BeanDescriptor getType() { return type; }

    public boolean isArray() { return type.isArray(); }

    public boolean isPrimitive() { return type.isPrimitive(); }

    public String toString() {
        return name + " <-> " + xmlName + " : " + xmlType;
    }
}
