/*
 * Adapts the JDK's StAX event reader to XMLEventStream. startDocument builds the reader from a SAX
 * InputSource, and hasNext and next pass straight through to it. Both depend on the reader field,
 * so startDocument must come first.
 */
package weblogic.xml.babel.parsers;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.XMLEvent;

import org.xml.sax.InputSource;

import weblogicx.xml.stream.XMLEventStream;

/**
 * XMLEventStream over the JDK's StAX event reader.
 */
public class BabelXMLEventStream
  implements XMLEventStream
{
  private XMLEventReader reader;

  public void startDocument( InputSource is ) throws XMLStreamException
  {
    XMLInputFactory factory = XMLInputFactory.newInstance();
    // a SOAP message carries no document type declaration
    factory.setProperty( XMLInputFactory.SUPPORT_DTD, Boolean.FALSE );
    // When the source holds both a character stream and a byte stream, the character stream is
    // used.
    if( is.getCharacterStream() != null )
    {
      reader = factory.createXMLEventReader( is.getCharacterStream() );
    }
    else
    {
      reader = factory.createXMLEventReader( is.getByteStream() );
    }
  }

  public boolean hasNext() throws XMLStreamException
  {
    return reader.hasNext();
  }

  public XMLEvent next() throws XMLStreamException
  {
    return reader.nextEvent();
  }
}
