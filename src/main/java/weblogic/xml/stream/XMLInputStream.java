package weblogic.xml.stream;

/**
 * A stream of events read from an XML document.
 */
public interface XMLInputStream {

    public XMLEvent next() throws XMLStreamException;

    public boolean hasNext() throws XMLStreamException;

    /**
     * @return the next event without consuming it, or null at the end
     */
    public XMLEvent peek() throws XMLStreamException;

    /**
     * Consumes events until the next one's type is in <code>mask</code>, which is left unread.
     * @return false when the stream ends first
     */
    public boolean skip(int mask) throws XMLStreamException;

    /**
     * Consumes the next element: its start tag, its content and its matching end tag.
     */
    public void skipElement() throws XMLStreamException;

    /**
     * Closes the document's source; the stream gives no more events.
     */
    public void close() throws XMLStreamException;
}
