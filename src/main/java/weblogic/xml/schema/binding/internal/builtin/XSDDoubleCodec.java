package weblogic.xml.schema.binding.internal.builtin;

import weblogic.xml.schema.binding.DeserializationContext;
import weblogic.xml.schema.binding.DeserializationException;

/**
 * Reads xsd:double into a Double: a decimal or scientific number, INF, -INF or NaN.
 */
public class XSDDoubleCodec extends XSDSimpleTypeDeserializer {

  public XSDDoubleCodec() {
  }

  protected Object getObjectFromContent(String content, DeserializationContext context)
      throws DeserializationException {
    if ("INF".equals(content)) return Double.valueOf(Double.POSITIVE_INFINITY);
    if ("-INF".equals(content)) return Double.valueOf(Double.NEGATIVE_INFINITY);
    if ("NaN".equals(content)) return Double.valueOf(Double.NaN);
    // the number forms of XML Schema only: no Infinity, hex or type suffix
    if (content.length() == 0 || !content.matches("[+-]?(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?")) {
      throw new DeserializationException("invalid double value \"" + content + "\"");
    }
    return Double.valueOf(content);
  }
}
