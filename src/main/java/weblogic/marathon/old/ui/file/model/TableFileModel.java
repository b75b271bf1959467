/*
 * Holds a sorted snapshot of one directory's entries that pass any filter, and serves it as three
 * columns: look-and-feel icon, name and size. setDirectory and refresh rebuild the snapshot from
 * disk and tell listening tables to redraw.
 */
package weblogic.marathon.old.ui.file.model;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.Icon;
import javax.swing.UIManager;
import javax.swing.table.AbstractTableModel;

/**
 * The entries of one directory that one of the filters accepts: icon, name and size.
 */
public class TableFileModel extends AbstractTableModel {
  private static final String[] COLUMNS = { "", "Name", "Size" };
  private File m_dir = null;
  private List m_filters;
  private File[] m_children = new File[0];

  public TableFileModel(List filters) {
    m_filters = filters;
  }

  public void setDirectory(File dir) {
    m_dir = dir;
    refresh();
  }

  /**
   * Reads the directory again.
   */
  public void refresh() {
    List accepted = new ArrayList();
    // With no directory set, or when listFiles returns null, the table becomes empty.
    File[] all = m_dir == null ? null : m_dir.listFiles();
    if (all != null) {
      // Sorts by File's natural order, which compares path names.
      Arrays.sort(all);
      for (int i = 0; i < all.length; i++) {
        for (int j = 0; j < m_filters.size(); j++) {
          if (((FileFilter) m_filters.get(j)).accept(all[i])) {
            accepted.add(all[i]);
            // One accepting filter is enough, and breaking here keeps an entry from being listed
            // twice.
            break;
          }
        }
      }
    }
    m_children = (File[]) accepted.toArray(new File[accepted.size()]);
    fireTableDataChanged();
  }

  public File getChildAt(int row) {
    return m_children[row];
  }

  public int getRowCount() { return m_children.length; }

  public int getColumnCount() { return COLUMNS.length; }

  public String getColumnName(int col) { return COLUMNS[col]; }

  public Object getValueAt(int row, int col) {
    File f = m_children[row];
    switch (col) {
      case 0:
        return (Icon) UIManager.get(f.isDirectory() ? "FileView.directoryIcon" : "FileView.fileIcon");
      case 1:
        return f.getName();
      default:
        // Directories show a blank size, and files show their length in bytes as text.
        return f.isDirectory() ? "" : String.valueOf(f.length());
    }
  }
}
