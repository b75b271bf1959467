package weblogic.xml.stream;

/**
 * A sink of events written out as an XML document.
 */
public interface XMLOutputStream {

    public void add(XMLEvent event) throws XMLStreamException;

    public void flush() throws XMLStreamException;
}
