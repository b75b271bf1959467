package weblogic.xml.schema.model;

import weblogic.xml.stream.XMLName;

/**
 * An <tt>annotation</tt>. Its documentation and appinfo content comes only from schemas read in.
 */
public class XSDAnnotation extends XSDObject {

    public XSDAnnotation() {
        super();
    }

    protected XMLName getXSDTypeName() { return SchemaTypes.ANNOTATION_ENAME; }

    public int getTypeCode() { return ANNOTATION; }

    protected XSDObjectIterator getChildren() { return ObjectListIterator.EMPTY; }
}
