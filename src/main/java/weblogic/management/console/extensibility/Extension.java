package weblogic.management.console.extensibility;

import javax.servlet.jsp.PageContext;

/**
 * A console extension, named in the console's extension list and loaded when the console
 * starts.
 */
public abstract class Extension {

  public abstract String getDescription(PageContext pageContext);

  /**
   * The page (relative to the page of the tag) to include at the tag, or null.
   */
  public abstract String getExtensionContentFor(ExtensibleTag tag);

  public abstract String getExtensionVersion();

  public abstract String getIcon();

  public abstract String getName(PageContext pageContext);

  public abstract String getWeblogicServerVersion();

  public abstract void initialize();
}
