package weblogic.management.console.utils;

import javax.servlet.jsp.JspException;

/**
 * A page failure caused by another exception.
 */
public class NestedJspException extends JspException {

  public NestedJspException(Exception nested) {
    super(nested.toString(), nested);
  }
}
