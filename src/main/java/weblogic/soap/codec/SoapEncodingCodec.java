/*
 * Maps Java primitive, wrapper and String types to XML Schema type names, and uses that table to
 * turn a simple element's text into a Java value and to write a value as an element carrying
 * xsi:type. decode reads events up to the element's end tag, so the stream is left just past it.
 * encode accepts a Class in place of a value and writes a nil element of that type.
 */
package weblogic.soap.codec;

import java.util.HashMap;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;
import javax.xml.stream.events.Attribute;
import javax.xml.stream.events.StartElement;
import javax.xml.stream.events.XMLEvent;

import weblogicx.xml.stream.XMLEventStream;

/**
 * SOAP 1.1 section 5 encoding of the primitive types, their wrappers and
 * String, typed with xsi:type.
 */
public class SoapEncodingCodec
  implements Codec
{
  public static final String ENCODING_STYLE = "http://schemas.xmlsoap.org/soap/encoding/";
  public static final String XSI_NS = "http://www.w3.org/2001/XMLSchema-instance";
  public static final String XSD_NS = "http://www.w3.org/2001/XMLSchema";

  /**
   * Primitive and wrapper classes share a name, so a declared int parameter and an Integer value
   * find the same xsd type; char and Character are carried as xsd:string.
   */
  private static final Map xsdTypes = new HashMap();

  static
  {
    xsdTypes.put( String.class, "string" );
    xsdTypes.put( Character.TYPE, "string" );
    xsdTypes.put( Character.class, "string" );
    xsdTypes.put( Boolean.TYPE, "boolean" );
    xsdTypes.put( Boolean.class, "boolean" );
    xsdTypes.put( Byte.TYPE, "byte" );
    xsdTypes.put( Byte.class, "byte" );
    xsdTypes.put( Short.TYPE, "short" );
    xsdTypes.put( Short.class, "short" );
    xsdTypes.put( Integer.TYPE, "int" );
    xsdTypes.put( Integer.class, "int" );
    xsdTypes.put( Long.TYPE, "long" );
    xsdTypes.put( Long.class, "long" );
    xsdTypes.put( Float.TYPE, "float" );
    xsdTypes.put( Float.class, "float" );
    xsdTypes.put( Double.TYPE, "double" );
    xsdTypes.put( Double.class, "double" );
  }

  /**
   * The XML Schema type name of a Java type, or null when it has none here.
   */
  public static String getXsdType( Class type )
  {
    // Null for any class not put in the table, such as arrays, Object or user classes; callers
    // either reject the value or, in Java2WSDL, drop the method.
    return (String)xsdTypes.get( type );
  }

  public String getEncodingStyle()
  {
    return ENCODING_STYLE;
  }

  public Object decode( XMLEventStream stream, StartElement element, Class type ) throws XMLStreamException
  {
    String xsdType = getXsdType( type );
    if( xsdType == null )
    {
      throw new XMLStreamException( "Unsupported type: " + type.getName() );
    }
    // Text is gathered before the nil check, so the stream is consumed to the end element even
    // when the value turns out to be nil.
    StringBuffer text = new StringBuffer();
    while( true )
    {
      XMLEvent event = stream.next();
      if( event.isEndElement() ) break;
      // A nested start element means a compound value, which this codec rejects.
      if( event.isStartElement() )
      {
        throw new XMLStreamException( "Not a simple value: " + element.getName() );
      }
      // Character data may arrive split over several events, so the pieces are joined; comments
      // and other events are skipped.
      if( event.isCharacters() ) text.append( event.asCharacters().getData() );
    }
    Attribute nil = element.getAttributeByName( new QName( XSI_NS, "nil" ) );
    // Both lexical forms of true count. A nil value returns null even when the requested type is
    // primitive, leaving that case to the caller.
    if( nil != null && ( nil.getValue().equals( "true" ) || nil.getValue().equals( "1" ) ) )
    {
      return null;
    }
    // Only the first character is kept and the text is not trimmed, so " x" yields a space.
    if( type == Character.TYPE || type == Character.class ) return Character.valueOf( text.charAt( 0 ) );
    // Strings keep surrounding whitespace; only the numeric and boolean forms below are trimmed.
    if( xsdType.equals( "string" ) ) return text.toString();

    String s = text.toString().trim();
    // After trimming, anything but "true" or "1", such as "TRUE" or "yes", decodes as false.
    if( xsdType.equals( "boolean" ) ) return Boolean.valueOf( s.equals( "true" ) || s.equals( "1" ) );
    // Malformed or out-of-range text throws NumberFormatException, e.g. "300" for a byte.
    if( xsdType.equals( "byte" ) ) return Byte.valueOf( s );
    if( xsdType.equals( "short" ) ) return Short.valueOf( s );
    if( xsdType.equals( "int" ) ) return Integer.valueOf( s );
    if( xsdType.equals( "long" ) ) return Long.valueOf( s );
    if( xsdType.equals( "float" ) ) return Float.valueOf( s );
    // Only "double" can remain here, since getXsdType returned a non-null name from the table.
    return Double.valueOf( s );
  }

  public void encode( XMLStreamWriter writer, String name, Object value ) throws XMLStreamException
  {
    // A Class stands for a nil of that type: encode(w, "x", Integer.class) writes an x element
    // with xsi:type="xsd:int" and xsi:nil="true". A null value throws NullPointerException at
    // getClass.
    Class type = value instanceof Class ? (Class)value : value.getClass();
    String xsdType = getXsdType( type );
    if( xsdType == null )
    {
      throw new XMLStreamException( "Unsupported type: " + type.getName() );
    }
    writer.writeStartElement( name );
    // The xsd prefix in the attribute value is not declared here; it has to be in scope from an
    // enclosing element, as SoapMessage.write declares it on the Envelope.
    writer.writeAttribute( "xsi", XSI_NS, "type", "xsd:" + xsdType );
    if( value instanceof Class )
    {
      writer.writeAttribute( "xsi", XSI_NS, "nil", "true" );
    }
    else
    {
      writer.writeCharacters( value.toString() );
    }
    writer.writeEndElement();
  }
}
