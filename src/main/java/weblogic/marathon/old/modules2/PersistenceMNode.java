/*
 * Builds the Persistence view for an EJB descriptor. The constructor stores the descriptor and
 * then runs init. init adds CMP Fields, Relations and Finders tabs to a tabbed pane, stores the
 * panel and wraps it in an EJBTab. The tree node uses this object, and its label is always
 * "Persistence".
 */
package weblogic.marathon.old.modules2;

import java.awt.Rectangle;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

import weblogic.ejb20.deployer.CompositeMBeanDescriptor;
import weblogic.marathon.ejb.panels.AllCMPFieldsPanel;
import weblogic.marathon.ejb.panels.AllFindersPanel;
import weblogic.marathon.ejb.panels.AllRelationshipsPanel;
import weblogic.marathon.old.modules.EJBTab;
import weblogic.marathon.old.utils.EJBMNodeAdapter;
import weblogic.marathon.utils.PercentageLayout;

public class PersistenceMNode extends EJBMNodeAdapter {
	private static String TAB_TITLE_PERSISTENCE = "Persistence";

	private static String ROOT_NAME = "Persistence";
	private static String TOOLTIP_PERSISTENCE = "Persistence";

	/**
	 * The descriptor must be set before init, because all three panels read getBean().
	 */
	public PersistenceMNode(CompositeMBeanDescriptor descriptor)
	{
		setBean(descriptor);
		init();
	}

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

		// This panel takes only the composite descriptor, with no second argument.
		jTabbedPane.addTab("CMP Fields", new AllCMPFieldsPanel(getBean()));
    // Relations is built from the inner EJB descriptor returned by getEJBDescriptor(), not from
    // the composite one that the other two panels receive.
    jTabbedPane.addTab("Relations", new AllRelationshipsPanel(getBean().getEJBDescriptor(), null));
    jTabbedPane.addTab("Finders", new AllFindersPanel(getBean(), null));

		setPanel(p);
		// getPanel() returns the panel just stored by setPanel, so these two lines must stay in
		// this order.
		setEJBTab(new EJBTab(TAB_TITLE_PERSISTENCE, null, getPanel(), TOOLTIP_PERSISTENCE));
	}
	private static void ppp(String s) { System.out.println("[Persistence] "+s); }

	public String toString() {
		return ROOT_NAME;
	}
}
