package weblogic.xml.schema.model;

import java.util.List;

import weblogic.xml.stream.XMLName;

/**
 * An <tt>import</tt> of another namespace, without a schema location: its types come from the
 * schemas read or written with this one.
 */
public class XSDImport extends XSDObject {

    private String namespace;

    public XSDImport(String namespace) {
        super();
        this.namespace = namespace;
    }

    public String getNamespace() { return namespace; }

    protected XMLName getXSDTypeName() { return SchemaTypes.IMPORT_ENAME; }

    public int getTypeCode() { return IMPORT; }

    protected XSDObjectIterator getChildren() { return ObjectListIterator.EMPTY; }

    protected void getSubAttributes(List list, boolean trust_prefixs) {
        super.getSubAttributes(list, trust_prefixs);
        if (namespace != null) list.add(new XSDObjectAttribute("namespace", namespace));
    }
}
