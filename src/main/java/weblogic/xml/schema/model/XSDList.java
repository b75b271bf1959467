/*
 * Models the list part of a list simple type as a bare element: it adds no attributes of its own
 * and reports no children.
 */
package weblogic.xml.schema.model;

import weblogic.xml.stream.XMLName;

/**
 * The <tt>list</tt> of a list simple type.
 */
public class XSDList extends XSDObject {

    public XSDList() {
        super();
    }

    protected XMLName getXSDTypeName() { return SchemaTypes.LIST_ENAME; }

    public int getTypeCode() { return LIST; }

    protected XSDObjectIterator getChildren() { return ObjectListIterator.EMPTY; }
}
