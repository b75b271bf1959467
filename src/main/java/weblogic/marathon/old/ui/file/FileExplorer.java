/*
 * Builds a split view with a directory tree on the left and a table of the selected directory's
 * entries on the right. Each tree node carries a FileInfo holding one File. A node that has not
 * been read holds a single empty FileInfo child, which loadChildren replaces with filtered, sorted
 * subdirectory nodes just before the node expands. Selecting a node points the shared
 * TableFileModel at its directory. Dropping files on a node moves them there, then rereads that
 * node and the table.
 */
package weblogic.marathon.old.ui.file;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTargetDropEvent;
import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

import weblogic.marathon.old.ui.dnd.DnDJTree;
import weblogic.marathon.old.ui.file.model.TableFileModel;
import weblogic.marathon.old.ui.file.table.DirectoryRenderer;
import weblogic.marathon.old.ui.file.table.FileTable;
import weblogic.tools.utils.file.filter.IncludeDirectoryFilter;
import weblogic.tools.utils.file.filter.IncludeFileFilter;

/**
 * A directory tree on the left and the entries of the selected directory on the right. Files
 * dragged from a table onto a directory of a tree are moved into it.
 */
public class FileExplorer extends JComponent
{
  private TableFileModel m_tableModel;
  private FileTable m_table;
  private DirectoryTree m_tree;
  /**
   * A child file gets a tree node when any one of these filters accepts it.
   */
  private List m_treeFilters;

  /**
   * Explores the whole file system.
   */
  public FileExplorer()
  {
    this(null, filters(new FileFilter[] { new IncludeDirectoryFilter(), new IncludeFileFilter(false) }),
      filters(new FileFilter[] { new IncludeDirectoryFilter() }));
  }

  /**
   * Explores the directories under root (the file-system roots when null); the tree shows what
   * treeFilters accept, the table what tableFilters accept.
   */
  public FileExplorer(File root, List tableFilters, List treeFilters)
  {
    m_treeFilters = treeFilters;
    DefaultMutableTreeNode rootNode;
    if (root != null)
      rootNode = dirNode(root);
    else
    {
      // With no root, a hidden node with an empty FileInfo holds one unread node per file-system
      // root, so the roots appear as the top level of the tree.
      rootNode = new DefaultMutableTreeNode(new FileInfo());
      File[] roots = File.listRoots();
      for (int i = 0; i < roots.length; i++) rootNode.add(dirNode(roots[i]));
    }
    m_tree = new DirectoryTree(rootNode);
    m_tree.setRootVisible(root != null);
    // The visible root starts out expanded without passing through treeWillExpand, so its children
    // are read here; otherwise it would show only its placeholder.
    if (root != null) loadChildren(rootNode);
    m_tableModel = new TableFileModel(tableFilters);
    m_table = new FileTable(m_tableModel);
    m_table.setDefaultRenderer(Object.class, new DirectoryRenderer());
    m_table.getColumnModel().getColumn(0).setMaxWidth(24);
    JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT,
      new JScrollPane(m_tree), new JScrollPane(m_table));
    split.setDividerLocation(150);
    setLayout(new BorderLayout());
    add(split, BorderLayout.CENTER);
    setPreferredSize(new Dimension(450, 250));
    if (root != null) m_tableModel.setDirectory(root);
  }

  private static List filters(FileFilter[] filters)
  {
    return new ArrayList(Arrays.asList(filters));
  }

  /**
   * Returns the first File of the node's FileInfo, or null for a placeholder or the hidden root,
   * whose lists are empty.
   */
  private static File dirOf(DefaultMutableTreeNode node)
  {
    try
    {
      List files = (List) ((FileInfo) node.getUserObject()).getTransferData(
        java.awt.datatransfer.DataFlavor.javaFileListFlavor);
      return files.isEmpty() ? null : (File) files.get(0);
    }
    catch (java.awt.datatransfer.UnsupportedFlavorException e)
    {
      return null;
    }
  }

  /**
   * A node for dir. Its children are read when it is first expanded; until then it holds one
   * empty child so that it can be expanded.
   */
  private static DefaultMutableTreeNode dirNode(File dir)
  {
    List files = new ArrayList();
    files.add(dir);
    DefaultMutableTreeNode node = new DefaultMutableTreeNode(new FileInfo(files));
    node.add(new DefaultMutableTreeNode(new FileInfo()));
    return node;
  }

  private void loadChildren(DefaultMutableTreeNode node)
  {
    // Only a node whose single child is a placeholder is read. A node that has been read has zero
    // or real children, so expanding it again does not reread the directory.
    if (node.getChildCount() != 1
        || dirOf((DefaultMutableTreeNode) node.getChildAt(0)) != null) return;
    node.removeAllChildren();
    File dir = dirOf(node);
    // listFiles returns null for a path that is not a readable directory, and the node is then
    // left with no children.
    File[] children = dir == null ? null : dir.listFiles();
    if (children != null)
    {
      Arrays.sort(children);
      for (int i = 0; i < children.length; i++)
      {
        for (Iterator f = m_treeFilters.iterator(); f.hasNext(); )
        {
          if (((FileFilter) f.next()).accept(children[i]))
          {
            node.add(dirNode(children[i]));
            // Stopping at the first accepting filter adds a file matched by several filters only
            // once.
            break;
          }
        }
      }
    }
    ((DefaultTreeModel) m_tree.getModel()).nodeStructureChanged(node);
  }

  private class DirectoryTree extends DnDJTree implements TreeWillExpandListener
  {
    DirectoryTree(DefaultMutableTreeNode root)
    {
      super(root);
      addTreeWillExpandListener(this);
    }

    public void treeWillExpand(TreeExpansionEvent e)
    {
      loadChildren((DefaultMutableTreeNode) e.getPath().getLastPathComponent());
    }

    public void treeWillCollapse(TreeExpansionEvent e) { }

    public void valueChanged(TreeSelectionEvent e)
    {
      super.valueChanged(e);
      // Nodes without a file (the hidden root and placeholders) leave the table showing its
      // current directory.
      if (getSelectedNode() != null && dirOf(getSelectedNode()) != null)
        m_tableModel.setDirectory(dirOf(getSelectedNode()));
    }

    /**
     * Moves the dropped files into the node's directory.
     */
    protected void processDroppedObject(Object df, DefaultMutableTreeNode node,
      DropTargetDropEvent e) throws IOException
    {
      File target = dirOf(node);
      // The hidden root and placeholders give null, so drops on them are refused, as are drops on
      // plain files.
      if (target == null || !target.isDirectory())
      {
        e.rejectDrop();
        return;
      }
      e.acceptDrop(DnDConstants.ACTION_MOVE);
      boolean moved = false;
      try
      {
        for (Iterator i = ((List) df).iterator(); i.hasNext(); )
        {
          File f = (File) i.next();
          // Each file keeps its name, so /a/x.txt dropped on /b goes to /b/x.txt. The first rename
          // that returns false ends the loop, and files moved before it stay where they were
          // moved.
          if (!f.renameTo(new File(target, f.getName())))
            throw new IOException("Cannot move " + f + " to " + target);
        }
        moved = true;
      }
      finally
      {
        // This runs even after a failed move, and the drop reports success only if every file
        // moved. The node is reset to a single placeholder so that loadChildren's check passes and
        // the directory is read again. The table is reread as well, since it may be showing the
        // source directory.
        e.dropComplete(moved);
        node.removeAllChildren();
        node.add(new DefaultMutableTreeNode(new FileInfo()));
        loadChildren(node);
        m_tableModel.refresh();
      }
    }
  }
}
