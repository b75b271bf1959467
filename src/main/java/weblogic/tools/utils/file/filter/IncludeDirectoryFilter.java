/*
 * A file filter that accepts a path only when it exists and is a directory.
 */
package weblogic.tools.utils.file.filter;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts directories.
 */
public class IncludeDirectoryFilter implements FileFilter {
  public boolean accept(File f) {
    return f.isDirectory();
  }
}
