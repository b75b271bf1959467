package weblogic.xml.schema.model;

import weblogic.xml.stream.XMLName;

/**
 * A primitive builtin simple type: it decides which constraining facets its derived types may use.
 */
public abstract class XSDPrimitiveSimpleType extends XSDBaseSimpleType {

    public XSDPrimitiveSimpleType(XMLName name) {
        super(name);
    }

    public boolean isBuiltin() { return true; }

    /**
     * @return true if a type derived from this one may carry the facet <code>facet_code</code>
     */
    public abstract boolean isLegalFacetAtomic(int facet_code);
}
