/*
 * Turns a StAX cursor reader into a pull stream of the tool's own events, keeping one event of
 * lookahead. read produces the next event worth passing on, peek caches it, and next hands it over
 * and clears the cache. When read finds the document exhausted, it closes both the reader and the
 * file and returns null. Every public method treats that null as the end of the stream.
 */
package weblogic.xml.babel.stream;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamReader;

import weblogic.xml.stream.Attribute;
import weblogic.xml.stream.AttributeIterator;
import weblogic.xml.stream.ElementFactory;
import weblogic.xml.stream.XMLEvent;
import weblogic.xml.stream.XMLInputStream;
import weblogic.xml.stream.XMLName;
import weblogic.xml.stream.XMLStreamException;

/**
 * An XMLInputStream over a StAX reader, one event ahead. Start and end tags and text are passed
 * on; whitespace-only text comes as SPACE. Comments, processing instructions and the document
 * events are dropped. The file is closed when the document ends.
 */
class XMLInputStreamBase implements XMLInputStream {

    private final XMLStreamReader reader;
    private final InputStream in;
    /**
     * Null both before the next event has been read and after the end, so peek at the end calls
     * read again.
     */
    private XMLEvent lookahead;

    XMLInputStreamBase(XMLStreamReader reader, InputStream in) {
        this.reader = reader;
        this.in = in;
    }

    public XMLEvent peek() throws XMLStreamException {
        if (lookahead == null) lookahead = read();
        return lookahead;
    }

    public boolean hasNext() throws XMLStreamException {
        return peek() != null;
    }

    public XMLEvent next() throws XMLStreamException {
        XMLEvent e = peek();
        // Unlike peek, next fails on an exhausted stream instead of returning null.
        if (e == null) throw new XMLStreamException("end of stream");
        lookahead = null;
        return e;
    }

    public boolean skip(int mask) throws XMLStreamException {
        for (XMLEvent e = peek(); e != null; e = peek()) {
            // Stops at the first event whose type bit is in mask and leaves it unread; events
            // before it are consumed. If nothing matches, it returns false with the stream
            // drained.
            if ((e.getType() & mask) != 0) return true;
            next();
        }
        return false;
    }

    public void skipElement() throws XMLStreamException {
        if (!skip(XMLEvent.START_ELEMENT)) return;
        // Trace for <a><b/></a>: next takes <a> (depth 1), <b> (2), </b> (1), then </a> (0). The
        // loop ends just after the matching end tag.
        int depth = 0;
        do {
            XMLEvent e = next();
            if (e.isStartElement()) depth++;
            else if (e.isEndElement()) depth--;
        } while (depth > 0);
    }

    public void close() throws XMLStreamException {
        try {
            reader.close();
            in.close();
        } catch (javax.xml.stream.XMLStreamException e) {
            throw new XMLStreamException(e);
        } catch (IOException e) {
            throw new XMLStreamException(e);
        }
    }

    // the next event the stream passes on, or null at the end
    private XMLEvent read() throws XMLStreamException {
        try {
            while (reader.hasNext()) {
                switch (reader.next()) {
                case XMLStreamConstants.START_ELEMENT:
                    // Namespaces and attributes must be copied now, while the cursor still sits on
                    // this start tag.
                    return ElementFactory.createStartElement(name(), new Atts(attributes()));
                case XMLStreamConstants.END_ELEMENT:
                    return ElementFactory.createEndElement(name());
                case XMLStreamConstants.CHARACTERS:
                case XMLStreamConstants.CDATA:
                case XMLStreamConstants.SPACE:
                    // All three text kinds are decided by isWhiteSpace: "  \n" becomes a SPACE
                    // event, and " a " becomes character data.
                    if (reader.isWhiteSpace()) return ElementFactory.createSpace(reader.getText());
                    return ElementFactory.createCharacterData(reader.getText());
                default:
                    break;
                }
            }
            // Reached only once the reader is exhausted; closing here frees the file even if
            // close() is never called.
            reader.close();
            in.close();
            return null;
        } catch (javax.xml.stream.XMLStreamException e) {
            throw new XMLStreamException(e);
        } catch (IOException e) {
            throw new XMLStreamException(e);
        }
    }

    private XMLName name() {
        // StAX reports "no namespace" or "no prefix" as empty strings; these become null, which is
        // what XMLDataWriter tests for.
        return ElementFactory.createXMLName(emptyToNull(reader.getNamespaceURI()),
                                            reader.getLocalName(),
                                            emptyToNull(reader.getPrefix()));
    }

    private List attributes() {
        List list = new ArrayList();
        // Declarations go into the list ahead of the ordinary attributes, so XMLDataWriter writes
        // the xmlns declarations first.
        for (int i = 0; i < reader.getNamespaceCount(); i++) {
            list.add(ElementFactory.createNamespaceAttribute(emptyToNull(reader.getNamespacePrefix(i)),
                                                            reader.getNamespaceURI(i)));
        }
        for (int i = 0; i < reader.getAttributeCount(); i++) {
            XMLName n = ElementFactory.createXMLName(emptyToNull(reader.getAttributeNamespace(i)),
                                                     reader.getAttributeLocalName(i),
                                                     emptyToNull(reader.getAttributePrefix(i)));
            list.add(ElementFactory.createAttribute(n, reader.getAttributeValue(i)));
        }
        return list;
    }

    private static String emptyToNull(String s) {
        return s == null || s.length() == 0 ? null : s;
    }

    /**
     * Walks the list from attributes() once, front to back. skip past the end does nothing, while
     * next past the end throws from List.get.
     */
    private static class Atts implements AttributeIterator {
        private final List list;
        private int i = 0;

        Atts(List list) {
            this.list = list;
        }

        public Attribute next() { return (Attribute) list.get(i++); }
        public boolean hasNext() { return i < list.size(); }
        public Attribute peek() { return i < list.size() ? (Attribute) list.get(i) : null; }
        public void skip() { if (i < list.size()) i++; }
    }
}
