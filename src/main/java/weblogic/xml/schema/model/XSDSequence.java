/*
 * Models a sequence as an ordered list of element declarations. Adding an element makes the
 * sequence its parent, and children are reported in the order they were inserted.
 */
package weblogic.xml.schema.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import weblogic.xml.stream.XMLName;

/**
 * A <tt>sequence</tt> of element declarations, kept in order.
 */
public class XSDSequence extends XSDObject {

    private List elements = new ArrayList();

    public XSDSequence() {
        super();
    }

    public void addElement(XSDElement element) {
        elements.add(element);
        element.setParent(this);
    }

    protected XMLName getXSDTypeName() { return SchemaTypes.SEQUENCE_ENAME; }

    public int getTypeCode() { return SEQUENCE; }

    protected XSDObjectIterator getChildren() { return new ObjectListIterator(elements); }

    public Object clone() {
        XSDSequence obj = (XSDSequence) super.clone();
        obj.elements = new ArrayList(elements.size());
        Iterator itr = elements.iterator();
        while (itr.hasNext()) obj.addElement((XSDElement) ((XSDElement) itr.next()).clone());
        return obj;
    }
}
