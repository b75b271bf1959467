package weblogic.xml.schema.binding.internal.builtin;

import weblogic.xml.schema.binding.DeserializationContext;
import weblogic.xml.schema.binding.DeserializationException;

/**
 * Reads xsd:int into an Integer.
 */
public class XSDIntCodec extends XSDSimpleTypeDeserializer {

  public XSDIntCodec() {
  }

  protected Object getObjectFromContent(String content, DeserializationContext context)
      throws DeserializationException {
    try {
      return Integer.valueOf(Integer.parseInt(content));
    } catch (NumberFormatException e) {
      throw new DeserializationException("invalid int value \"" + content + "\"", e);
    }
  }
}
