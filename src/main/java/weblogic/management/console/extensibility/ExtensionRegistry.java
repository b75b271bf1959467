package weblogic.management.console.extensibility;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.ServletContext;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

/**
 * Loads the extensions the console's context parameter "extensions" lists (class names,
 * separated by commas or white space) when the console starts, and initializes each.
 */
public class ExtensionRegistry implements ServletContextListener {

  private static final String ATTRIBUTE = ExtensionRegistry.class.getName();

  public void contextInitialized(ServletContextEvent event) {
    ServletContext sc = event.getServletContext();
    List extensions = new ArrayList();
    String names = sc.getInitParameter("extensions");
    String[] classes = names == null ? new String[0] : names.trim().split("[,\\s]+");
    for (int i = 0; i < classes.length; i++) {
      if (classes[i].length() == 0) continue;
      try {
        Extension e = (Extension) Class.forName(classes[i]).getDeclaredConstructor()
          .newInstance();
        e.initialize();
        extensions.add(e);
      } catch (Exception e) {
        sc.log("Cannot load the console extension " + classes[i], e);
      }
    }
    sc.setAttribute(ATTRIBUTE, extensions);
  }

  public void contextDestroyed(ServletContextEvent event) {
    event.getServletContext().removeAttribute(ATTRIBUTE);
  }

  /**
   * The loaded extensions of the console.
   */
  public static List getExtensions(ServletContext sc) {
    List extensions = (List) sc.getAttribute(ATTRIBUTE);
    return extensions == null ? new ArrayList() : extensions;
  }
}
