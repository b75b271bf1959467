package weblogic.marathon.fs;

/**
 * The files of a module, under one directory.
 */
public class FS {
  private String m_path;

  public FS(String path) {
    m_path = path;
  }

  public String getPath() { return m_path; }
}
