package weblogic.tools.utils.file.filter;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts plain files; hidden ones only when asked to.
 */
public class IncludeFileFilter implements FileFilter {
  private boolean m_includeHidden;

  public IncludeFileFilter(boolean includeHidden) {
    m_includeHidden = includeHidden;
  }

  public boolean accept(File f) {
    return f.isFile() && (m_includeHidden || !f.isHidden());
  }
}
