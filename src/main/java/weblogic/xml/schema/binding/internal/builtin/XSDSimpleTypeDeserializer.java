/*
 * Turns an XML element or attribute that holds a simple-type value into a Java object, with
 * subclasses supplying the text-to-object conversion in getObjectFromContent and, optionally, the
 * no-content result and the whitespace mode. The element path advances to the next start element
 * and follows a multiref through checkForRef and deserializeReferredObject. It returns null for
 * xsi:nil, otherwise consumes the start element, optionally validates its name, then joins the
 * text events up to the end element, normalizes whitespace and converts. The attribute path
 * validates the name and converts the normalized attribute value. The serialization hooks throw
 * assertion errors, and the facet checks forward to FacetUtils.
 */
package weblogic.xml.schema.binding.internal.builtin;

import java.math.BigDecimal;

import weblogic.xml.schema.binding.CodecBase;
import weblogic.xml.schema.binding.DeserializationContext;
import weblogic.xml.schema.binding.DeserializationException;
import weblogic.xml.schema.binding.FacetUtils;
import weblogic.xml.schema.binding.RuntimeUtils;
import weblogic.xml.schema.binding.SerializationContext;
import weblogic.xml.schema.binding.SerializationException;
import weblogic.xml.schema.binding.internal.SchemaUtil;
import weblogic.xml.schema.binding.util.runtime.ObjectRefTable;
import weblogic.xml.schema.binding.util.runtime.PropertyInfo;
import weblogic.xml.schema.model.WhitespaceFacetType;
import weblogic.xml.stream.Attribute;
import weblogic.xml.stream.CharacterData;
import weblogic.xml.stream.ElementFactory;
import weblogic.xml.stream.StartElement;
import weblogic.xml.stream.XMLEvent;
import weblogic.xml.stream.XMLInputStream;
import weblogic.xml.stream.XMLName;
import weblogic.xml.stream.XMLOutputStream;
import weblogic.xml.stream.XMLStreamException;

public abstract class XSDSimpleTypeDeserializer extends CodecBase {
  private static final boolean ASSERT = false;
  private static final boolean VERBOSE = false;

  public XSDSimpleTypeDeserializer() {
  } 

  /**
   * Simple types expose no child properties, so the count is zero and getPropertyInfo rejects
   * every index.
   */
  public int getPropertyCount() {
    return 0;
  } 

  public PropertyInfo getPropertyInfo(int idx) {
    throw new IndexOutOfBoundsException("invalid index " + idx);
  }

  /**
   *
   * @return object containing contents or null
   */
  protected abstract Object getObjectFromContent(String content, DeserializationContext context)
      throws DeserializationException;


  /**
   * processContent falls back to this when an element has no text event or its text is empty; the
   * default result is null, and subclasses may override it.
   */
  protected Object getObjectFromNoContent() throws DeserializationException {
    return null;
  } 

  /**
   * normalizeWhitespace applies this mode to element text and to attribute values before
   * getObjectFromContent sees them.
   */
  protected WhitespaceFacetType getWhitespaceBehavior() {
    return WhitespaceFacetType.COLLAPSE;
  }

  protected XMLName getXmlType() {
    // simple type has no xmltype
    throw new weblogic.utils.AssertionError("not used");
  }

  /**
   * Deserialize an object from a stream of XML.
   *
   * @param name            the expected element name
   * @param reader          the xml source
   * @param context         the state of deserialization
   * @return an object as represented in the xml
   * @exception DeserializationException a component of the deserialization routine
   */
  public Object deserialize(XMLName name, XMLInputStream reader, DeserializationContext context)
      throws DeserializationException {
    // Stream errors are rewrapped as DeserializationException; if skip finds no start element,
    // control falls through to the "failed to find start element" exception.
    try {
      // advance to the next start element
      if (reader.skip(XMLEvent.START_ELEMENT)) {
        // peek rather than next leaves the start element in the stream, so the multiref and nil
        // paths can consume the whole element themselves.
        StartElement start_elem = (StartElement) reader.peek();

        // check for multiref
        String ref_id = checkForRef(start_elem);
        // A non-null id means the element points at an object encoded elsewhere; this codec is
        // passed along so the referred object is decoded the same way.
        if (ref_id != null) {
          return deserializeReferredObject(ref_id,   // refId
                                           this,     // codec
                                           name,     // xmlname
                                           reader,   // inputstream
                                           context); // deser ctxt
        } 

        
          
        // The nil check comes before the start element is consumed, so skipElement drops the
        // element together with its end tag.
        if (RuntimeUtils.checkForXsiNil(start_elem)) {
          reader.skipElement(); // skip xsi:nil
          return null;
        }

        // Consuming the start element leaves the reader on the element's content, which
        // processContent expects.
        start_elem = (StartElement)reader.next();        

        if (context.isValidateNames()) {
          validateNames(name, start_elem.getName(), context);
        } 

        return processContent(reader, context);
      }
    } catch (XMLStreamException e) {
      throw new DeserializationException(e.getMessage(), e);
    }
    throw new DeserializationException("failed to find start element");
  }


  protected void validateNames(XMLName exp, XMLName in, DeserializationContext context)
      throws DeserializationException {
    // Local-name mode compares only the local parts, and the message reports the incoming name
    // first.
    if (context.isValidateLocalNameOnly()) {
      String ex_lname = exp.getLocalName();
      String in_lname = in.getLocalName(); 

      // Namespaces are ignored in this mode, so an expected {a}price and an incoming {b}price both
      // have the local name price and pass.
      if (!ex_lname.equals(in_lname)) {
        throw new DeserializationException("unexpected name \"" +
                                           in_lname + "\" expecting \"" + ex_lname + "\"");
      }      
    } else {
      if (!exp.equals(in)) {
        throw new DeserializationException("unexpected name \"" +
                                           in + "\" expecting \"" + exp + "\"");
      }
    }
  }

  public Object deserialize(XMLName name, Attribute att, DeserializationContext context)
      throws DeserializationException {
    if (context.isValidateNames()) {
      validateNames(name, att.getName(), context);
    } 


    // Unlike the element path, the attribute value always reaches getObjectFromContent, even when
    // it is empty after normalization; getObjectFromNoContent is never used here.
    String val = normalizeWhitespace(att.getValue());
    return getObjectFromContent(val, context);
  } 

  private String normalizeWhitespace(String val) {
    WhitespaceFacetType wspace = getWhitespaceBehavior();      
    // The comparisons are by identity on the facet constants; any mode other than COLLAPSE or
    // REPLACE returns the value unchanged.
    if (WhitespaceFacetType.COLLAPSE == wspace) {
      val = SchemaUtil.collapse(val); 
    } else if (WhitespaceFacetType.REPLACE == wspace) {
      val = SchemaUtil.replace(val); 
    }
    return val;
  }

  public Object processContent(XMLInputStream reader, DeserializationContext context)
      throws DeserializationException, XMLStreamException {

    // Public entry for callers whose reader is already past the start element; it reads through
    // the end element and converts what it gathered.
    return processContent(getCharacterData(reader), context);    
  }

  private Object processContent(CharacterData char_elem, DeserializationContext context)
      throws DeserializationException { 
    // A null result from getCharacterData and a text event without content both lead to
    // getObjectFromNoContent.
    if (char_elem != null && char_elem.hasContent()) {
      String content = normalizeWhitespace(char_elem.getContent());
      return getObjectFromContent(content, context);
    } else {    
      return getObjectFromNoContent();
    }    
  }

  private static CharacterData getCharacterData(XMLInputStream reader)  throws XMLStreamException {
    // Stops only at end, text or whitespace events; if the first such event is the end element, it
    // is consumed and the method ends at the final return null, marking an empty element.
    if (reader.skip(XMLEvent.END_ELEMENT | XMLEvent.CHARACTER_DATA | XMLEvent.SPACE)) {
      XMLEvent el = reader.next();
      if (el.isCharacterData() || el.isSpace()) { 
        CharacterData char_elem = (CharacterData)el;
        // A second matching event is needed before anything is returned; if the skip finds none,
        // the method returns null.
        if (reader.skip(XMLEvent.END_ELEMENT | XMLEvent.CHARACTER_DATA | XMLEvent.SPACE)) {             
          XMLEvent elem =  reader.next();

          // do we have two character data in a row,
          // if so, combine them
          if (elem.isEndElement()) {
            // A single text event directly followed by the end element is returned unchanged.
            return char_elem;
          } else {

            // The cast relies on the skip stopping only at end elements or text events.
            CharacterData extra_char = (CharacterData)elem;
            // Adjacent text pieces are concatenated in order: "12", then "34", then the end
            // element give a new character data "1234".
            StringBuffer buf =  new StringBuffer();
            if (char_elem.hasContent()) {
              buf.append(char_elem.getContent());
            } 
            if (extra_char.hasContent()) {
              buf.append(extra_char.getContent());
            } 

            // Keeps appending until the end element, which is consumed before returning so the
            // reader ends past the element.
            while (reader.skip(XMLEvent.END_ELEMENT | XMLEvent.CHARACTER_DATA | XMLEvent.SPACE)) {              
              XMLEvent e = reader.next();
              if (e.isEndElement()) {
                // If every piece was empty the result is null, which processContent treats as no
                // content.
                if (buf.length() == 0) {
                  return null;
                } else {
                  return ElementFactory.createCharacterData(buf.toString());
                } 
              } else {
                CharacterData d = (CharacterData)e;
                if (d.hasContent()) {
                  buf.append(d.getContent());
                }                
              } 
            } 
          } 
        } 
      } 
    } 

    return null;
  }

  protected void gatherContents(Object obj, ObjectRefTable.Entry entry,
      XMLOutputStream writer, SerializationContext context) throws SerializationException {
    throw new weblogic.utils.AssertionError("not used");
  } 

  protected void writeContents(Object obj, ObjectRefTable.Entry entry,
                               XMLOutputStream writer, SerializationContext context)
      throws SerializationException, XMLStreamException {
    throw new weblogic.utils.AssertionError("not used");
  } 


  /**
   * These static helpers forward unchanged to FacetUtils so subclasses can check facets inside
   * getObjectFromContent and let its DeserializationException propagate.
   */
  protected static void checkTotalDigitsFacet(Number in, long max_digits)
      throws DeserializationException {
    FacetUtils.checkTotalDigitsFacet(in, max_digits);
  } 

  protected static void checkFractionDigitsFacet(BigDecimal in, long max_digits)
      throws DeserializationException {
    FacetUtils.checkFractionDigitsFacet(in, max_digits);
  }

  protected static void checkLengthFacet(String in, long length) throws DeserializationException {
    FacetUtils.checkLengthFacet(in, length);
  } 

  protected static void checkMinLengthFacet(String in, long min_len) throws DeserializationException {
    FacetUtils.checkMinLengthFacet(in, min_len);
  } 

  protected static void checkMaxLengthFacet(String in, long max_len) throws DeserializationException {
    FacetUtils.checkMaxLengthFacet(in, max_len);
  } 

  protected static void checkMaxInclusiveFacet(Number in, Number max) 
      throws DeserializationException {
    FacetUtils.checkMaxInclusiveFacet(in, max);
  } 

  protected static void checkMaxInclusiveFacet(long in, long max) 
      throws DeserializationException {
    FacetUtils.checkMaxInclusiveFacet(in, max);
  } 

  protected static void checkMaxInclusiveFacet(double in, double max) 
      throws DeserializationException {
    FacetUtils.checkMaxInclusiveFacet(in, max);
  } 

  protected static void checkMaxExclusiveFacet(Number in, Number max) 
      throws DeserializationException {
    FacetUtils.checkMaxExclusiveFacet(in, max);
  } 

  protected static void checkMaxExclusiveFacet(long in, long max) 
      throws DeserializationException {
    FacetUtils.checkMaxExclusiveFacet(in, max);
  } 

  protected static void checkMaxExclusiveFacet(double in, double max) 
      throws DeserializationException {
    FacetUtils.checkMaxExclusiveFacet(in, max);
  } 

  protected static void checkMinInclusiveFacet(Number in, Number min) 
      throws DeserializationException {
    FacetUtils.checkMinInclusiveFacet(in, min);
  } 

  protected static void checkMinInclusiveFacet(long in, long min) 
      throws DeserializationException {
    FacetUtils.checkMinInclusiveFacet(in, min);
  } 

  protected static void checkMinInclusiveFacet(double in, double min) 
      throws DeserializationException {
    FacetUtils.checkMinInclusiveFacet(in, min);
  } 

  protected static void checkMinExclusiveFacet(Number in, Number min) 
      throws DeserializationException {
    FacetUtils.checkMinExclusiveFacet(in, min);
  } 

  protected static void checkMinExclusiveFacet(long in, long min) 
      throws DeserializationException {
    FacetUtils.checkMinExclusiveFacet(in, min);
  } 

  protected static void checkMinExclusiveFacet(double in, double min) 
      throws DeserializationException {
    FacetUtils.checkMinExclusiveFacet(in, min);
  } 

}
