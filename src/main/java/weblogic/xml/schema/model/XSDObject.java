package weblogic.xml.schema.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

import weblogic.utils.Debug;
import weblogic.xml.stream.Attribute;
import weblogic.xml.stream.AttributeIterator;
import weblogic.xml.stream.ElementFactory;
import weblogic.xml.stream.XMLName;

/**
 * Abstract base of every schema model node. It holds this node's own namespace declarations, a
 * parent link (null at the root), an id, non-XSD attributes and an optional annotation. Prefix and
 * URI lookups search from this node up through its parents, so a node's position in the tree
 * changes how its names resolve.
 */
public abstract class XSDObject implements Cloneable {
    /** XSD XMLName element */
    public static final int SCHEMA = 1;
    /** XSD XMLName element */
    public static final int ELEMENT = 2;
    /** XSD XMLName element */
    public static final int ATTRIBUTE = 3;
    /** XSD XMLName element */
    public static final int COMPLEX_TYPE = 4;
    /** XSD XMLName element */
    public static final int SEQUENCE = 5;
    /** XSD XMLName element */
    public static final int MODEL_GROUP_DEFN = 6;
    /** XSD XMLName element */
    public static final int SIMPLE_TYPE = 7;
    /** XSD XMLName element */
    public static final int UNION = 8;
    /** XSD XMLName element */
    public static final int LIST = 9;
    /** XSD XMLName element */
    public static final int SIMPLE_TYPE_RESTRICTION = 10;
    /** XSD XMLName element */
    public static final int FACET = 11;
    /** XSD XMLName element */
    public static final int ANNOTATION = 12;
    /** XSD XMLName element */
    public static final int APPINFO = 13;
    /** XSD XMLName element */
    public static final int DOCUMENTATION = 14;
    /** XSD XMLName element */
    public static final int ALL = 15;
    /** XSD XMLName element */
    public static final int CHOICE = 16;
    /** XSD XMLName element */
    public static final int ATTRIBUTE_GROUP = 17;
    /** XSD XMLName element */
    public static final int ANY = 18;
    /** XSD XMLName element */
    public static final int ANY_ATTRIBUTE = 19;
    /** XSD XMLName element */
    public static final int COMPLEX_CONTENT = 20;
    /** XSD XMLName element */
    public static final int COMPLEX_CONTENT_EXTENSION = 21;
    /** XSD XMLName element */
    public static final int COMPLEX_CONTENT_RESTRICTION = 22;
    /** XSD XMLName element */
    public static final int SIMPLE_CONTENT = 23;
    /** XSD XMLName element */
    public static final int SIMPLE_CONTENT_EXTENSION = 24;
    /** XSD XMLName element */
    public static final int SIMPLE_CONTENT_RESTRICTION = 25;
    /** XSD XMLName element */
    public static final int KEY = 26;
    /** XSD XMLName element */
    public static final int KEYREF = 27;
    /** XSD XMLName element */
    public static final int UNIQUE = 28;
    /** XSD XMLName element */
    public static final int SELECTOR = 29;
    /** XSD XMLName element */
    public static final int FIELD = 30;
    /** XSD XMLName element */
    public static final int NOTATION = 31;
    /** XSD XMLName element */
    public static final int INCLUDE = 32;
    /** XSD XMLName element */
    public static final int IMPORT = 33;
    /** XSD XMLName element */
    public static final int REDEFINE = 34;

    /**
     * map containing this objects namespace declarations in format
     * {key=namespace prefix, value=namespace uri}.
     */
    private Map nsMap;

    /**
     * Parent of this XSDO.  May be null.
     */
    private XSDObject parent;

    /**
     * The id for this object.
     */
    private String ID;
    /**
     * Non-XSD attributes on this object.
     */
    private List annotationAttributes;

    /**
     * Annotation for this object (may be null).
     */
    private XSDAnnotation annotation;


    /** Debug flag */
    private static final boolean DEBUG = true;
    /**
     * Written as the maxOccurs value when a particle has no upper bound.
     */
    private static final String UNBOUNDED = "unbounded";

    protected XSDObject(){
        // Starts with no parent; prefix, URI and schema lookups then see only this node until
        // setParent is called.
        this(null);
    }
    /**
     * @param parent May be null
     */
    protected XSDObject(XSDObject parent){
        this.parent = parent;
    }

    public void addAnnotationAttribute(Attribute attribute){
        // The list is created lazily, so null means nothing was ever added.
        if(annotationAttributes==null){
            annotationAttributes = new ArrayList();
        }
        annotationAttributes.add(attribute);
    }
    public void removeAnnotationAttribute(Attribute attribute){
        // Removing before any add does nothing.
        if(annotationAttributes==null) return;
        annotationAttributes.remove(attribute);
    }
    public AttributeIterator getAnnotationAttributes(){
        // When nothing was added, a shared empty iterator is returned. Otherwise the iterator
        // reads the live list, and changing the list during iteration makes the list iterator
        // throw ConcurrentModificationException.
        if(annotationAttributes==null) return EmptyAttributeIterator.INSTANCE;
        return new AttrItr(annotationAttributes);
    }

    public XSDAnnotation getAnnotation(){ return annotation; }
    public void setAnnotation(XSDAnnotation value){ annotation = value; }

    /**
     * Token for identifying this particular object type.  This is not, in general
     * a true XMLName name.
     * @return valid XMLName
     */
    protected abstract XMLName getXSDTypeName();

    public XSDObjectIterator getChildren(boolean include_annotations){
        // With annotations, the annotation, if set, comes before the subclass children. Without
        // them, only the subclass children are returned.
        if(include_annotations) return new ChildItr();
        else return getChildren();
    }

    /**
     * Returns the immediate childen of this object.
     * @return iterator over all the children.  For leaf object,
     *     should return <code>EmptyIterator.INSTANCE</code>
     */
    protected abstract XSDObjectIterator getChildren();

    /**
     * Returns an integer representaton of this type.
     * @return defined {@link #FACET}, {@link #REDEFINE}, etc
     */
    public abstract int getTypeCode();

    /**
     * Get an XMLName name for this object.
     * Equivalent to <code>getXMLElementName(true);</code>
     * @return XMLName name for this objects XML representation.
     */
    public XMLName getXMLElementName(){
        return getXMLElementName(true);
    }

    /**
     * Get an XMLName name for this object.
     * NOTE: filling in the prefix may
     * WRONGLY associate this element with something else
     * if the correct namepace uri is not yet known for this object.
     * @param fill_in_prefix if true then fill in the prefix based
     *     upon teh namespaces declared in this object and it's
     *     parent objects.  If false, local name and uri are
     *     filled in but prefix is not set.
     * @return XMLName name for this objects XML representation.
     */
    public XMLName getXMLElementName(boolean fill_in_prefix){
        // The local name and URI come from the type token. The prefix is then looked up from
        // namespaces declared on this node or its ancestors.
        ExpName ename = new ExpName(getXSDTypeName());
        if(fill_in_prefix) fillPrefix(ename);
        return ename;
    }

    public void validate() {
        Debug.say("validate UNIMPLEMENTED for " + this.getClass().getName());
    }


    // accessors
    /**
     * Retrieve the id value for this object.
     */
    public String getID(){ return ID; }
    /**
     * Set the id value for this object.
     */
    public void setID(String value){ ID = value; }

    /**
     * Retrieve the parent for this object.
     */
    public XSDObject getParent(){ return parent; }
    /**
     * Set this objects parent.
     * @param value The parent this object is a child of.
     */
    public void setParent(XSDObject value){ this.parent = value; }

    /**
     * Adds a namespace/prefix pair to this schema objects namespace map.
     * @param prefix namepsace prefix.
     * @param uri namespace uri associated with this prefix.
     */
    public void addNamespace(String prefix, String uri){
        // The map is created before the URI check, so a rejected call still leaves an empty map,
        // and getNamespaceMap then returns an empty map rather than null.
        if(nsMap==null) nsMap = new HashMap();
        // A null URI always raises AssertionError, whether or not Java assertions are enabled.
        // Adding a prefix that is already present replaces its URI.
        if(uri==null){ throw new AssertionError("addNamespace: <<" + prefix + ">> => " + uri + " this=" + this); }
        nsMap.put(prefix, uri);
    }

    /**
     * @param prefix prefix for a namespace prevously added with
     *     {@link #addNamespace(String,String)}.
     * @returns the namespace uri this prefix used to map to, or null if
     *     none was known.
     */
    public String removeNamespace(String prefix){
        if(nsMap==null) return null;
        return (String) nsMap.remove(prefix);
    }

    /**
     * @return unmodifiable map of < prefix, namespace-uri >, or null
     *    if none is set.
     */
    public Map getNamespaceMap(){
        if(nsMap==null) return null;
        // This is a read-only view, not a copy, so later addNamespace and removeNamespace calls
        // show through it.
        return Collections.unmodifiableMap(nsMap);
    }

    /**
     * @param prefix the namespace prefix mapping
     * @return the namespace URI associated with this XSDObject.  May
     *     return null if no namespace mapping can be found.
     */
    public String getURI(String prefix){
        // Searches only this node's own declarations; getURIUsingParents also searches the
        // ancestors.
        if(nsMap==null) return null;
        return (String) nsMap.get(prefix);
    }

    /**
     * Gets the URI associated with a specifed prefix.
     * This method will walk up the parent tree in trying to find
     * a prefix.
     */
    public String getURIUsingParents(String prefix){
        // A null prefix always yields null, even if a null key was stored with addNamespace.
        if(prefix==null) return null;
        String ns = null;
        // The nearest declaration wins. If this node maps "tns" to A and its parent maps "tns" to
        // B, the result is A.
        for(XSDObject curr=this; curr!=null; curr=curr.getParent()){
            if( (ns = curr.getURI(prefix)) != null) break;
        }
        return ns;
    }

    /**
     * Fills in the uri by examinging the parent hierarchy and prefix.
     * @param n name to determine uri for
     * @return new xml element with uri filled in
     */
    public XMLName fillURIUsingParents(XMLName n){
        // Null when no node up the chain declares the prefix; the returned name then carries a
        // null URI.
        String uri = getURIUsingParents(n.getPrefix());
        ExpName en = new ExpName(n);
        en.setUri(uri);
        return en;
    }

    /**
     * Gets the prefix associated with this Namespace URI specifed .
     * This method will walk up the parent tree in trying to find
     * a prefix.
     */
    public String getPrefixUsingParents(String uri){
        if(uri==null) return null;
        String prefix = null;
        // Same nearest-first walk as getURIUsingParents, but from a URI to a prefix.
        for(XSDObject curr=this; curr!=null; curr=curr.getParent()){
            if( (prefix = curr.getPrefix(uri)) != null) break;
        }
        return prefix;
    }

    /**
     * @returns the prefix to use for the corresponding namespace URI,
     *    id est, the prefix for this uri declared in this this XSDObject.  May
     *    return null if no prefix for this namespace uri can be found.
     */
    protected String getPrefix(String uri){
        if(nsMap==null) return null;
        if(uri==null) return null;

        // This is a linear scan. If several prefixes map to the same URI, which one is returned
        // depends on HashMap iteration order, which is unspecified.
        Set entries = nsMap.entrySet();
        Iterator itr = entries.iterator();
        while(itr.hasNext()){
            Map.Entry e = (Map.Entry) itr.next();
            if(e!=null && uri.equals(e.getValue())){
                return (String) e.getKey();
            }
        }
        return null;
    }

    /**
     * Searches up the chain of parents until a schema object is located.
     * @return null if no schema is found by going up the parent chain
     */
    public XSDSchema getContainingSchema(){
        // Includes this node itself, so a schema returns itself.
        for(XSDObject curr=this; curr!=null; curr=curr.getParent()){
            if(curr instanceof XSDSchema) return (XSDSchema) curr;
        }
        return null;
    }

    /**
     * returns the XSDAnyType for the given XMLName Name
     * @param type_name must be non-null
     * @return null if this XMLName cannot be resolved
     */
    protected XSDAnyType lookupType(XMLName type_name) throws XSDException{
        Debug.assertion(type_name!=null);
        // Fill in the URI from the prefix before the schema lookup. Returns null when this node is
        // not inside a schema.
        XMLName tname = fixUri(type_name);
        XSDSchema s = getContainingSchema();
        if(s==null) return null;
        return s.lookupType(tname);
    }

    // fills in a missing namespace uri from the prefix, using the parent hierarchy
    private final XMLName fixUri(XMLName name){
        Debug.assertion(name!=null);
        XMLName tname = name;
        if( ( null == name.getNamespaceUri())
              || (0 >= name.getNamespaceUri().length())){
            if( null != name.getPrefix()){
                if(0 < name.getPrefix().length()){
                    tname = this.fillURIUsingParents(name);
                } 
            }
        }
        return tname;
    }

    /**
     * returns the XSDElement for the given XMLName Name
     * @param type_name must be non-null
     * @return null if this XMLName cannot be resolved
     */
    protected XSDElement lookupElement(XMLName type_name) throws XSDException{
        Debug.assertion(type_name!=null);
        XMLName tname = fixUri(type_name);
        XSDSchema s = getContainingSchema();
        if(s==null) return null;
        return s.lookupElement(tname);
    }

    /**
     * returns the XSDAttribute for the given XMLName Name
     * @param type_name must be non-null
     * @return null if this XMLName cannot be resolved
     */
    protected XSDAttribute lookupAttribute(XMLName type_name) throws XSDException{
        Debug.assertion(type_name!=null);
        XMLName tname = fixUri(type_name);
        XSDSchema s = getContainingSchema();
        if(s==null) return null;
        return s.lookupAttribute(tname);
    }

    /**
     * returns the XSDAttributeGroup for the given XMLName Name
     * @param type_name must be non-null
     * @return null if this XMLName cannot be resolved
     */
    protected XSDAttributeGroup lookupAttributeGroup(XMLName type_name) throws XSDException{
        Debug.assertion(type_name!=null);
        XMLName tname = fixUri(type_name);
        XSDSchema s = getContainingSchema();
        if(s==null) return null;
        return s.lookupAttributeGroup(tname);
    }

    /**
     * returns the XSDModelGroupDefn type for the given XMLName Name
     * @param type_name must be non-null
     * @return null if this XMLName cannot be resolved
     */
    protected XSDModelGroupDefn lookupModelGroupDefn(XMLName type_name) throws XSDException{
        Debug.assertion(type_name!=null);
        XMLName tname = fixUri(type_name);
        XSDSchema s = getContainingSchema();
        if(s==null) return null;
        return s.lookupModelGroupDefn(tname);
    }

    /**
     * Get all the attribute iterator for this XSDObject.
     * @param trust_prefixs if true then trust the prefixs to carry namespace and
     *     use the fully qualified name where possible.  If false, then
     *     the prefixs are used to carry namespace uri's.
     * @param with_ns_atts namespace declarations included in iterator if true
     * @param with_ann_atts annotation attributes included in iterator if true
     */
    public final AttributeIterator getAttributeIterator(
        boolean trust_prefixs, boolean with_ns_atts, boolean with_ann_atts){

        // Order of the result: namespace declarations first, then the subclass's own attributes,
        // then annotation attributes.
        List atts_list = new ArrayList();
        // add namespaces
        if(with_ns_atts) addNameSpaceAttributues(atts_list);
        // add basic elements
        getSubAttributes(atts_list, trust_prefixs);
        // add annotation attributes
        if(with_ann_atts) addAnnotationAttributues(atts_list);
        return new AttrItr(atts_list);
    }

    /**
     * Get an iterator over the Namespace declarations in this object
     * NOTE: In the XMLStream parser a better technique to create attributes is
     * <code>ElementFactory.createNamespaceAttribute(prefix, uri)</code>
     * @return AttributeIterator over any namespace declarations.
     */
    public final AttributeIterator getNamespaceAttributeIterator(){
        // Presized to one slot per declared prefix.
        int size = nsMap==null ? 0 : nsMap.size();
        List atts_list = new ArrayList(size);
        addNameSpaceAttributues(atts_list);
        return new AttrItr(atts_list);
    }


    /**
     * get the xname as string "prefix:localname"
     * @param xname
     * @return prefixed localname (a prefixed <tt>xname</tt>), in the form of <tt>prefix:localname</tt>
     *     or just <tt>localname</tt> if the prefix is not known.
     */
    protected String getXMLNameAsXML(XMLName xname, boolean trust_prefix){
        String prefix = null;
        // When trust_prefix is true, the name's own prefix is used as is. Otherwise the prefix is
        // found from the name's URI in this node and its ancestors. With URI U and local name
        // "foo", and a parent declaring "xs" for U, the result is "xs:foo"; with no prefix found,
        // it is "foo".
        if(trust_prefix) prefix = xname.getPrefix();
        else prefix = this.getPrefixUsingParents(xname.getNamespaceUri());
        String att_val = null;
        if(prefix==null || prefix.length()<=0) att_val = xname.getLocalName();
        else att_val = prefix + ':' + xname.getLocalName();
        return att_val;
    }

    protected void fillPrefix(ExpName xname)
    {
        String prefix = this.getPrefixUsingParents(xname.getNamespaceUri());
        // Overwrites any prefix already on the name, setting it to null when no declaration for
        // its URI is found.
        xname.setPrefix( prefix);
    }
    /**
     * Get list of elements which will be written as attributes
     * when this XSDObject is converted to XML.
     * This method is overriden by the most derived objects in order
     * to change the reported attributes.
     * The attributes should  have proper namepsace assoications.
     * When converting to XML, the attributes with correct namepsace
     * association are extracted
     * @param trust_prefixs if true then trust the prefixs to carry namespace and
     *     use the fully qualified name where possible.  If false, then
     *     the prefixs are used to carry namespace uri's.
     * @param list - non null, to which attributes may be appended onto
     *     when deriving classes call <code>super.getSubAttributes(list)</code>
     *     they should take care to add any attributes to this list
     */
    protected void getSubAttributes(List list, boolean trust_prefixs){
        // The base class adds only id, and only when it is set. Overrides call super first and
        // then append their own attributes.
        if(ID!=null) list.add(new XSDObjectAttribute("id", ID));
    }

    private void addNameSpaceAttributues(List list){
        if(nsMap==null) return;
        Set entries = nsMap.entrySet();
        Iterator itr = entries.iterator();
        while(itr.hasNext()){
            Map.Entry e = (Map.Entry) itr.next();
            String uri = (String) e.getValue();
            String prefix = (String) e.getKey();
            // An empty prefix is passed on as null, the same as a null key.
            if(prefix!=null && prefix.length()<1) prefix = null;
            Attribute att =  ElementFactory.createNamespaceAttribute(prefix, uri);
            list.add(att);
        }
    }

    private void addAnnotationAttributues(List list){
        if(annotationAttributes==null) return;
        AttributeIterator itr = getAnnotationAttributes();
        while(itr.hasNext()) list.add(itr.next());
    }

    protected static final String booleanAttribute(Boolean bool){
        // A null value is written as "false".
        if(bool==null || !bool.booleanValue()) return Boolean.FALSE.toString(); // "false";
        else return Boolean.TRUE.toString(); // "true";
    }

    protected static final Boolean makeBoolean(boolean bool){
        // Returns the shared Boolean constants instead of allocating new ones.
        if(bool) return Boolean.TRUE;
        else return Boolean.FALSE;
    }
    /**
     * Convert attributes min and max from <code>particle</code>
     * into attributes and add to list.
     */
    protected static void addParticleAttributues(List list, XSDParticle particle){
        // min
        if(particle.isMinSet()){
            // Only bounds that were explicitly set are written, so unset ones stay implicit in the
            // XML.
            String val = particle.getMinOccurs().toString();
            list.add(new XSDObjectAttribute("minOccurs", val));
        }
        // max
        if(particle.isMaxSet()){
            String val = null;
            if(particle.isMaxUnbounded()) val = UNBOUNDED;
            else val = particle.getMaxOccurs().toString();
            list.add(new XSDObjectAttribute("maxOccurs", val));
        }
    }

    /**
     * Iterates over the given list directly, not over a copy. peek does not advance. At the end,
     * peek gets IndexOutOfBoundsException from the list, while skip silently does nothing.
     */
    private static class AttrItr implements AttributeIterator{
        private List atts;
        private ListIterator itr;
        AttrItr(List list){
            atts = list;
            itr = atts.listIterator();
        }

        public Attribute next() throws NoSuchElementException {
            return (Attribute) itr.next();
        }
        public boolean hasNext(){ return itr.hasNext(); }
        public Attribute peek(){
            int next_idx = itr.nextIndex();
            return (Attribute) atts.get(next_idx);
        }
        public void skip(){
            try{ next(); }
            catch (NoSuchElementException e) { }
        }
    }

    private class ChildItr implements XSDObjectIterator {
        int idx;
        XSDObjectIterator itr;
        ChildItr(){
            // idx 0 means the annotation has not been returned yet. Starting at 1 skips it when
            // there is no annotation.
            idx = annotation==null ? 1 : 0;
            // The subclass children are fetched once, when the iterator is created.
            itr = getChildren();
        }
        public XSDObject next() throws NoSuchElementException {
            if(idx==0){
                ++idx;
                return annotation;
            }else{
                return itr.next();
            }
        }
        public boolean hasNext(){
            if(idx==0) return true;
            else return itr.hasNext();
        }
    }

    // like Object.clone() - children are cloned as well.
    // partial cloning. parent ref is not cloned.
    public Object clone(){
        try{
            // super.clone copies fields shallowly. The steps below give the copy its own namespace
            // map and attribute list, though the Attribute entries are shared. The annotation is
            // cloned, while the parent reference is shared.
            XSDObject obj = (XSDObject) super.clone();
            if( nsMap != null) {
                obj.nsMap = (Map) ((HashMap)nsMap).clone();
            }else{
                obj.nsMap = null;
            }

            obj.parent = this.parent;
            obj.ID = this.ID; // String; no need to clone

            if( annotationAttributes != null) {
                obj.annotationAttributes = (List) ((ArrayList)annotationAttributes).clone();
            }else{
                obj.annotationAttributes = null;
            }
            if( annotation != null){ obj.annotation = (XSDAnnotation) annotation.clone(); }
            else{ obj.annotation = null; }
            return obj;
        }catch(CloneNotSupportedException e){
            // Cannot happen: this class implements Cloneable, so Object.clone does not throw.
            throw new AssertionError("internal error");
        }
    }

}
