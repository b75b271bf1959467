package weblogic.soap.codec;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;
import javax.xml.stream.events.StartElement;

import weblogicx.xml.stream.XMLEventStream;

/**
 * Reads and writes the values of one SOAP encoding style.
 */
public interface Codec
{
  String getEncodingStyle();

  /**
   * Reads the value of the element just read from the stream, up to and
   * including its end element.
   */
  Object decode( XMLEventStream stream, StartElement element, Class type ) throws XMLStreamException;

  /**
   * Writes value as an element of the given name; a Class stands for a
   * null value of that type.
   */
  void encode( XMLStreamWriter writer, String name, Object value ) throws XMLStreamException;
}
