package weblogic.xml.process;

/**
 * The document parsed, but its processor rejected it.
 */
public class XMLProcessingException extends Exception {
  public XMLProcessingException(String msg) {
    super(msg);
  }

  public XMLProcessingException(String msg, Throwable cause) {
    super(msg, cause);
  }
}
