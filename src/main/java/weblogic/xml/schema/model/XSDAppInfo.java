package weblogic.xml.schema.model;

import weblogic.xml.stream.XMLName;

/**
 * The <tt>appinfo</tt> part of an annotation, kept as the events read.
 */
public class XSDAppInfo extends XSDAnnotationInfo {

    public XSDAppInfo() {
        super();
    }

    protected XMLName getXSDTypeName() { return SchemaTypes.APPINFO_ENAME; }

    public int getTypeCode() { return APPINFO; }
}
