package weblogic.xml.schema.model;

import weblogic.xml.stream.XMLName;

/**
 * The <tt>documentation</tt> part of an annotation, kept as the events read.
 */
public class XSDDocumentation extends XSDAnnotationInfo {

    public XSDDocumentation() {
        super();
    }

    protected XMLName getXSDTypeName() { return SchemaTypes.DOCUMENTATION_ENAME; }

    public int getTypeCode() { return DOCUMENTATION; }
}
