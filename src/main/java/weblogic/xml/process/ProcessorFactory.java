package weblogic.xml.process;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.lang.reflect.Field;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.ext.DefaultHandler2;

/**
 * Picks the processor for a document by the public id of its DOCTYPE. Each processor class
 * registered here declares the public id it reads in its static field publicId. The classes
 * are named by string, so a class missing from the class path is left out of the choice.
 */
public class ProcessorFactory {
  private static final String[] processorClasses = {
    "weblogic.ejb20.dd.xml.EjbJarLoader_EJB20",
    "weblogic.ejb20.dd.xml.EjbJarLoader_EJB11",
    "weblogic.management.xml.ManagedServerDescriptorReader_WLS600",
    "weblogic.connector.deploy.dd.xml.RarLoader_Connector10",
    "weblogic.connector.deploy.dd.xml.WeblogicRarLoader_Connector10",
    "weblogic.connector.deploy.dd.xml.WeblogicRarLoader_Connector11",
    "weblogic.connector.deploy.dd.xml.WeblogicRarLoader_Connector12",
  };

  /**
   * Reads the DOCTYPE of the document in and returns a new processor for it, made with the
   * processor's no-argument constructor. The stream is read only up to the DOCTYPE; the caller
   * hands the processor a fresh stream of the document. loader loads the processor classes;
   * null means the loader of this class.
   */
  public XMLProcessor getProcessor(InputStream in, ClassLoader loader)
    throws IOException, XMLParsingException, XMLProcessingException {
    if (loader == null) loader = ProcessorFactory.class.getClassLoader();
    String id = readPublicId(in);
    if (id == null) {
      throw new XMLProcessingException("The document has no DOCTYPE public id");
    }
    for (int i = 0; i < processorClasses.length; i++) {
      Class c;
      try {
        c = Class.forName(processorClasses[i], true, loader);
      } catch (ClassNotFoundException e) {
        continue;
      }
      try {
        Field f = c.getDeclaredField("publicId");
        f.setAccessible(true);
        if (id.equals(f.get(null))) return (XMLProcessor) c.getDeclaredConstructor().newInstance();
      } catch (Exception e) {
        throw new XMLProcessingException("Cannot make a processor " + c.getName(), e);
      }
    }
    throw new XMLProcessingException("No processor for public id " + id);
  }

  private static String readPublicId(InputStream in) throws IOException, XMLParsingException {
    final String[] id = new String[1];
    DefaultHandler2 handler = new DefaultHandler2() {
      public void startDTD(String name, String publicId, String systemId) throws SAXException {
        id[0] = publicId;
        throw new SAXException("DOCTYPE read");
      }

      public void startElement(String uri, String localName, String qName,
                               org.xml.sax.Attributes atts) throws SAXException {
        throw new SAXException("no DOCTYPE");
      }

      public InputSource resolveEntity(String publicId, String systemId) {
        return new InputSource(new StringReader(""));
      }
    };
    try {
      SAXParser parser = SAXParserFactory.newInstance().newSAXParser();
      parser.setProperty("http://xml.org/sax/properties/lexical-handler", handler);
      parser.parse(in, handler);
    } catch (org.xml.sax.SAXParseException e) {
      throw new XMLParsingException("line " + e.getLineNumber() + ": " + e.getMessage(), e);
    } catch (SAXException e) {
      // the handler stops the parse at the DOCTYPE or at the first element
    } catch (javax.xml.parsers.ParserConfigurationException e) {
      throw new XMLParsingException(e.getMessage(), e);
    }
    return id[0];
  }
}
