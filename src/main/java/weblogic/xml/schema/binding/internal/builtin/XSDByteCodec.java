package weblogic.xml.schema.binding.internal.builtin;

import weblogic.xml.schema.binding.DeserializationContext;
import weblogic.xml.schema.binding.DeserializationException;

/**
 * Reads xsd:byte into a Byte.
 */
public class XSDByteCodec extends XSDSimpleTypeDeserializer {

  public XSDByteCodec() {
  }

  protected Object getObjectFromContent(String content, DeserializationContext context)
      throws DeserializationException {
    try {
      return Byte.valueOf(Byte.parseByte(content));
    } catch (NumberFormatException e) {
      throw new DeserializationException("invalid byte value \"" + content + "\"", e);
    }
  }
}
