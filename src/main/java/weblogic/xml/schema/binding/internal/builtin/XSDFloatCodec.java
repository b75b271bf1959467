package weblogic.xml.schema.binding.internal.builtin;

import weblogic.xml.schema.binding.DeserializationContext;
import weblogic.xml.schema.binding.DeserializationException;

/**
 * Reads xsd:float into a Float: a decimal or scientific number, INF, -INF or NaN.
 */
public class XSDFloatCodec extends XSDSimpleTypeDeserializer {

  public XSDFloatCodec() {
  }

  protected Object getObjectFromContent(String content, DeserializationContext context)
      throws DeserializationException {
    if ("INF".equals(content)) return Float.valueOf(Float.POSITIVE_INFINITY);
    if ("-INF".equals(content)) return Float.valueOf(Float.NEGATIVE_INFINITY);
    if ("NaN".equals(content)) return Float.valueOf(Float.NaN);
    // the number forms of XML Schema only: no Infinity, hex or type suffix
    if (content.length() == 0 || !content.matches("[+-]?(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?")) {
      throw new DeserializationException("invalid float value \"" + content + "\"");
    }
    return Float.valueOf(content);
  }
}
