package weblogic.xml.schema.binding.internal.builtin;

import weblogic.xml.schema.binding.DeserializationContext;
import weblogic.xml.schema.model.WhitespaceFacetType;

/**
 * Reads xsd:string. Whitespace is kept as written, and an empty element is the empty string.
 */
public class XSDStringCodec extends XSDSimpleTypeDeserializer {

  public XSDStringCodec() {
  }

  protected Object getObjectFromContent(String content, DeserializationContext context) {
    return content;
  }

  protected Object getObjectFromNoContent() {
    return "";
  }

  protected WhitespaceFacetType getWhitespaceBehavior() {
    return WhitespaceFacetType.PRESERVE;
  }
}
