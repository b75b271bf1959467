/*
 * Custom JSP tag that writes a fixed HTML form for creating a group, with groupName and
 * description text inputs and a submit button, and skips any tag body.
 */
package weblogic.management.console.tags.security;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

public class GroupTag extends TagSupport {

  public int doStartTag() throws JspException {
    try {
      JspWriter out = pageContext.getOut();
      // Write errors are caught and printed inside printGroupForm, so they do not reach this
      // catch.
      printGroupForm();
      return SKIP_BODY;
    } catch (Exception e) {
      e.printStackTrace();
      throw new JspException(e.getMessage());
    }
	}

  private void printGroupForm() {

    // The width in characters for both text inputs is joined unquoted into their SIZE attributes.
    String inputFieldSize = "10";
    JspWriter out = pageContext.getOut();

      try {
          // ACTION is empty, so a browser submits the form back to the current page's URL.
          out.print("<FORM NAME='newGroupForm' METHOD='POST' ACTION='' >");
          out.print("<table name='newGrpTable'>");
          out.print("<tr>");
          out.print("<td>Group Name:</td>");
          out.print("<td><INPUT TYPE='text' NAME='groupName' SIZE=" +
              inputFieldSize + "></td>");
          out.print("</tr>");
          out.print("<tr>");
          out.print("<td>Description:</td>");
          out.print("<td><INPUT TYPE='text' NAME='description' SIZE=" +
              inputFieldSize + "></td>");
          out.print("</tr>");
          out.print("<tr><td></td>");
          out.print("<td><INPUT TYPE='submit' VALUE='Create Group...'></td></tr>");
          out.print("</table>");
          out.print("</FORM>");
      } catch (Exception ex) {
          ex.printStackTrace();
      }
  }
}
