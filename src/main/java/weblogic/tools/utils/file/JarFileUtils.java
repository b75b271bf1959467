/*
 * Unpacks a jar into a directory one entry at a time, refusing any entry whose name would resolve
 * outside the target directory.
 */
package weblogic.tools.utils.file;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Jar archive helpers.
 */
public class JarFileUtils {
  /**
   * Writes every entry of jar under dir, creating the directories needed. Existing files are
   * replaced only when overwrite is true.
   */
  public static void expandJarFileIntoDirectory(JarFile jar, File dir, boolean overwrite)
    throws IOException {
    dir.mkdirs();
    // The trailing separator keeps a sibling such as /out2 from passing the prefix test meant for
    // /out.
    String root = dir.getCanonicalPath() + File.separator;
    for (Enumeration e = jar.entries(); e.hasMoreElements(); ) {
      JarEntry entry = (JarEntry) e.nextElement();
      File f = new File(dir, entry.getName());
      // Canonical paths resolve ".." segments, so an entry named ../x fails here and the whole
      // expansion stops with an IOException; files written before it remain.
      if (!(f.getCanonicalPath() + File.separator).startsWith(root))
        throw new IOException("Entry outside target directory: " + entry.getName());
      if (entry.isDirectory()) {
        f.mkdirs();
        continue;
      }
      // Checked before any directory is made, so an existing file is left untouched.
      if (f.exists() && !overwrite) continue;
      f.getParentFile().mkdirs();
      InputStream in = jar.getInputStream(entry);
      OutputStream out;
      // If the output cannot be opened, the entry stream is closed before the error propagates,
      // because the finally below is not yet reached.
      try { out = new FileOutputStream(f); } catch (IOException ex) { in.close(); throw ex; }
      try {
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
      } finally {
        out.close();
        in.close();
      }
    }
  }
}
