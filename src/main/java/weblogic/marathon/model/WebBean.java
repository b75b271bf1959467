package weblogic.marathon.model;

import weblogic.marathon.fs.FS;

/**
 * The editing model of a web module, with the file system of its files.
 */
public class WebBean implements IBaseCMBean {
  private FS m_fs;

  public WebBean(FS fs) {
    m_fs = fs;
  }

  public FS getFS() { return m_fs; }
}
