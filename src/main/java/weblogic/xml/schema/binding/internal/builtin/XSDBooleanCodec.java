package weblogic.xml.schema.binding.internal.builtin;

import weblogic.xml.schema.binding.DeserializationContext;
import weblogic.xml.schema.binding.DeserializationException;

/**
 * Reads xsd:boolean: true or 1, false or 0.
 */
public class XSDBooleanCodec extends XSDSimpleTypeDeserializer {

  public XSDBooleanCodec() {
  }

  protected Object getObjectFromContent(String content, DeserializationContext context)
      throws DeserializationException {
    if ("true".equals(content) || "1".equals(content)) return Boolean.TRUE;
    if ("false".equals(content) || "0".equals(content)) return Boolean.FALSE;
    throw new DeserializationException("invalid boolean value \"" + content + "\"");
  }
}
