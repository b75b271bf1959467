package weblogic.marathon;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

/**
 * A node of the application tree. A change of its object redraws the node.
 */
public class MainAppNode extends DefaultMutableTreeNode implements PropertyChangeListener
{
  private MainAppTree m_tree;

  public MainAppNode(MainAppTree tree, Object userObject)
  {
    super(userObject);
    m_tree = tree;
  }

  public void propertyChange(PropertyChangeEvent event)
  {
    if (m_tree != null && m_tree.getModel() instanceof DefaultTreeModel)
      ((DefaultTreeModel) m_tree.getModel()).nodeChanged(this);
  }
}
