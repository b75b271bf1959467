/*
 * Renders tree nodes that hold a File by the file's name instead of its full path. It draws
 * directories as non-leaves even when they have no children; other values go to the default
 * renderer unchanged.
 */
package weblogic.tools.ui.file.tree;

import java.awt.Component;
import java.io.File;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Shows a file tree node by the file's name.
 */
public class FileTreeCellRenderer extends DefaultTreeCellRenderer {
  public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel,
      boolean expanded, boolean leaf, int row, boolean hasFocus) {
    Object o = value instanceof DefaultMutableTreeNode ? ((DefaultMutableTreeNode) value).getUserObject() : value;
    if (o instanceof File) {
      File f = (File) o;
      // A filesystem root such as "/" has an empty name, so its path is shown instead.
      value = f.getName().length() > 0 ? f.getName() : f.getPath();
      leaf = !f.isDirectory();
    }
    return super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
  }
}
