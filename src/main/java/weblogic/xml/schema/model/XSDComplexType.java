package weblogic.xml.schema.model;

import java.util.Collections;

import weblogic.xml.stream.XMLName;

/**
 * A <tt>complexType</tt> whose content is a sequence.
 */
public class XSDComplexType extends XSDAnyType {

    private XSDSequence sequence;

    public XSDComplexType(XMLName name) {
        super(name);
    }

    public void setSequence(XSDSequence value) {
        sequence = value;
        value.setParent(this);
    }

    protected XMLName getXSDTypeName() { return SchemaTypes.COMPLEX_TYPE_ENAME; }

    public int getTypeCode() { return COMPLEX_TYPE; }

    protected XSDObjectIterator getChildren() {
        if (sequence == null) return ObjectListIterator.EMPTY;
        return new ObjectListIterator(Collections.singletonList(sequence));
    }

    public Object clone() {
        XSDComplexType obj = (XSDComplexType) super.clone();
        if (sequence != null) obj.setSequence((XSDSequence) sequence.clone());
        return obj;
    }
}
