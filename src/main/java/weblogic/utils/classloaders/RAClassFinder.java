package weblogic.utils.classloaders;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Finds the classes of a resource adapter archive: those of the jars at the top of the rar,
 * read into memory when the finder is made. The first jar holding a path wins; an unreadable
 * jar is left out.
 */
public class RAClassFinder implements ClassFinder {

  private final Map entries = new HashMap();

  public RAClassFinder(JarFile rar) {
    for (Enumeration e = rar.entries(); e.hasMoreElements();) {
      ZipEntry jar = (ZipEntry) e.nextElement();
      if (jar.isDirectory() || !jar.getName().endsWith(".jar") || jar.getName().indexOf('/') >= 0) {
        continue;
      }
      try {
        ZipInputStream in = new ZipInputStream(rar.getInputStream(jar));
        try {
          for (ZipEntry z = in.getNextEntry(); z != null; z = in.getNextEntry()) {
            if (!z.isDirectory() && !entries.containsKey(z.getName())) {
              entries.put(z.getName(), readAll(in));
            }
          }
        } finally {
          in.close();
        }
      } catch (IOException ex) {
        // an unreadable jar holds nothing
      }
    }
  }

  public byte[] getBytes(String path) {
    return (byte[]) entries.get(path);
  }

  static byte[] readAll(InputStream in) throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    byte[] buf = new byte[4096];
    for (int n; (n = in.read(buf)) != -1;) out.write(buf, 0, n);
    return out.toByteArray();
  }
}
