/*
 * Custom JSP tag whose start writes only the literal text "tag value" and skips the body. It also
 * holds a private method that builds a role mapping form with a user name input, a reset button
 * labelled Cancel and a submit button.
 */
package weblogic.management.console.tags.security;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

public class RoleMapTag extends TagSupport {

  /**
   * This package-visible width goes into the user name input's SIZE attribute.
   */
  String inputFieldSize = "20";

  public int doStartTag() throws JspException {
    try {
      JspWriter out = pageContext.getOut();
      out.print("tag value");
      return SKIP_BODY;
    } catch (IOException ex) {
      ex.printStackTrace();
      throw new JspException(ex.getMessage());
    }
  }

  private void printCredMapSelect() {
  }

  private void printNewCredForm() {

    JspWriter out = pageContext.getOut();

      try {
          out.print("<FORM NAME='newRoleMapForm' METHOD='POST' ACTION='' >");
          out.print("<table name='roleMapTable'>");
          out.print("<tr>");
          out.print("<td>Weblogic User Name:</td>");
          out.print("<td><INPUT TYPE='text' NAME='webloigcUserName' SIZE=" +
              inputFieldSize + "></td>");
          out.print("</tr>");
          out.print("<tr><td><INPUT TYPE='reset' VALUE='Cancel'></td>");
          out.print("<td><INPUT TYPE='submit' VALUE='Create...'></td></tr>");
          out.print("</table>");
          out.print("</FORM>");
      } catch (Exception ex) {
          ex.printStackTrace();
      }
  }


}
