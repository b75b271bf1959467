/*
 * Lets the user pick one file from a filesystem tree in a modal dialog. The constructor builds the
 * whole tree once, recursively, from the root of the FSView. Every directory appears, and a plain
 * file appears only if some filter in the list accepts it. getSelectedFile shows the dialog and
 * waits until OK or Cancel hides it, then returns what the button handler stored in m_selected.
 */
package weblogic.tools.ui.file;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeCellRenderer;

import weblogic.marathon.fs.FSView;

/**
 * A modal dialog that picks a file from the tree of an FSView. Files are shown when one of the
 * filters accepts them.
 */
public class MountModuleDialog extends JDialog {
  private JTree m_tree;
  private JButton m_okB = new JButton("OK");
  private JButton m_cancelB = new JButton("Cancel");
  /**
   * Set by the button handlers just before the dialog hides; null after Cancel, or after OK with
   * nothing selected.
   */
  private File m_selected = null;

  public MountModuleDialog(JFrame owner, String title, FSView view, ArrayList filters, String startName) {
    super(owner, title, true);
    DefaultMutableTreeNode root = node(view.getRoot(), filters);
    m_tree = new JTree(root);
    getContentPane().add(new JScrollPane(m_tree), BorderLayout.CENTER);
    Box buttons = Box.createHorizontalBox();
    buttons.add(Box.createHorizontalGlue());
    buttons.add(m_okB);
    buttons.add(m_cancelB);
    getContentPane().add(buttons, BorderLayout.SOUTH);
    m_okB.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        DefaultMutableTreeNode n = (DefaultMutableTreeNode) m_tree.getLastSelectedPathComponent();
        // Every node's user object is the File it was built from, so the cast holds; selecting a
        // directory returns that directory.
        m_selected = n == null ? null : (File) n.getUserObject();
        setVisible(false);
      }
    });
    m_cancelB.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        m_selected = null;
        setVisible(false);
      }
    });
    setSize(400, 400);
  }

  private static DefaultMutableTreeNode node(File f, ArrayList filters) {
    DefaultMutableTreeNode n = new DefaultMutableTreeNode(f);
    File[] children = f.listFiles();
    // listFiles returns null for a directory that cannot be read; such a node stays a leaf with no
    // children.
    if (children == null) return n;
    // Files compare by path name, so siblings are shown in that order.
    Arrays.sort(children);
    for (int i = 0; i < children.length; i++) {
      // Directories are added without consulting the filters, so directories with no accepted
      // files still show up.
      if (children[i].isDirectory()) n.add(node(children[i], filters));
      else if (accepted(children[i], filters)) n.add(new DefaultMutableTreeNode(children[i]));
    }
    return n;
  }

  /**
   * True as soon as any filter accepts the file; an empty filter list accepts nothing.
   */
  private static boolean accepted(File f, ArrayList filters) {
    for (int i = 0; i < filters.size(); i++)
      if (((FileFilter) filters.get(i)).accept(f)) return true;
    return false;
  }

  public void setConfirmButtonLabel(String label) { m_okB.setText(label); }

  public void setCellRenderer(TreeCellRenderer r) { m_tree.setCellRenderer(r); }

  /**
   * Shows the dialog and returns the file chosen, or null if none was.
   */
  public File getSelectedFile() {
    // The dialog is modal, so setVisible(true) returns only after the dialog is hidden.
    setVisible(true);
    return m_selected;
  }
}
