/*
 * Holds one facet as an integer code and a string value, both fixed at construction. The code
 * indexes NAMES, which gives both the facet's readable name and the local name of its element in
 * the XML Schema namespace. The value is written as the element's value attribute.
 */
package weblogic.xml.schema.model;

import java.util.List;

import weblogic.xml.stream.XMLName;

/**
 * A constraining facet of a restriction, e.g. <tt>&lt;maxLength value="8"/&gt;</tt>. The codes
 * follow the order of XML Schema part 2, from 1 (length) to 12 (fractionDigits).
 */
public class XSDFacet extends XSDObject {

    /**
     * Slot 0 is null so that codes start at 1, and with 13 entries getMaxFacetType returns 12. The
     * constructor does not check the code, so a code outside 0 to 12 throws
     * ArrayIndexOutOfBoundsException only when its name is looked up.
     */
    private static final String[] NAMES = {
        null, "length", "minLength", "maxLength", "pattern", "enumeration", "whiteSpace",
        "maxInclusive", "maxExclusive", "minExclusive", "minInclusive", "totalDigits",
        "fractionDigits"
    };
    private static final int PATTERN = 4;
    private static final int ENUMERATION = 5;

    private final int facetType;
    private final String value;

    /**
     * @param facet_type a code from 1 to {@link #getMaxFacetType()}
     */
    public XSDFacet(int facet_type, String value) {
        this.facetType = facet_type;
        this.value = value;
    }

    public static int getMaxFacetType() { return NAMES.length - 1; }

    public boolean isEnumeration() { return facetType == ENUMERATION; }
    public boolean isPattern() { return facetType == PATTERN; }
    public String getValue() { return value; }
    public int getFacetType() { return facetType; }
    public String getFacetTypeString() { return NAMES[facetType]; }

    protected XMLName getXSDTypeName() {
        return new ExpName(SchemaTypes.XSD_URI, NAMES[facetType], SchemaTypes.XSD_PREFIX);
    }

    public int getTypeCode() { return FACET; }

    protected XSDObjectIterator getChildren() { return ObjectListIterator.EMPTY; }

    protected void getSubAttributes(List list, boolean trust_prefixs) {
        super.getSubAttributes(list, trust_prefixs);
        list.add(new XSDObjectAttribute("value", value));
    }
}
