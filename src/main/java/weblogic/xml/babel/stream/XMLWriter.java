/*
 * The contract that XMLOutputStreamBase forwards to; XMLDataWriter fulfils it over a StAX writer.
 */
package weblogic.xml.babel.stream;

import weblogic.xml.stream.XMLEvent;
import weblogic.xml.stream.XMLStreamException;

/**
 * Writes events as XML text.
 */
public interface XMLWriter {

    public void write(XMLEvent event) throws XMLStreamException;

    public void flush() throws XMLStreamException;
}
