package weblogic.xml.process;

import org.xml.sax.SAXException;

/**
 * Thrown by a processor's element callbacks to stop the parse.
 */
public class SAXProcessorException extends SAXException {
  public SAXProcessorException(String msg) {
    super(msg);
  }

  public SAXProcessorException(Exception e) {
    super(e);
  }
}
