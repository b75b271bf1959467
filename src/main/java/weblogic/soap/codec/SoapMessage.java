/*
 * Reads and writes a SOAP 1.1 RPC envelope whose Body holds a single operation element. read scans
 * to the first child of Body, looks up the Class[] for that operation's name in the type map,
 * which must be set first, picks a Codec for the encodingStyle in effect and decodes the children
 * in order into a new Operation. write goes the other way, from the Operation held in the shared
 * operation field, encoding each entry with the codec for that operation's encoding style.
 */
package weblogic.soap.codec;

import java.io.OutputStream;
import java.util.Iterator;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;
import javax.xml.stream.events.Attribute;
import javax.xml.stream.events.StartElement;
import javax.xml.stream.events.XMLEvent;

import weblogicx.xml.stream.XMLEventStream;

/**
 * A SOAP 1.1 RPC message: an envelope whose body holds one operation.
 */
public class SoapMessage
{
  public static final String ENVELOPE_NS = "http://schemas.xmlsoap.org/soap/envelope/";

  /**
   * The encodingStyle attribute is looked up in the envelope namespace, not unqualified.
   */
  private static final QName ENCODING_STYLE = new QName( ENVELOPE_NS, "encodingStyle" );

  private CodecFactory codecFactory;
  /**
   * Must be set before read; while it is null, readOperation throws NullPointerException at the
   * lookup.
   */
  private Map operationTypeMap;
  private Operation operation;

  public SoapMessage( CodecFactory codecFactory )
  {
    this.codecFactory = codecFactory;
  }

  /**
   * @param operationTypeMap operation name to the Class[] of its values
   */
  public void setOperationTypeMap( Map operationTypeMap )
  {
    this.operationTypeMap = operationTypeMap;
  }

  public Operation getOperation()
  {
    return operation;
  }

  public void putOperation( Operation operation )
  {
    this.operation = operation;
  }

  /**
   * Reads the first element of the Body as the operation, its child
   * elements as its values by position.
   */
  public void read( XMLEventStream stream ) throws XMLStreamException
  {
    // The innermost encodingStyle seen on Envelope, Body or the operation element wins, because
    // each later one overwrites it.
    String encodingStyle = null;
    boolean inBody = false;
    while( stream.hasNext() )
    {
      XMLEvent event = stream.next();
      if( !event.isStartElement() ) continue;
      StartElement element = event.asStartElement();
      QName name = element.getName();
      // Envelope and Body are matched by namespace and local name, so any prefix is accepted.
      boolean body = ENVELOPE_NS.equals( name.getNamespaceURI() ) && name.getLocalPart().equals( "Body" );
      boolean envelope = ENVELOPE_NS.equals( name.getNamespaceURI() ) && name.getLocalPart().equals( "Envelope" );
      // Other elements before the Body, such as Header entries, are skipped and their attributes
      // ignored.
      if( inBody || body || envelope )
      {
        Attribute style = element.getAttributeByName( ENCODING_STYLE );
        if( style != null ) encodingStyle = style.getValue();
      }
      // inBody was set by the previous start element, so the first start element after the Body's
      // start is the operation: Envelope, Body, then add makes add the operation.
      if( inBody )
      {
        readOperation( stream, element, encodingStyle );
        return;
      }
      inBody = body;
    }
    // Reached when the stream ends with no start element after Body, e.g. an empty Body or no Body
    // at all.
    throw new XMLStreamException( "No operation in the SOAP Body" );
  }

  private void readOperation( XMLEventStream stream, StartElement element, String encodingStyle )
    throws XMLStreamException
  {
    QName name = element.getName();
    // Only the local name selects the types; the operation's namespace plays no part in the
    // lookup.
    Class[] types = (Class[])operationTypeMap.get( name.getLocalPart() );
    if( types == null )
    {
      throw new XMLStreamException( "Unknown operation: " + name.getLocalPart() );
    }
    Codec codec = codecFactory.getCodec( encodingStyle );
    operation = new Operation( name.getLocalPart(), name.getNamespaceURI(), encodingStyle );
    // Values bind to types by position, not by part name: the i-th child is decoded as types[i],
    // and its local name becomes the map key.
    int i = 0;
    while( stream.hasNext() )
    {
      XMLEvent event = stream.next();
      // Each decode consumes through its part's end tag, so the first end element seen here is the
      // operation's own. Fewer children than types is accepted.
      if( event.isEndElement() ) return;
      if( event.isStartElement() )
      {
        if( i >= types.length )
        {
          throw new XMLStreamException( "Too many values for " + name.getLocalPart() );
        }
        StartElement part = event.asStartElement();
        // A repeated part name replaces the earlier value, keeping its first position in the map,
        // yet still uses up a type slot.
        operation.put( part.getName().getLocalPart(), codec.decode( stream, part, types[ i++ ] ) );
      }
    }
  }

  public void write( OutputStream os ) throws XMLStreamException
  {
    // The operation must have been set by putOperation or read; the codec is chosen by its
    // encoding style.
    Codec codec = codecFactory.getCodec( operation.getEncodingStyle() );
    XMLStreamWriter writer = XMLOutputFactory.newInstance().createXMLStreamWriter( os, "UTF-8" );
    writer.writeStartDocument( "UTF-8", "1.0" );
    writer.writeStartElement( "SOAP-ENV", "Envelope", ENVELOPE_NS );
    writer.writeNamespace( "SOAP-ENV", ENVELOPE_NS );
    // Declaring xsi and xsd on the Envelope lets values such as xsi:type="xsd:int" written by the
    // codec resolve.
    writer.writeNamespace( "xsi", SoapEncodingCodec.XSI_NS );
    writer.writeNamespace( "xsd", SoapEncodingCodec.XSD_NS );
    writer.writeStartElement( "SOAP-ENV", "Body", ENVELOPE_NS );
    writer.writeStartElement( "m", operation.getName(), operation.getNamespace() );
    // The operation's prefix m is declared on the operation element itself, bound to its
    // namespace.
    writer.writeNamespace( "m", operation.getNamespace() );
    writer.writeAttribute( "SOAP-ENV", ENVELOPE_NS, "encodingStyle", operation.getEncodingStyle() );
    // Entries come out in insertion order, which is the order the parts were read or put.
    for( Iterator it = operation.entrySet().iterator(); it.hasNext(); )
    {
      Map.Entry entry = (Map.Entry)it.next();
      codec.encode( writer, (String)entry.getKey(), entry.getValue() );
    }
    // writeEndDocument closes every element still open: operation, Body and Envelope.
    writer.writeEndDocument();
    // Closing the writer releases it; the output stream stays with the caller.
    writer.close();
  }
}
