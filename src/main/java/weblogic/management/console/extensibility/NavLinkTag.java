/*
 * Gathers the navigation content that the loaded extensions supply for a server page. The tag
 * identifies itself by type 1 and by the server's admin bean, asks each extension for a page for
 * this tag, and includes every page named, in the order the extensions were loaded.
 */
package weblogic.management.console.extensibility;

import java.util.Iterator;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import weblogic.management.Admin;
import weblogic.management.console.utils.NestedJspException;

/**
 * The navigation links of a server page (tag type 1, keyed by the server's bean): includes
 * what each extension gives for it.
 */
public class NavLinkTag extends TagSupport implements ExtensibleTag {

  private String server;

  public void setServer(String server) {
    this.server = server;
  }

  public int getType() {
    return 1;
  }

  public Object getExtensibilityKey() {
    try {
      // Any failure of the lookup yields a null key, so extensions see null instead of an
      // exception.
      return Admin.getInstance().getMBeanHome().getAdminMBean(server, "Server");
    } catch (Exception e) {
      return null;
    }
  }

  public int doStartTag() throws JspException {
    try {
      for (Iterator it = ExtensionRegistry.getExtensions(pageContext.getServletContext())
             .iterator(); it.hasNext();) {
        String page = ((Extension) it.next()).getExtensionContentFor(this);
        if (page != null) pageContext.include(page);
      }
    } catch (Exception e) {
      throw new NestedJspException(e);
    }
    return SKIP_BODY;
  }

  public void release() {
    server = null;
  }
}
