/*
 * Builds the names, attributes and events handed to an XML output stream, through static methods
 * over small immutable package-private classes. Names carry a URI, a local name and a prefix, and
 * attributes pair a name with a value. Start, end and character events report their kind through
 * getType, which the shared Event base uses for its is-tests. Start elements keep their own
 * attribute list and hand out a fresh index-based iterator on each getAttributes call.
 */
package weblogic.xml.stream;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes names, attributes and events for an {@link XMLOutputStream}.
 */
public class ElementFactory {

    /** The namespace of namespace declaration attributes. */
    public static final String XMLNS_URI = "http://www.w3.org/2000/xmlns/";

    /**
     * Only the static factory methods are used; no instances are made.
     */
    private ElementFactory() {}

    /**
     * @param name a local name, or <tt>prefix:localname</tt>; no namespace URI is set
     */
    public static XMLName createXMLName(String name) {
        // Splits at the first colon: "xsd:string" gives prefix "xsd" and local name "string",
        // while "a:b:c" gives prefix "a" and local name "b:c".
        int colon = name.indexOf(':');
        if (colon < 0) return new Name(null, name, null);
        return new Name(null, name.substring(colon + 1), name.substring(0, colon));
    }

    public static XMLName createXMLName(String uri, String localName, String prefix) {
        return new Name(uri, localName, prefix);
    }

    public static Attribute createAttribute(XMLName name, String value) {
        return new Attr(name, value);
    }

    /**
     * @param prefix null declares the default namespace
     */
    public static Attribute createNamespaceAttribute(String prefix, String uri) {
        // Declarations use the xmlns namespace. The default one has local name xmlns and no
        // prefix, while a prefixed one has the prefix as its local name and xmlns as its prefix,
        // so prefix "tns" yields the qualified name xmlns:tns.
        if (prefix == null) return new Attr(new Name(XMLNS_URI, "xmlns", null), uri);
        return new Attr(new Name(XMLNS_URI, prefix, "xmlns"), uri);
    }

    public static StartElement createStartElement(XMLName name) {
        return new Start(name, new ArrayList());
    }

    /**
     * The attributes are copied out of the iterator.
     */
    public static StartElement createStartElement(XMLName name, AttributeIterator atts) {
        // Drains the iterator into a new list, so the caller's iterator ends up exhausted and the
        // event no longer depends on it.
        List list = new ArrayList();
        while (atts.hasNext()) list.add(atts.next());
        return new Start(name, list);
    }

    public static EndElement createEndElement(XMLName name) {
        return new End(name);
    }

    public static CharacterData createCharacterData(String content) {
        return new Chars(XMLEvent.CHARACTER_DATA, content);
    }

    /**
     * Whitespace-only text.
     */
    public static CharacterData createSpace(String content) {
        return new Chars(XMLEvent.SPACE, content);
    }

    static class Name implements XMLName {
        private final String uri;
        private final String local;
        private final String prefix;

        Name(String uri, String local, String prefix) {
            this.uri = uri;
            this.local = local;
            this.prefix = prefix;
        }

        public String getNamespaceUri() { return uri; }
        public String getLocalName() { return local; }
        public String getPrefix() { return prefix; }

        public String getQualifiedName() {
            if (prefix == null || prefix.length() == 0) return local;
            return prefix + ':' + local;
        }

        // the same rule as every other XMLName: URI (null taken as "") and local name
        public boolean equals(Object o) {
            if (!(o instanceof XMLName)) return false;
            XMLName n = (XMLName) o;
            String u1 = uri == null ? "" : uri;
            String u2 = n.getNamespaceUri() == null ? "" : n.getNamespaceUri();
            // The prefix is ignored, so xsd:string and xs:string in one namespace are equal;
            // String.valueOf lets a null local name compare without throwing.
            return u1.equals(u2) && String.valueOf(local).equals(String.valueOf(n.getLocalName()));
        }

        public int hashCode() {
            // Uses the same parts as equals, with a null URI taken as "", so equal names hash
            // alike.
            return (uri == null ? "" : uri).hashCode() ^ String.valueOf(local).hashCode();
        }

        public String toString() {
            // With no namespace, only the qualified name is shown; otherwise the URI goes in
            // brackets ahead of it, e.g. ['urn:a']:tns:item.
            if (uri == null || uri.length() == 0) return getQualifiedName();
            return "['" + uri + "']:" + getQualifiedName();
        }
    }

    static class Attr implements Attribute {
        private final XMLName name;
        private final String value;

        Attr(XMLName name, String value) {
            this.name = name;
            this.value = value;
        }

        public XMLName getName() { return name; }
        public String getValue() { return value; }

        public String toString() { return name.getQualifiedName() + "='" + value + "'"; }
    }

    /**
     * Each is-test compares getType with one constant, so a subclass only needs to report its
     * type; getName stays null unless the start or end event overrides it.
     */
    abstract static class Event implements XMLEvent {
        public XMLName getName() { return null; }
        public boolean isStartElement() { return getType() == START_ELEMENT; }
        public boolean isEndElement() { return getType() == END_ELEMENT; }
        public boolean isCharacterData() { return getType() == CHARACTER_DATA; }
        public boolean isSpace() { return getType() == SPACE; }
    }

    static class Start extends Event implements StartElement {
        private final XMLName name;
        private final List atts;

        Start(XMLName name, List atts) {
            this.name = name;
            this.atts = atts;
        }

        public int getType() { return START_ELEMENT; }
        public XMLName getName() { return name; }

        public AttributeIterator getAttributes() {
            return new AttributeIterator() {
                // Position in the list; each iterator starts at 0, so every getAttributes call
                // walks the attributes again.
                private int i = 0;
                public Attribute next() {
                    if (i >= atts.size()) throw new java.util.NoSuchElementException();
                    return (Attribute) atts.get(i++);
                }
                public boolean hasNext() { return i < atts.size(); }
                // Returns null at the end instead of throwing as next does, and skip does nothing
                // there.
                public Attribute peek() { return i < atts.size() ? (Attribute) atts.get(i) : null; }
                public void skip() { if (i < atts.size()) i++; }
            };
        }

        public String toString() { return "<" + name.getQualifiedName() + " " + atts + ">"; }
    }

    static class End extends Event implements EndElement {
        private final XMLName name;

        End(XMLName name) {
            this.name = name;
        }

        public int getType() { return END_ELEMENT; }
        public XMLName getName() { return name; }

        public String toString() { return "</" + name.getQualifiedName() + ">"; }
    }

    static class Chars extends Event implements CharacterData {
        private final int type;
        private final String content;

        /**
         * The type is CHARACTER_DATA or SPACE, as chosen by the factory method, which lets isSpace
         * tell whitespace-only text apart.
         */
        Chars(int type, String content) {
            this.type = type;
            this.content = content;
        }

        public int getType() { return type; }
        /**
         * False for null content as well as for empty content.
         */
        public boolean hasContent() { return content != null && content.length() > 0; }
        public String getContent() { return content; }

        public String toString() { return content; }
    }
}
