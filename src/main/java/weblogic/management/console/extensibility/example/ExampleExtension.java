/*
 * Supplies a console extension whose name and description are read from the page's message catalog
 * under fixed keys. It adds a JSP fragment only to the navigation link area shown for servers, and
 * it reports its own icon, its version and the server release it targets.
 */
package weblogic.management.console.extensibility.example;

import javax.servlet.jsp.PageContext;

import weblogic.management.configuration.ServerMBean;
import weblogic.management.console.extensibility.Catalog;
import weblogic.management.console.extensibility.ExtensibleTag;
import weblogic.management.console.extensibility.Extension;

/**
 * This is an example of an extension. It adds a navigation link page for
 * servers.
 */
public final class ExampleExtension extends Extension
{
  private static final boolean DEBUG = false;

  public String getDescription(PageContext pageContext) {
    Catalog catalog = Catalog.Factory.getCatalog(pageContext);
    return catalog.getText("example.extension.description");
  }

  /**
   * Returns the JSP path to include for a tag, or null to add nothing; only a tag of type 1 keyed
   * by a ServerMBean gets server_navlink.jsp, so a type 1 tag keyed by any other bean returns
   * null.
   */
  public String getExtensionContentFor(ExtensibleTag tag) {
    // type 1: navigation link area
    if (tag.getType() == 1) {
      if (tag.getExtensibilityKey() instanceof ServerMBean) {
        return "server_navlink.jsp";
      }
    }
    return null;
  }

  public String getExtensionVersion() {
    return "0.1";
  }

  public String getIcon() {
    return "/images/extension.gif";
  }

  public String getName(PageContext pageContext) {
    Catalog catalog = Catalog.Factory.getCatalog(pageContext);
    return catalog.getText("example.extension.name");
  }

  public String getWeblogicServerVersion() {
    return "6.1";
  }

  /**
   * Writes a banner to standard output when the extension is initialized.
   */
  public void initialize() {
    System.out.println("==\n== Example Extension Initialized!\n==");
  }
}
