/*
 * Builds the Methods view for an EJB descriptor. The constructor stores the descriptor and runs
 * init. init places a Transactions tab and a Permissions tab in a tabbed pane and wraps the result
 * in an EJBTab. The tree node and the label are both "Methods".
 */
package weblogic.marathon.old.modules2;

import java.awt.Rectangle;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

import weblogic.ejb20.deployer.CompositeMBeanDescriptor;
import weblogic.marathon.ejb.panels.AllMethodPermissionsPanel;
import weblogic.marathon.ejb.panels.AllTransactionsPanel;
import weblogic.marathon.old.modules.EJBTab;
import weblogic.marathon.old.utils.EJBMNodeAdapter;
import weblogic.marathon.utils.PercentageLayout;

public class MethodsMNode extends EJBMNodeAdapter {
	private static String TAB_TITLE_METHODS = "Methods";
	
	private static String ROOT_NAME = "Methods";
	private static String TOOLTIP_METHODS = "Methods";

	/**
	 * setBean comes first because both panels are created from getBean() inside init.
	 */
	public MethodsMNode(CompositeMBeanDescriptor descriptor)
	{
		setBean(descriptor);
		init();
	}

	/**
	 * Uses this node as the user object, so the tree shows toString(), which is always "Methods".
	 */
	public DefaultMutableTreeNode getTreeNode(JTree tree) {
		DefaultMutableTreeNode node = new DefaultMutableTreeNode(ROOT_NAME);
		node.setUserObject(this);
		return node;
	}

	public boolean handleError(int errno)
	{
		return false;
	}
	
	private void init() {
		JPanel p = new JPanel(new PercentageLayout());
		JTabbedPane jTabbedPane = new JTabbedPane();

		p.add(jTabbedPane, new Rectangle(0, 0, 100, 100));

		jTabbedPane.addTab("Transactions", new AllTransactionsPanel(getBean(), null));
    jTabbedPane.addTab("Permissions", new AllMethodPermissionsPanel(getBean(), null));

		setPanel(p);
		// The EJBTab is built from getPanel(), so it depends on setPanel having run on the line
		// before.
		setEJBTab(new EJBTab(TAB_TITLE_METHODS, null, getPanel(), TOOLTIP_METHODS));
	}
	private static void ppp(String s) { System.out.println("[Security] "+s); }

	public String toString() {
		return ROOT_NAME;
	}
}
