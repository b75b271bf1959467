/*
 * Holds the console's texts and hands them out by key, falling back to the key itself. The nested
 * factory builds one Catalog per servlet context and caches it as a context attribute, so every
 * page of the application shares it.
 */
package weblogic.management.console.extensibility;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import javax.servlet.ServletContext;
import javax.servlet.jsp.PageContext;

/**
 * The console's texts by key, from /WEB-INF/catalog.properties of the console application.
 * A key without text gives the key.
 */
public class Catalog {

  private final Properties texts;

  Catalog(Properties texts) {
    this.texts = texts;
  }

  public String getText(String key) {
    return texts.getProperty(key, key);
  }

  public static class Factory {

    private static final String ATTRIBUTE = Catalog.class.getName();

    /**
     * The catalog of the page's application, read once.
     */
    public static Catalog getCatalog(PageContext pageContext) {
      ServletContext sc = pageContext.getServletContext();
      // Locking on the context means concurrent first requests build and store one catalog, not
      // several.
      synchronized (sc) {
        Catalog c = (Catalog) sc.getAttribute(ATTRIBUTE);
        if (c == null) {
          Properties p = new Properties();
          InputStream in = sc.getResourceAsStream("/WEB-INF/catalog.properties");
          // A missing or unreadable file still yields an empty catalog, which is cached. Texts
          // then show as their keys, and the file is not read again.
          if (in != null) {
            try {
              p.load(in);
            } catch (IOException e) {
              sc.log("Cannot read the console catalog", e);
            } finally {
              try {
                in.close();
              } catch (IOException e) {
                // read already
              }
            }
          }
          c = new Catalog(p);
          sc.setAttribute(ATTRIBUTE, c);
        }
        return c;
      }
    }
  }
}
