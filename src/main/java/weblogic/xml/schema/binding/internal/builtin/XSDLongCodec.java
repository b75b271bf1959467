package weblogic.xml.schema.binding.internal.builtin;

import weblogic.xml.schema.binding.DeserializationContext;
import weblogic.xml.schema.binding.DeserializationException;

/**
 * Reads xsd:long into a Long.
 */
public class XSDLongCodec extends XSDSimpleTypeDeserializer {

  public XSDLongCodec() {
  }

  protected Object getObjectFromContent(String content, DeserializationContext context)
      throws DeserializationException {
    try {
      return Long.valueOf(Long.parseLong(content));
    } catch (NumberFormatException e) {
      throw new DeserializationException("invalid long value \"" + content + "\"", e);
    }
  }
}
