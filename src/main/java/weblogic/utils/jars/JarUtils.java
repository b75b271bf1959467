/*
 * Extracts a zip stream into a directory one entry at a time, and refuses any entry whose
 * canonical path would land outside that directory.
 */
package weblogic.utils.jars;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import weblogic.utils.FileUtils;

/**
 * Jar (zip) archive helpers.
 */
public final class JarUtils {

  private JarUtils() {}

  /**
   * Unpacks the archive read from in below dir; in is left open.
   */
  public static void unpackJar(InputStream in, File dir) throws IOException {
    dir.mkdirs();
    ZipInputStream zin = new ZipInputStream(in);
    // Canonical paths resolve '..' and links, so the check below compares the real locations.
    String root = dir.getCanonicalPath();
    ZipEntry e;
    while ((e = zin.getNextEntry()) != null) {
      File f = new File(dir, e.getName());
      String path = f.getCanonicalPath();
      // The separator after root stops a sibling: with root /out, an entry resolving to /out2/x
      // fails, even though its path begins with "/out". An entry resolving to root itself is
      // allowed.
      if (!path.equals(root) && !path.startsWith(root + File.separator)) {
        throw new IOException("Archive entry lies outside the target directory: " + e.getName());
      }
      if (e.isDirectory()) {
        f.mkdirs();
      } else {
        FileUtils.copyFile(zin, f);
      }
    }
  }
}
