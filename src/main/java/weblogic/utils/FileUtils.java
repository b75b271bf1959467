package weblogic.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File copying and removal used by the deployer.
 */
public final class FileUtils {

  private FileUtils() {}

  /**
   * Copies a file, or a directory with everything below it, to dest. Parent directories of
   * dest are made as needed; existing files are overwritten.
   */
  public static void copyFileOrDirectory(File src, File dest) throws IOException {
    if (src.isDirectory()) {
      dest.mkdirs();
      String[] names = src.list();
      if (names == null) throw new IOException("Cannot list " + src);
      for (int i = 0; i < names.length; i++) {
        copyFileOrDirectory(new File(src, names[i]), new File(dest, names[i]));
      }
    } else {
      InputStream in = new FileInputStream(src);
      try {
        copyFile(in, dest);
      } finally {
        in.close();
      }
      dest.setLastModified(src.lastModified());
    }
  }

  /**
   * Writes all of in to dest; in is left open.
   */
  public static void copyFile(InputStream in, File dest) throws IOException {
    File parent = dest.getAbsoluteFile().getParentFile();
    if (parent != null) parent.mkdirs();
    OutputStream out = new FileOutputStream(dest);
    try {
      byte[] buf = new byte[8192];
      int n;
      while ((n = in.read(buf)) != -1) {
        out.write(buf, 0, n);
      }
    } finally {
      out.close();
    }
  }

  /**
   * Removes a directory and everything below it (or a plain file).
   * @return true if nothing is left at that path
   */
  public static boolean rmdir(File dir) {
    File[] files = dir.listFiles();
    if (files != null) {
      for (int i = 0; i < files.length; i++) {
        if (files[i].isDirectory()) rmdir(files[i]);
        else files[i].delete();
      }
    }
    dir.delete();
    return !dir.exists();
  }
}
