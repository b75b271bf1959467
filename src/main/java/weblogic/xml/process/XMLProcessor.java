/*
 * Lets a caller hand one document to a processor as a URI, file, reader, SAX input source or byte
 * stream; a failure is reported as XMLParsingException when the document cannot be parsed or is
 * invalid, and as XMLProcessingException when the processor rejects it.
 */
package weblogic.xml.process;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

import org.xml.sax.InputSource;

/**
 * A loader that reads one kind of XML document through its ProcessorDriver.
 */
public interface XMLProcessor {
  public ProcessorDriver getDriver();
  public void process(String uri) throws IOException, XMLParsingException, XMLProcessingException;
  public void process(File file) throws IOException, XMLParsingException, XMLProcessingException;
  public void process(Reader reader) throws IOException, XMLParsingException, XMLProcessingException;
  public void process(InputSource source) throws IOException, XMLParsingException, XMLProcessingException;
  public void process(InputStream in) throws IOException, XMLParsingException, XMLProcessingException;
}
