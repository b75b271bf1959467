package weblogic.xml.process;

/**
 * Thrown by a processor's element callbacks when a value breaks one of its rules.
 */
public class SAXValidationException extends SAXProcessorException {
  public SAXValidationException(String msg) {
    super(msg);
  }
}
