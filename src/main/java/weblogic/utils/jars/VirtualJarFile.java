package weblogic.utils.jars;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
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

  public InputStream getInputStream(ZipEntry entry) throws IOException {
    if (jar != null) return jar.getInputStream(entry);
    return new FileInputStream(new File(directory, entry.getName()));
  }

  public void close() throws IOException {
    if (jar != null) jar.close();
  }
}
