package weblogic.management.internal;

import java.io.File;

import weblogic.management.Admin;

public final class BootStrap {

  private BootStrap() {}

  /**
   * The path resolved against the local server's root directory.
   */
  public static String getPathRelativeRootDirectory(String path) {
    File f = new File(path);
    if (f.isAbsolute()) return f.getPath();
    return new File(Admin.getInstance().getLocalServer().getRootDirectory(), path).getPath();
  }
}
