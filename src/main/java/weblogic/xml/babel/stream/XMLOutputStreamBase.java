/*
 * Adapts XMLOutputStream to an XMLWriter by forwarding add and flush unchanged. It holds only the
 * writer and never closes it.
 */
package weblogic.xml.babel.stream;

import weblogic.xml.stream.XMLEvent;
import weblogic.xml.stream.XMLOutputStream;
import weblogic.xml.stream.XMLStreamException;

/**
 * An XMLOutputStream handing each event to an XMLWriter.
 */
public class XMLOutputStreamBase implements XMLOutputStream {

    private final XMLWriter writer;

    public XMLOutputStreamBase(XMLWriter writer) {
        this.writer = writer;
    }

    public void add(XMLEvent event) throws XMLStreamException {
        writer.write(event);
    }

    public void flush() throws XMLStreamException {
        writer.flush();
    }
}
