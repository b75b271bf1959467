/*
 * Keeps a stack of ProcessingContext objects during a SAX parse, one per open element, linked
 * through their parents. Every process overload funnels into the InputSource one, which builds a
 * fresh parser on each call. A positioned parse error becomes an XMLParsingException that names
 * its position. Any other SAXException, including one a processor throws, becomes an
 * XMLProcessingException.
 */
package weblogic.xml.process;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Parses a document with SAX and calls its processor back for every element: preProc when
 * the element opens, postProc when it closes. The DTD named by publicId is read from the
 * class path resource localDTDResourceName. When validating, any DTD error ends the parse.
 */
public class ProcessorDriver {
  private final InProcessor processor;
  private final String publicId;
  private final String localDTDResourceName;
  private final boolean validate;

  public ProcessorDriver(InProcessor processor, String publicId,
                         String localDTDResourceName, boolean validate) {
    this.processor = processor;
    this.publicId = publicId;
    this.localDTDResourceName = localDTDResourceName;
    this.validate = validate;
  }

  public void process(String uri) throws IOException, XMLParsingException, XMLProcessingException {
    process(new InputSource(uri));
  }

  public void process(File file) throws IOException, XMLParsingException, XMLProcessingException {
    process(new InputSource(file.toURI().toString()));
  }

  public void process(Reader reader) throws IOException, XMLParsingException, XMLProcessingException {
    process(new InputSource(reader));
  }

  public void process(InputStream in) throws IOException, XMLParsingException, XMLProcessingException {
    process(new InputSource(in));
  }

  public void process(InputSource source) throws IOException, XMLParsingException, XMLProcessingException {
    SAXParser parser;
    try {
      SAXParserFactory factory = SAXParserFactory.newInstance();
      // The same flag makes error() rethrow, so a recoverable error ends the parse only in
      // validating mode.
      factory.setValidating(validate);
      parser = factory.newSAXParser();
    } catch (ParserConfigurationException e) {
      throw new XMLParsingException(e.getMessage(), e);
    } catch (SAXException e) {
      throw new XMLParsingException(e.getMessage(), e);
    }
    try {
      // A new Handler on each call starts its context stack empty.
      parser.parse(source, new Handler());
    } catch (SAXParseException e) {
      throw new XMLParsingException("line " + e.getLineNumber() + ": " + e.getMessage(), e);
    } catch (SAXException e) {
      throw new XMLProcessingException(e.getMessage(), e);
    }
  }

  private class Handler extends DefaultHandler {
    private ProcessingContext current;

    public InputSource resolveEntity(String pubId, String systemId) throws SAXException {
      if (publicId != null && publicId.equals(pubId)) {
        // The name resolves against ProcessorDriver's package unless it starts with '/'. If the
        // resource is absent, returning null lets the parser fetch the system id itself.
        InputStream in = ProcessorDriver.class.getResourceAsStream(localDTDResourceName);
        if (in != null) {
          InputSource dtd = new InputSource(in);
          dtd.setPublicId(pubId);
          dtd.setSystemId(systemId);
          return dtd;
        }
      }
      return null;
    }

    public void startElement(String uri, String localName, String qName, Attributes attributes)
      throws SAXException {
      // For <a><b>, the contexts get the paths .a. and then .a.b., and the parent chain mirrors
      // the nesting.
      current = new ProcessingContext(current, qName);
      processor.preProc(current);
    }

    public void characters(char[] ch, int start, int length) {
      // Text goes only to the innermost open element. For <a>x<b>y</b>z</a>, a gathers "xz" and b
      // gathers "y".
      if (current != null) current.addText(ch, start, length);
    }

    public void endElement(String uri, String localName, String qName) throws SAXException {
      processor.postProc(current);
      // postProc runs before the pop, so the processor sees the closing element with its full
      // text.
      current = current.getParent();
    }

    public void error(SAXParseException e) throws SAXException {
      // Without validation, recoverable errors are dropped; fatal errors still end the parse
      // through DefaultHandler.
      if (validate) throw e;
    }
  }
}
