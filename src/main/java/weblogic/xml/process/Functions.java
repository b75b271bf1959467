package weblogic.xml.process;

/**
 * Helpers for the element callbacks of a processor.
 */
public final class Functions {
  private Functions() {}

  /**
   * The text of the context's element as it stands in the document, not trimmed;
   * the empty string when the element has none.
   */
  public static String value(ProcessingContext context) {
    return context.getText();
  }
}
