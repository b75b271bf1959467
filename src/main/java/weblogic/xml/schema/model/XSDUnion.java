/*
 * Models the union part of a union simple type as a bare element: it adds no attributes of its own
 * and reports no children.
 */
package weblogic.xml.schema.model;

import weblogic.xml.stream.XMLName;

/**
 * The <tt>union</tt> of a union simple type.
 */
public class XSDUnion extends XSDObject {

    public XSDUnion() {
        super();
    }

    protected XMLName getXSDTypeName() { return SchemaTypes.UNION_ENAME; }

    public int getTypeCode() { return UNION; }

    protected XSDObjectIterator getChildren() { return ObjectListIterator.EMPTY; }
}
