package weblogic.xml.schema.model;

import weblogic.xml.stream.XMLName;

/**
 * A model group definition (<tt>group</tt>); the bean schemas written here define none.
 */
public class XSDModelGroupDefn extends XSDObject {

    public XSDModelGroupDefn() {
        super();
    }

    protected XMLName getXSDTypeName() { return SchemaTypes.GROUP_ENAME; }

    public int getTypeCode() { return MODEL_GROUP_DEFN; }

    protected XSDObjectIterator getChildren() { return ObjectListIterator.EMPTY; }
}
