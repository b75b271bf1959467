/*
 * Translates the tool's own XML events into calls on a StAX XMLStreamWriter, one event at a time.
 * Every StAX exception is rewrapped as the weblogic XMLStreamException. Only start tags, end tags,
 * character data and whitespace are written; any other event type passes without output.
 */
package weblogic.xml.babel.stream;

import java.io.Writer;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamWriter;

import weblogic.xml.stream.Attribute;
import weblogic.xml.stream.AttributeIterator;
import weblogic.xml.stream.CharacterData;
import weblogic.xml.stream.ElementFactory;
import weblogic.xml.stream.StartElement;
import weblogic.xml.stream.XMLEvent;
import weblogic.xml.stream.XMLName;
import weblogic.xml.stream.XMLStreamException;

/**
 * An XMLWriter over a StAX writer. Names are written with the prefixes they carry; the namespace
 * declarations come as attributes of the start elements.
 */
public class XMLDataWriter implements XMLWriter {

    private final XMLStreamWriter out;

    private XMLDataWriter(XMLStreamWriter out) {
        this.out = out;
    }

    /**
     * This is the only way to build one: w is wrapped in a StAX writer from the default output
     * factory.
     */
    public static XMLWriter getDebugWriter(Writer w) throws XMLStreamException {
        try {
            return new XMLDataWriter(XMLOutputFactory.newInstance().createXMLStreamWriter(w));
        } catch (javax.xml.stream.XMLStreamException e) {
            throw new XMLStreamException(e);
        }
    }

    public void write(XMLEvent event) throws XMLStreamException {
        try {
            if (event.isStartElement()) {
                XMLName n = event.getName();
                // A name with no namespace is written bare. Otherwise a null prefix becomes "", so
                // the element is written unprefixed in its namespace.
                if (n.getNamespaceUri() == null) out.writeStartElement(n.getLocalName());
                else out.writeStartElement(n.getPrefix() == null ? "" : n.getPrefix(),
                                           n.getLocalName(), n.getNamespaceUri());
                AttributeIterator atts = ((StartElement) event).getAttributes();
                while (atts.hasNext()) writeAttribute(atts.next());
            } else if (event.isEndElement()) {
                // Closes whatever element the StAX writer has open; the event's own name is not
                // compared.
                out.writeEndElement();
            } else if (event.isCharacterData() || event.isSpace()) {
                out.writeCharacters(((CharacterData) event).getContent());
            }
        } catch (javax.xml.stream.XMLStreamException e) {
            throw new XMLStreamException(e);
        }
    }

    private void writeAttribute(Attribute a) throws javax.xml.stream.XMLStreamException {
        XMLName n = a.getName();
        if (ElementFactory.XMLNS_URI.equals(n.getNamespaceUri())) {
            // An xmlns attribute with no prefix declares the default namespace. With a prefix, as
            // in xmlns:p, the local name p is the prefix being declared.
            if (n.getPrefix() == null) out.writeDefaultNamespace(a.getValue());
            else out.writeNamespace(n.getLocalName(), a.getValue());
        } else if (n.getNamespaceUri() == null) {
            out.writeAttribute(n.getLocalName(), a.getValue());
        } else {
            out.writeAttribute(n.getPrefix(), n.getNamespaceUri(), n.getLocalName(), a.getValue());
        }
    }

    public void flush() throws XMLStreamException {
        try {
            out.flush();
        } catch (javax.xml.stream.XMLStreamException e) {
            throw new XMLStreamException(e);
        }
    }
}
