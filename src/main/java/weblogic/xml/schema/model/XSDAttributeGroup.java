package weblogic.xml.schema.model;

import weblogic.xml.stream.XMLName;

/**
 * An <tt>attributeGroup</tt>; the bean schemas written here define none.
 */
public class XSDAttributeGroup extends XSDObject {

    public XSDAttributeGroup() {
        super();
    }

    protected XMLName getXSDTypeName() { return SchemaTypes.ATTRIBUTE_GROUP_ENAME; }

    public int getTypeCode() { return ATTRIBUTE_GROUP; }

    protected XSDObjectIterator getChildren() { return ObjectListIterator.EMPTY; }
}
