package weblogic.xml.schema.model;

import weblogic.xml.stream.XMLName;

/**
 * An <tt>attribute</tt> declaration; the bean schemas written here declare none.
 */
public class XSDAttribute extends XSDObject {

    public XSDAttribute() {
        super();
    }

    protected XMLName getXSDTypeName() { return SchemaTypes.ATTRIBUTE_ENAME; }

    public int getTypeCode() { return ATTRIBUTE; }

    protected XSDObjectIterator getChildren() { return ObjectListIterator.EMPTY; }
}
