package weblogic.xml.schema.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import weblogic.xml.stream.XMLName;

/**
 * A <tt>schema</tt>: its target namespace and its global definitions in document order. Names in
 * the XML Schema namespace resolve to the builtin simple types, made once per schema.
 */
public class XSDSchema extends XSDObject {

    private String targetNamespace;
    private List children = new ArrayList();
    private Map builtins = new HashMap();

    public XSDSchema() {
        super();
    }

    public String getTargetNamespace() { return targetNamespace; }
    public void setTargetNamespace(String value) { targetNamespace = value; }

    /**
     * Appends a global definition and makes this schema its parent. An import goes first, where
     * the schema syntax wants it.
     */
    public void addChild(XSDObject child) {
        if (child instanceof XSDImport) {
            int i = 0;
            while (i < children.size() && children.get(i) instanceof XSDImport) i++;
            children.add(i, child);
        }
        else children.add(child);
        child.setParent(this);
    }

    /**
     * @return the schema containing <code>obj</code>, or null
     */
    public static XSDSchema getSchema(XSDObject obj) {
        return obj.getContainingSchema();
    }

    /**
     * @return the builtin or global type of that name, or null
     */
    public XSDAnyType lookupType(XMLName name) throws XSDException {
        if (SchemaTypes.XSD_URI.equals(name.getNamespaceUri())) return getBuiltin(name);
        return (XSDAnyType) find(XSDAnyType.class, name);
    }

    /**
     * @return the type of that name
     * @throws XSDValidityException if the schema defines no such type
     */
    public XSDAnyType getType(XMLName name) throws XSDException {
        XSDAnyType t = lookupType(name);
        if (t == null) throw new XSDValidityException("undefined type " + name);
        return t;
    }

    public XSDElement lookupElement(XMLName name) throws XSDException {
        return (XSDElement) find(XSDElement.class, name);
    }

    public XSDAttribute lookupAttribute(XMLName name) throws XSDException {
        return (XSDAttribute) find(XSDAttribute.class, name);
    }

    public XSDAttributeGroup lookupAttributeGroup(XMLName name) throws XSDException {
        return (XSDAttributeGroup) find(XSDAttributeGroup.class, name);
    }

    public XSDModelGroupDefn lookupModelGroupDefn(XMLName name) throws XSDException {
        return (XSDModelGroupDefn) find(XSDModelGroupDefn.class, name);
    }

    private XSDSimpleType getBuiltin(XMLName name) {
        XSDSimpleType t = (XSDSimpleType) builtins.get(name);
        if (t != null) return t;
        for (int i = 0; i < SchemaTypes.BUILTIN_TYPES.length; i++) {
            if (SchemaTypes.BUILTIN_TYPES[i].equals(name)) {
                t = new XSDSimpleType(SchemaTypes.BUILTIN_TYPES[i], true);
                t.setParent(this);
                builtins.put(name, t);
                return t;
            }
        }
        return null;
    }

    // the global definition of that kind and name; only types, elements and attributes carry
    // names
    private XSDObject find(Class kind, XMLName name) {
        Iterator itr = children.iterator();
        while (itr.hasNext()) {
            XSDObject o = (XSDObject) itr.next();
            if (!kind.isInstance(o)) continue;
            XMLName n = null;
            if (o instanceof XSDAnyType) n = ((XSDAnyType) o).getXMLName();
            else if (o instanceof XSDElement) {
                n = new ExpName(targetNamespace, ((XSDElement) o).getName(), null);
            } else if (o instanceof XSDAttribute) {
                n = new ExpName(targetNamespace, ((XSDAttribute) o).getName(), null);
            }
            if (name.equals(n)) return o;
        }
        return null;
    }

    protected XMLName getXSDTypeName() { return SchemaTypes.SCHEMA_ENAME; }

    public int getTypeCode() { return SCHEMA; }

    protected XSDObjectIterator getChildren() { return new ObjectListIterator(children); }

    protected void getSubAttributes(List list, boolean trust_prefixs) {
        super.getSubAttributes(list, trust_prefixs);
        if (targetNamespace != null) {
            list.add(new XSDObjectAttribute("targetNamespace", targetNamespace));
        }
    }

    public Object clone() {
        XSDSchema obj = (XSDSchema) super.clone();
        obj.builtins = new HashMap();
        obj.children = new ArrayList(children.size());
        Iterator itr = children.iterator();
        while (itr.hasNext()) obj.addChild((XSDObject) ((XSDObject) itr.next()).clone());
        return obj;
    }
}
