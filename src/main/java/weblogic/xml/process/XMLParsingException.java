package weblogic.xml.process;

/**
 * The document could not be parsed, or is not valid against its DTD.
 */
public class XMLParsingException extends Exception {
  public XMLParsingException(String msg) {
    super(msg);
  }

  public XMLParsingException(String msg, Throwable cause) {
    super(msg, cause);
  }
}
