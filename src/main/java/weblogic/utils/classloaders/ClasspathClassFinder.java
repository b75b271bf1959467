/*
 * Looks a resource up along a class path string, element by element, on every request; nothing is
 * cached. A directory is searched for the relative path, any other existing file is opened as a
 * jar, and the first element holding the path wins.
 */
package weblogic.utils.classloaders;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.StringTokenizer;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

/**
 * Finds classes along a class path: directories and jar files separated by the path separator.
 */
public class ClasspathClassFinder implements ClassFinder {

  private final String classpath;

  public ClasspathClassFinder(String classpath) {
    this.classpath = classpath;
  }

  public byte[] getBytes(String path) {
    // With ":" as the separator, "a:b.jar" is tried as a, then as b.jar; the tokenizer skips empty
    // elements.
    StringTokenizer t = new StringTokenizer(classpath, File.pathSeparator);
    while (t.hasMoreTokens()) {
      File element = new File(t.nextToken());
      try {
        if (element.isDirectory()) {
          File f = new File(element, path);
          if (f.isFile()) {
            InputStream in = new FileInputStream(f);
            try {
              return RAClassFinder.readAll(in);
            } finally {
              in.close();
            }
          }
        } else if (element.isFile()) {
          JarFile jar = new JarFile(element);
          try {
            ZipEntry e = jar.getEntry(path);
            if (e != null) return RAClassFinder.readAll(jar.getInputStream(e));
          } finally {
            jar.close();
          }
        }
      } catch (IOException e) {
        // an unreadable element holds nothing
      }
    }
    // Reached when no element holds the path.
    return null;
  }
}
