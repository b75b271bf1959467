/*
 * A mutable XMLName holding a URI, a local name and a prefix. The model can set the URI and prefix
 * later.
 */
package weblogic.xml.schema.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import weblogic.xml.stream.XMLName;

/**
 * A changeable XMLName: the model fills in URIs and prefixes as it resolves names. Equal to any
 * XMLName with the same namespace URI and local name.
 */
public class ExpName implements XMLName {

    private String uri;
    private String localName;
    private String prefix;

    /**
     * Copies the three strings of any XMLName, so changes to the copy leave the source alone.
     */
    public ExpName(XMLName name) {
        this(name.getNamespaceUri(), name.getLocalName(), name.getPrefix());
    }

    public ExpName(String uri, String localName, String prefix) {
        this.uri = uri;
        this.localName = localName;
        this.prefix = prefix;
    }

    public String getNamespaceUri() { return uri; }
    public String getLocalName() { return localName; }
    public String getPrefix() { return prefix; }

    public void setUri(String value) { uri = value; }
    public void setPrefix(String value) { prefix = value; }

    /**
     * With prefix "xsd" and local name "int" this returns "xsd:int". A null or empty prefix gives
     * just "int".
     */
    public String getQualifiedName() {
        if (prefix == null || prefix.length() == 0) return localName;
        return prefix + ':' + localName;
    }

    /**
     * @return a list of copies, or null for null
     */
    public static List cloneListofXMLNames(List names) {
        if (names == null) return null;
        List l = new ArrayList(names.size());
        Iterator itr = names.iterator();
        while (itr.hasNext()) l.add(new ExpName((XMLName) itr.next()));
        return l;
    }

    public boolean equals(Object o) {
        if (!(o instanceof XMLName)) return false;
        XMLName n = (XMLName) o;
        // A null URI counts as "", so (null, "a") equals ("", "a"). The prefix plays no part in
        // equality.
        String u1 = uri == null ? "" : uri;
        String u2 = n.getNamespaceUri() == null ? "" : n.getNamespaceUri();
        return u1.equals(u2) && String.valueOf(localName).equals(String.valueOf(n.getLocalName()));
    }

    public int hashCode() {
        // Uses the same URI rule as equals and leaves out the prefix, so equal names hash alike.
        // Calling setUri on a name stored in a hash set or map changes its hash.
        return (uri == null ? "" : uri).hashCode() ^ String.valueOf(localName).hashCode();
    }

    public String toString() {
        // An empty or null URI prints only the qualified name; otherwise the output looks like
        // ['u']:p:a.
        if (uri == null || uri.length() == 0) return getQualifiedName();
        return "['" + uri + "']:" + getQualifiedName();
    }
}
