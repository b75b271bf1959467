package weblogic.marathon.old.ui;

import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

import weblogic.marathon.old.core.MEJBTab;
import weblogic.marathon.old.core.MNode;

/**
 * Wraps an MNode with the placement bits of the module that made it. Every MNode call goes
 * straight to the wrapped node.
 */
public class PrivateMNode
implements MNode
{
  private MNode m_mNode=null;
  private int m_mask;
  public PrivateMNode(MNode mNode, int mask)
  {
    super();
    // mNode must be non-null, or every delegated call throws NullPointerException.
    m_mNode=mNode;
    m_mask=mask;
  }

  public MEJBTab getEJBTab()
  {
    return m_mNode.getEJBTab();
  }

  public int getMask()
  {
    return m_mask;
  }

  public JPanel getPanel()
  {
    return m_mNode.getPanel();
  }

  public JPopupMenu getPopupMenu()
  {
    return m_mNode.getPopupMenu();
  }

  /**
   * Returns the tree node of the wrapped MNode.
   *
   * @param _tree the tree the node is shown in
   * @return the tree node of the wrapped MNode
   */
  public DefaultMutableTreeNode getTreeNode(JTree _tree)
  {
    return m_mNode.getTreeNode(_tree);
  }

  public boolean handleError(int errorType)
  {
    return m_mNode.handleError(errorType);
  }

  /**
   * MainPanel stores this name as the current EAR, JAR or bean.
   */
  public String toString()
  {
    return m_mNode.toString();
  }
}
