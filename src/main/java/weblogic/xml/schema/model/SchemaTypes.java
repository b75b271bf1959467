/*
 * Defines as constants the names in the XML Schema namespace: the schema elements and the builtin
 * types. Each name is made by xsd with the schema URI and the prefix "xsd". BUILTIN_TYPES lists
 * the nine builtin type names for use inside the package.
 */
package weblogic.xml.schema.model;

import weblogic.xml.stream.XMLName;

/**
 * Names of the XML Schema namespace: the schema elements and the builtin types the model knows.
 */
public class SchemaTypes {

    public static final String XSD_URI = "http://www.w3.org/2001/XMLSchema";
    public static final String XSD_PREFIX = "xsd";

    // schema elements
    public static final XMLName SCHEMA_ENAME = xsd("schema");
    public static final XMLName IMPORT_ENAME = xsd("import");
    public static final XMLName ELEMENT_ENAME = xsd("element");
    public static final XMLName ATTRIBUTE_ENAME = xsd("attribute");
    public static final XMLName ATTRIBUTE_GROUP_ENAME = xsd("attributeGroup");
    public static final XMLName GROUP_ENAME = xsd("group");
    public static final XMLName COMPLEX_TYPE_ENAME = xsd("complexType");
    public static final XMLName SEQUENCE_ENAME = xsd("sequence");
    public static final XMLName SIMPLE_TYPE_ENAME = xsd("simpleType");
    public static final XMLName RESTRICTION_ENAME = xsd("restriction");
    public static final XMLName LIST_ENAME = xsd("list");
    public static final XMLName UNION_ENAME = xsd("union");
    public static final XMLName ANNOTATION_ENAME = xsd("annotation");
    public static final XMLName DOCUMENTATION_ENAME = xsd("documentation");
    public static final XMLName APPINFO_ENAME = xsd("appinfo");

    // builtin types
    public static final XMLName XSD_ANY_SIMPLE_TYPE_ENAME = xsd("anySimpleType");
    public static final XMLName XSD_STRING_ENAME = xsd("string");
    public static final XMLName XSD_BOOLEAN_ENAME = xsd("boolean");
    public static final XMLName XSD_BYTE_ENAME = xsd("byte");
    public static final XMLName XSD_SHORT_ENAME = xsd("short");
    public static final XMLName XSD_INT_ENAME = xsd("int");
    public static final XMLName XSD_LONG_ENAME = xsd("long");
    public static final XMLName XSD_FLOAT_ENAME = xsd("float");
    public static final XMLName XSD_DOUBLE_ENAME = xsd("double");

    /**
     * Static fields are set in the order they are written. The names listed here are declared
     * above the array, so they are already set when it is built. Placed above them, the array
     * would hold nulls.
     */
    static final XMLName[] BUILTIN_TYPES = {
        XSD_ANY_SIMPLE_TYPE_ENAME, XSD_STRING_ENAME, XSD_BOOLEAN_ENAME, XSD_BYTE_ENAME,
        XSD_SHORT_ENAME, XSD_INT_ENAME, XSD_LONG_ENAME, XSD_FLOAT_ENAME, XSD_DOUBLE_ENAME
    };

    /**
     * The class holds only constants and has no instances.
     */
    private SchemaTypes() {}

    /**
     * Returns a new ExpName for each name. Because ExpName equality ignores the prefix,
     * XSD_INT_ENAME also equals a name written "xs:int" in the same namespace.
     */
    private static XMLName xsd(String local) {
        return new ExpName(XSD_URI, local, XSD_PREFIX);
    }
}
