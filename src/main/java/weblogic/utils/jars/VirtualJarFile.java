package weblogic.utils.jars;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Vector;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

/**
 * A module read alike from its archive or from its exploded directory.
 */
public class VirtualJarFile {

  private final File directory;
  private final JarFile jar;

  /**
   * Opens the archive, or takes the directory, at f.
   */
  public VirtualJarFile(File f) throws IOException {
    if (f.isDirectory()) {
      directory = f;
      jar = null;
    } else {
      directory = null;
      jar = new JarFile(f);
    }
  }

  public boolean isDirectory() {
    return directory != null;
  }

  /**
   * The archive, or null for a directory.
   */
  public JarFile getJarFile() {
    return jar;
  }

  /**
   * The directory, or null for an archive.
   */
  public File getDirectory() {
    return directory;
  }

  /**
   * The entry of that path (with '/' separators), or null if there is none.
   */
  public ZipEntry getEntry(String name) {
    if (jar != null) return jar.getEntry(name);
    return new File(directory, name).isFile() ? new ZipEntry(name) : null;
  }

  /**
   * The entries of the archive, or the files below the directory named by their relative paths.
   */
  public Enumeration entries() {
    if (jar != null) return jar.entries();
    Vector files = new Vector();
    addFiles(directory, "", files);
    return files.elements();
  }

  private static void addFiles(File dir, String prefix, Vector files) {
    File[] list = dir.listFiles();
    for (int i = 0; list != null && i < list.length; i++) {
      if (list[i].isDirectory()) addFiles(list[i], prefix + list[i].getName() + "/", files);
      else files.add(new ZipEntry(prefix + list[i].getName()));
    }
  }

  public InputStream getInputStream(ZipEntry entry) throws IOException {
    if (jar != null) return jar.getInputStream(entry);
    return new FileInputStream(new File(directory, entry.getName()));
  }

  public void close() throws IOException {
    if (jar != null) jar.close();
  }
}
