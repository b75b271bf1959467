package weblogic.xml.schema.model;

import java.util.ArrayList;

import weblogic.xml.stream.XMLName;

/**
 * Base of the simple types, written as <tt>simpleType</tt>.
 */
public abstract class XSDBaseSimpleType extends XSDAnyType {

    public XSDBaseSimpleType() {
        super();
    }

    public XSDBaseSimpleType(XMLName name) {
        super(name);
    }

    public XSDBaseSimpleType(String uri, String localName, String prefix) {
        super(uri, localName, prefix);
    }

    protected XMLName getXSDTypeName() { return SchemaTypes.SIMPLE_TYPE_ENAME; }

    public int getTypeCode() { return SIMPLE_TYPE; }

    /**
     * A builtin is the end of a derivation chain; any other simple type without a restriction of
     * its own (a list or a union) derives from anySimpleType.
     */
    public XSDAnyType getBaseTypeObject() throws XSDException {
        if (isBuiltin()) return null;
        return lookupType(SchemaTypes.XSD_ANY_SIMPLE_TYPE_ENAME);
    }

    /**
     * Merges the facet arrays (indexed by facet code) of a derived type and of its base: a slot
     * the derived type sets wins, an empty one takes the base's facet.
     */
    public ArrayList mergeFacets(ArrayList derived, ArrayList base) {
        ArrayList merged = new ArrayList(derived);
        for (int i = 0; i < merged.size() && i < base.size(); i++) {
            if (merged.get(i) == null) merged.set(i, base.get(i));
        }
        return merged;
    }
}
