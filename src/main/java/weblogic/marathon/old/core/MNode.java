/*
 * Contract for one tree entry: supplies its panel, popup menu, Swing tree node and EJB tab, and
 * handles error codes.
 */
package weblogic.marathon.old.core;

import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

public interface MNode {
    
    JPanel getPanel();
    
    JPopupMenu getPopupMenu();
    
    boolean handleError(int errorCode);
    
    DefaultMutableTreeNode getTreeNode(JTree tree);
    
    MEJBTab getEJBTab();
    
    }
