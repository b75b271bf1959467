package weblogic.xml.schema.model;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

import weblogic.utils.Debug;
import weblogic.xml.stream.XMLName;

/**
 * A simple type is defined by one of list, union or restriction. Checks go in that order, so list
 * wins over union, and union wins over restriction. An empty type makes getBaseType, getVariety
 * and getListResolved throw XSDValidityException.
 */
public class XSDSimpleType extends XSDBaseSimpleType implements Cloneable {
    /** Debug flag */
    private static final boolean DEBUG = true;

    /**
     * Holds XMLName entries; created lazily by addMemberType.
     */
    private List memberTypes; // of XMLName objects
    private XSDUnion union;
    private XSDList list;
    private XSDSimpleTypeRestriction restriction;
    private boolean isBuiltin = false;
    private DerivationSet final_att;

    public XSDSimpleType(){
        super();
    }
    public XSDSimpleType(XMLName name){
        super(name);
    }
    /**
     * Package-private so that only this package can mark a type as builtin.
     */
    XSDSimpleType(XMLName name, boolean is_builtin){
        super(name);
        this.isBuiltin = is_builtin;
    }
    public XSDSimpleType(String uri, String localName, String prefix){
        super(uri,localName,prefix);
    }

    public boolean isBuiltin() { return isBuiltin; }
    public boolean isPrimitive() { return false; }

    /**
     * @return resolved base type for this simpleType
     */
    public XMLName getBaseType() throws XSDException {
        // A parent is required because base-type and schema resolution walk the parent chain. Both
        // list and union report anySimpleType as their base.
        Debug.assertion(getParent()!=null);
        if(list!=null){
            return SchemaTypes.XSD_ANY_SIMPLE_TYPE_ENAME;
        }else if(union!=null){
            return SchemaTypes.XSD_ANY_SIMPLE_TYPE_ENAME;
        }else if(restriction!=null){
            return restriction.getBaseType();
        }else{
            throw createEmptyTypeException();
        }
    }

    private XSDValidityException createEmptyTypeException(){
        return new XSDValidityException(this.getXSDTypeName().getLocalName() + " cannot be empty");
    }

    /**
     * @return resolved XSDAnyType object for the base type of this simpleType
     */
    public  XSDAnyType getBaseTypeObject() throws XSDException
    {
        Debug.assertion(getParent()!=null);
        // Only a restriction names its own base type object; list and union fall back to the
        // superclass.
        if(restriction !=null){
            return restriction.getBaseTypeObject();
        }else{
            return super.getBaseTypeObject();
        }
    }

    /**
     * @return the variety of this simple type.
     */
    public SimpleTypeVariety getVariety() throws XSDException
    {
        Debug.assertion(getParent()!=null);
        if(list!=null){
            return SimpleTypeVariety.LIST;
        }else if(union!=null){
            return SimpleTypeVariety.UNION;
        }else if(restriction!=null){
            return restriction.getVariety();
        }else{
            throw createEmptyTypeException();
        }
    }

    /**
     * Note: this function works for atomic types only
     */
    public XSDBaseSimpleType getBasePrimitiveTypeObject() throws XSDException
    {
        XSDAnyType base = this;
        // Follows base types until reaching an XSDPrimitiveSimpleType. Running off the end of the
        // chain raises AssertionError. The doc limits this to atomic types.
        for (base = this; base!=null; base = base.getBaseTypeObject())
        {
            if( base instanceof XSDPrimitiveSimpleType) return (XSDPrimitiveSimpleType) base;
        }
        XMLName base_name = base==null ? null : base.getXMLName();
        String base_str = base_name==null ? "<null>" : base_name.toString();
        throw new AssertionError("failed to find true base type for " + base_name);

    }


    /**
     * Build up a final array of facet objects from this objects
     * ancestors.  Objects are ordered by the corelating facet codes.
     * <p>
     * <b> IMPORTANT: This routine does not merge derivations with
     * inconsistent facets together. getResolvedFacets assumes that
     * such validation has either occured since it does not happen.
     * </b>
     */
    public ArrayList getResolvedFacets() throws XSDException
    {
        LinkedList facet_queue = new LinkedList();
        ArrayList curr_facets;
        // The result is discarded. The call makes a duplicate facet on this type raise
        // XSDValidityException before any base type is resolved.
        getFacets();
        XSDAnyType base = this;
        Debug.assertion(base!=null);
        Debug.assertion(base instanceof XSDSimpleType);
        if(base.isBuiltin()){
            throw new AssertionError(""+getXMLName());
        }
        // build derivation queue; each element is a derived type
        for (; base!=null && ((base instanceof XSDSimpleType) && ! base.isBuiltin()) ;
        base = base.getBaseTypeObject())
        {
            XSDSimpleType curr_type = (XSDSimpleType) base;
            curr_facets = curr_type.getFacets();
            facet_queue.add(curr_facets);
            Debug.assertion(!facet_queue.isEmpty());
        }
        Debug.assertion(!facet_queue.isEmpty());
        ArrayList master_list = (ArrayList) facet_queue.removeFirst();
        while (!facet_queue.isEmpty())
        {
            ArrayList curr = (ArrayList) facet_queue.removeFirst();
            master_list = mergeFacets(master_list, curr);
        }

        return master_list;
    }


    /**
     * Returns an ArrayList indexed by facet code holding this type's own facets;
     * enumeration and pattern values are collected into sets.
     */
    public ArrayList getFacets() throws XSDValidityException
    {
        // create null intializied array of correct length.
        int max_facet = XSDFacet.getMaxFacetType();
        // One slot per facet code from 0 to getMaxFacetType() inclusive, all null at first. If the
        // maximum is n, there are n+1 slots.
        ArrayList facet_array = new ArrayList(max_facet);
        for(int i=0; i<=max_facet; i++) facet_array.add(null);

        XSDSimpleTypeRestriction restr = this.getRestriction();
        if (null != restr)
        {
            List facets = restr.getFacets();
            // With no facets, the all-null array is returned.
            if(facets == null || facets.isEmpty()) return facet_array;
            // Enumeration and pattern facets may repeat, so they are gathered into sets, and equal
            // values collapse. Any other facet type may appear once; a second one raises
            // XSDValidityException.
            Set enum_values = new HashSet();
            Set pattern_values = new HashSet();
            Iterator itr = facets.iterator();
            while(itr.hasNext())
            {
                XSDFacet f = (XSDFacet) itr.next();
                if(f.isEnumeration()){
                    enum_values.add(f.getValue()); // cache it
                }else if(f.isPattern()){
                    pattern_values.add(f.getValue()); // cache it
                }else{
                    int facet_type = f.getFacetType();
                    if(facet_array.get(facet_type) != null){
                        String msg = "Duplicate facets of type " + f.getFacetTypeString()
                            + " not allowed";
                        throw new XSDValidityException(msg);
                    }
                    facet_array.set(facet_type, f); // cache this facet
                }
            }
            // These slots hold a Set of values rather than an XSDFacet: enumeration at index 5,
            // pattern at index 4.
            if(!enum_values.isEmpty()) facet_array.set(5, enum_values);
            if(!pattern_values.isEmpty()) facet_array.set(4, pattern_values);
        }
        return facet_array;
    }


    //accessors
    public void addMemberType(XMLName type){
        if(memberTypes == null) memberTypes = new ArrayList();
        memberTypes.add(type);
    }
    public void removeMemberType(XMLName type){
        if(memberTypes == null) return;
        memberTypes.remove(type);
    }

    public XSDList getList(){ return list; }
    public void setList(XSDList value){ list = value; }

    // elements
    public XSDUnion getUnion(){ return union; }
    public void setUnion(XSDUnion value){ this.union = value; }

    /**
     * Retrieve the list formed by crawling up the tree looking for a non-null list object.
     * @return resolved list object.  Returns null if union type.  Otherwise the returned list
     *    object is not this, but could be either the list defined in a super type of this
     *    type.
     *
     */
    public XSDList getListResolved() throws XSDException{
        // A list type returns its own list, and a union returns null. A restriction asks its base
        // type object, recursively, until a list or union is reached.
        if(this.list!=null) return list;
        else if(this.union!=null) return null;
        else if(this.restriction!=null) return restriction.getBaseTypeObject().getListResolved();
        else throw createEmptyTypeException();
    }

    // attributes
    public DerivationSet getFinal(){ return final_att; }
    public void setFinal(DerivationSet value){ this.final_att = value; }

    /**
     * Gets the restriction which derives this type.
     */
    public XSDSimpleTypeRestriction getRestriction() { return restriction; }
    public void setRestriction(XSDSimpleTypeRestriction value)
    {
        this.restriction = value;
        // value must be non-null, since null here throws NullPointerException. Setting the parent
        // lets the restriction resolve names through this type's ancestors.
        value.setParent(this);
    }


    /**
     * returns true if the facet code represents a legal facet
     * on this simple type. This information is not saved in type tree
     * in an inheritable manner, therefore it is "re-discovered", every
     * time by walking up the the primitive type from which this type is derived
     * and the appropriate primitive type being determined from there.
     * @param facet_code a facet type code.
     * @return true if this type supports the constraining facets identified by
     *    <code>facet_code</code>
     */
    protected boolean isLegalFacetAtomic(int facet_code) throws XSDException
    {
        // Precondition: atomic variety. Legal facets are decided by the primitive ancestor, which
        // is looked up again in the schema on every call.
        Debug.assertion(facet_code <= XSDFacet.getMaxFacetType());
        Debug.assertion(getVariety()==SimpleTypeVariety.ATOMIC);
        XSDSchema schema = XSDSchema.getSchema(this);
        if(schema == null){
            throw new AssertionError("null schema for this: " + this +
                " : " + this.getXMLName());
        }
        XSDPrimitiveSimpleType pst = findBasePrimitiveType(schema);
        return pst.isLegalFacetAtomic(facet_code);
    }

    private XSDPrimitiveSimpleType findBasePrimitiveType(XSDSchema schema) throws XSDException
    {
        // Resolves base type names through the schema, recursing until a primitive type is found.
        // A name the schema does not return as a simple type, including a null result, raises
        // AssertionError.
        XMLName base_type = this.getBaseType();
        XSDAnyType atype = schema.getType(base_type);
        if(atype instanceof XSDPrimitiveSimpleType){
            return (XSDPrimitiveSimpleType) atype;
        }else if(atype instanceof XSDSimpleType){
            return ((XSDSimpleType)atype).findBasePrimitiveType(schema);
        }else{
            throw new AssertionError("base type of simple type must be simple type");
        }
    }
    protected void getSubAttributes(List list, boolean trust_prefixs) {
        super.getSubAttributes(list, trust_prefixs);
        //Attribute
        if(final_att!=null) list.add(new XSDObjectAttribute("final", final_att.toXMLString()));
    }

    public XSDObjectIterator getChildren(){
        // getVariety throws for an empty type; that is caught here, and the method then returns
        // null rather than an iterator.
        Debug.assertion(getParent()!=null); // required for variety check
        SimpleTypeVariety variety = null;
        try{ variety = getVariety(); }
        catch(XSDException e){ /*variety is null*/ }
        if(variety==SimpleTypeVariety.ATOMIC){ return new AtomicChildItr(); }
        else if(variety==SimpleTypeVariety.LIST){ return new ListChildItr(); }
        else if(variety==SimpleTypeVariety.UNION){ return new UnionChildItr(); }
        else return null; // a null variety: abstract (forward ref) or empty simple type
    }

    /**
     * Each of these iterators yields at most one child, the list, union or restriction, checked
     * for null when the iterator is created.
     */
    private class ListChildItr implements XSDObjectIterator {
        int idx = list==null ? 1 : 0;
        public XSDObject next() throws NoSuchElementException {
            if(idx==0){
                ++idx;
                return list;
            }else{
                throw new NoSuchElementException();
            }
        }
        public boolean hasNext(){ return idx==0; }
    }
    private class UnionChildItr implements XSDObjectIterator {
        int idx = union==null ? 1 : 0;
        public XSDObject next() throws NoSuchElementException {
            if(idx==0){
                ++idx;
                return union;
            }else{
                throw new NoSuchElementException();
            }
        }
        public boolean hasNext(){ return idx==0; }
    }
    private class AtomicChildItr implements XSDObjectIterator {
        int idx = restriction==null ? 1 : 0;
        public XSDObject next() throws NoSuchElementException {
            if(idx==0){
                ++idx;
                return restriction;
            }else{
                throw new NoSuchElementException();
            }
        }
        public boolean hasNext(){ return idx==0; }
    }

    // like Object.clone() - children are cloned as well.
    public Object clone(){
        XSDSimpleType obj = (XSDSimpleType) super.clone();
        // Unlike the base class, which shares the parent, these children are cloned, so the copy
        // does not share them with this type.
        obj.memberTypes = ExpName.cloneListofXMLNames(memberTypes);
        obj.union = union==null ? null : (XSDUnion) union.clone();
        obj.list = list==null ? null : (XSDList) list.clone();
        obj.restriction = restriction==null ? null : (XSDSimpleTypeRestriction) restriction.clone();
        if(obj.restriction!=null) obj.restriction.setParent(obj);
        return obj;
    }

}
