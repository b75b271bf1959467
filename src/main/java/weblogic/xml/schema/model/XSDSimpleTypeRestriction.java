package weblogic.xml.schema.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import weblogic.xml.stream.XMLName;

/**
 * The <tt>restriction</tt> of a simple type: a base type name and the facets applied to it.
 */
public class XSDSimpleTypeRestriction extends XSDObject {

    private XMLName baseType;
    private List facets = new ArrayList();

    public XSDSimpleTypeRestriction(XMLName base_type) {
        super();
        this.baseType = base_type;
    }

    /**
     * @return the base type name, its URI filled in from its prefix when it has none
     */
    public XMLName getBaseType() {
        if (baseType.getNamespaceUri() == null && baseType.getPrefix() != null) {
            return fillURIUsingParents(baseType);
        }
        return baseType;
    }

    public XSDAnyType getBaseTypeObject() throws XSDException {
        XSDAnyType t = lookupType(getBaseType());
        if (t == null) throw new XSDValidityException("undefined base type " + baseType);
        return t;
    }

    /**
     * A restriction of a builtin is atomic; otherwise it has the variety of its base.
     */
    public SimpleTypeVariety getVariety() throws XSDException {
        XSDAnyType base = getBaseTypeObject();
        if (base.isBuiltin()) return SimpleTypeVariety.ATOMIC;
        if (base instanceof XSDSimpleType) return ((XSDSimpleType) base).getVariety();
        throw new XSDValidityException("base type of simple type must be simple type: " + baseType);
    }

    public List getFacets() { return facets; }

    public void addFacet(XSDFacet facet) {
        facets.add(facet);
        facet.setParent(this);
    }

    protected XMLName getXSDTypeName() { return SchemaTypes.RESTRICTION_ENAME; }

    public int getTypeCode() { return SIMPLE_TYPE_RESTRICTION; }

    protected XSDObjectIterator getChildren() { return new ObjectListIterator(facets); }

    protected void getSubAttributes(List list, boolean trust_prefixs) {
        super.getSubAttributes(list, trust_prefixs);
        list.add(new XSDObjectAttribute("base", getXMLNameAsXML(getBaseType(), trust_prefixs)));
    }

    public Object clone() {
        XSDSimpleTypeRestriction obj = (XSDSimpleTypeRestriction) super.clone();
        obj.baseType = new ExpName(baseType);
        obj.facets = new ArrayList(facets.size());
        Iterator itr = facets.iterator();
        while (itr.hasNext()) obj.addFacet((XSDFacet) ((XSDFacet) itr.next()).clone());
        return obj;
    }
}
