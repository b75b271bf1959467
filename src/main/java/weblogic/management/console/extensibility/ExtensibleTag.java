package weblogic.management.console.extensibility;

/**
 * A place in a console page where extensions may add content.
 */
public interface ExtensibleTag {

  /**
   * The kind of place: 1 the navigation links.
   */
  int getType();

  /**
   * What the place is about, e.g. the server bean of a server page.
   */
  Object getExtensibilityKey();
}
