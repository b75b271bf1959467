package weblogic;

import java.io.File;

/**
 * The install directory: system property weblogic.home, else the working directory.
 */
public final class Home {

  private Home() {}

  public static String getPath() {
    return new File(System.getProperty("weblogic.home", System.getProperty("user.dir")))
      .getAbsolutePath();
  }
}
