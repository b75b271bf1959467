/*
 * Wraps a list of File objects as a Transferable that offers only the Java file-list flavor. The
 * tree uses one instance per node, and an empty list marks a node that has no file.
 */
package weblogic.marathon.old.ui.file;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Files being dragged, as a list of java.io.File.
 */
public class FileInfo implements Transferable {
  private static final DataFlavor[] FLAVORS = { DataFlavor.javaFileListFlavor };
  private List m_files;

  public FileInfo() {
    this(new ArrayList());
  }

  public FileInfo(List files) {
    m_files = files;
  }

  public DataFlavor[] getTransferDataFlavors() {
    // Returns a copy so that callers cannot change the shared static array.
    return (DataFlavor[]) FLAVORS.clone();
  }

  public boolean isDataFlavorSupported(DataFlavor flavor) {
    return DataFlavor.javaFileListFlavor.equals(flavor);
  }

  public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException {
    if (!isDataFlavorSupported(flavor)) throw new UnsupportedFlavorException(flavor);
    return m_files;
  }

  /**
   * The names of the files, e.g. "META-INF" for a directory node.
   */
  public String toString() {
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < m_files.size(); i++) {
      File f = (File) m_files.get(i);
      if (i > 0) sb.append(", ");
      // A file-system root has an empty name, so its path is shown instead.
      sb.append(f.getName().length() > 0 ? f.getName() : f.getPath());
    }
    return sb.toString();
  }
}
