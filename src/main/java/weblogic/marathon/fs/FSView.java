package weblogic.marathon.fs;

import java.io.File;

/**
 * A view of the files of an FS, from its root directory.
 */
public class FSView {
  private FS m_fs;

  public FSView(FS fs) {
    m_fs = fs;
  }

  public File getRoot() { return new File(m_fs.getPath()); }
}
