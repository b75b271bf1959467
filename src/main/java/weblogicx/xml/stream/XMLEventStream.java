package weblogicx.xml.stream;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.XMLEvent;

import org.xml.sax.InputSource;

/**
 * A pull stream of XML events read from a document.
 */
public interface XMLEventStream
{
  void startDocument( InputSource is ) throws XMLStreamException;

  boolean hasNext() throws XMLStreamException;

  XMLEvent next() throws XMLStreamException;
}
