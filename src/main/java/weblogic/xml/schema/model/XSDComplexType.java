/*
 * Models a complex type as an optional sequence plus a list of attribute declarations, and each
 * child added gets this type as its parent. Children are reported sequence first, then attributes
 * in the order they were added.
 */
package weblogic.xml.schema.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import weblogic.xml.stream.XMLName;

/**
 * A <tt>complexType</tt> whose content is a sequence, followed by its attributes.
 */
public class XSDComplexType extends XSDAnyType {

    private XSDSequence sequence;
    private List attributes = new ArrayList();

    public XSDComplexType(XMLName name) {
        super(name);
    }

    public void setSequence(XSDSequence value) {
        sequence = value;
        value.setParent(this);
    }

    public void addAttribute(XSDAttribute attribute) {
        attributes.add(attribute);
        attribute.setParent(this);
    }

    protected XMLName getXSDTypeName() { return SchemaTypes.COMPLEX_TYPE_ENAME; }

    public int getTypeCode() { return COMPLEX_TYPE; }

    protected XSDObjectIterator getChildren() {
        // Sized for every attribute plus the sequence; the sequence goes first, as a content model
        // precedes the attribute declarations in a complexType.
        List l = new ArrayList(attributes.size() + 1);
        if (sequence != null) l.add(sequence);
        l.addAll(attributes);
        return new ObjectListIterator(l);
    }

    public Object clone() {
        XSDComplexType obj = (XSDComplexType) super.clone();
        // Children are re-added through setSequence and addAttribute so that each cloned child's
        // parent is the copy, not this type.
        if (sequence != null) obj.setSequence((XSDSequence) sequence.clone());
        obj.attributes = new ArrayList(attributes.size());
        Iterator itr = attributes.iterator();
        while (itr.hasNext()) obj.addAttribute((XSDAttribute) ((XSDAttribute) itr.next()).clone());
        return obj;
    }
}
