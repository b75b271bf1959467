/*
 * Models an annotation that owns its documentation and appinfo children. It hands them out through
 * getChildren and copies them deeply when cloned.
 */
package weblogic.xml.schema.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import weblogic.xml.stream.XMLName;

/**
 * An <tt>annotation</tt>: its documentation and appinfo parts, which come only from schemas read
 * in.
 */
public class XSDAnnotation extends XSDObject {

    private List infos = new ArrayList();

    public XSDAnnotation() {
        super();
    }

    public void addInfo(XSDAnnotationInfo info) {
        infos.add(info);
        // Sets this annotation as the parent of the info it adds.
        info.setParent(this);
    }

    protected XMLName getXSDTypeName() { return SchemaTypes.ANNOTATION_ENAME; }

    public int getTypeCode() { return ANNOTATION; }

    protected XSDObjectIterator getChildren() { return new ObjectListIterator(infos); }

    /**
     * The clone gets a fresh list filled with copies of each info. Adding them through addInfo
     * makes the clone the parent of every copy.
     */
    public Object clone() {
        XSDAnnotation obj = (XSDAnnotation) super.clone();
        obj.infos = new ArrayList(infos.size());
        Iterator itr = infos.iterator();
        while (itr.hasNext()) obj.addInfo((XSDAnnotationInfo) ((XSDAnnotationInfo) itr.next()).clone());
        return obj;
    }
}
