package weblogic.xml.schema.binding.internal.builtin;

import weblogic.xml.schema.binding.DeserializationContext;
import weblogic.xml.schema.binding.DeserializationException;

/**
 * Reads xsd:short into a Short.
 */
public class XSDShortCodec extends XSDSimpleTypeDeserializer {

  public XSDShortCodec() {
  }

  protected Object getObjectFromContent(String content, DeserializationContext context)
      throws DeserializationException {
    try {
      return Short.valueOf(Short.parseShort(content));
    } catch (NumberFormatException e) {
      throw new DeserializationException("invalid short value \"" + content + "\"", e);
    }
  }
}
