/*
 * Builds the "Basic" editing view for a single EJB. The constructor stores the descriptor and then
 * calls init. init checks the runtime type of the wrapped bean and fills a tabbed pane with panels
 * for that type. Entity beans get General, Classes, Persistence and Advanced tabs. Session and
 * message-driven beans get General, Classes and Advanced tabs. The assembled panel is stored and
 * wrapped in an EJBTab. The node also supplies its own tree node, whose label is built by toString
 * from the EJB name and kind.
 */
package weblogic.marathon.old.modules2;

import java.awt.Rectangle;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

import weblogic.ejb20.deployer.CompositeMBeanDescriptor;
import weblogic.management.descriptors.ejb11.EntityMBean;
import weblogic.management.descriptors.ejb11.SessionMBean;
import weblogic.management.descriptors.ejb20.MessageDrivenMBean;
import weblogic.marathon.ejb.model.EntityCMBean;
import weblogic.marathon.ejb.model.MessageDrivenCMBean;
import weblogic.marathon.ejb.model.SessionCMBean;
import weblogic.marathon.ejb.panels.EntityAdvancedPanel;
import weblogic.marathon.ejb.panels.EntityGeneralPanel;
import weblogic.marathon.ejb.panels.EntitySessionClassesPanel;
import weblogic.marathon.ejb.panels.MessageDrivenAdvancedPanel;
import weblogic.marathon.ejb.panels.MessageDrivenClassesPanel;
import weblogic.marathon.ejb.panels.MessageDrivenGeneralPanel;
import weblogic.marathon.ejb.panels.PersistenceTypePanel;
import weblogic.marathon.ejb.panels.SessionAdvancedPanel;
import weblogic.marathon.ejb.panels.SessionGeneralPanel;
import weblogic.marathon.old.modules.EJBTab;
import weblogic.marathon.old.utils.EJBMNodeAdapter;
import weblogic.marathon.utils.PercentageLayout;
import weblogic.utils.Debug;

public class EJBMNode
extends EJBMNodeAdapter 
{
	public static String TAB_TITLE_BASIC = "Basic";

	private static final String ROOT_NAME = "Basic";
	private static String TOOLTIP_BASIC = "Basic properties";

	/**
	 * setBean must run before init, because init reads getBean() to pick the panels.
	 */
	public EJBMNode(CompositeMBeanDescriptor descriptor)
	{
		setBean(descriptor);
		init();
	}
	
	/**
	 * The user object is replaced by this node, so the label shown in the tree is toString(), not
	 * ROOT_NAME.
	 */
	public DefaultMutableTreeNode getTreeNode(JTree tree) {
		DefaultMutableTreeNode node = new DefaultMutableTreeNode(ROOT_NAME);
		node.setUserObject(this);
		return node;
	}

	/**
	 * Reports every error code as not handled.
	 */
	public boolean handleError(int errno)
	{
		return false;
	}
	
	/**
	 * Builds one model bean per EJB kind and shares it among all of that kind's tabs, so edits in
	 * one tab reach the same model.
	 */
	private void init() {
		JPanel p = new JPanel(new PercentageLayout());
		JTabbedPane jTabbedPane = new JTabbedPane();

		p.add(jTabbedPane, new Rectangle(0, 0, 100, 100));

		// get the implementation and fill the panel with the relevant model viewers
		if (getBean().getBean() instanceof EntityMBean) 
		{
			EntityCMBean cmb = new EntityCMBean(getBean(), null);

			jTabbedPane.addTab("General", new EntityGeneralPanel(cmb, null, null));
			jTabbedPane.addTab("Classes", new EntitySessionClassesPanel(cmb, null, null));
			jTabbedPane.addTab("Persistence", new PersistenceTypePanel(cmb, null));
			jTabbedPane.addTab("Advanced", new EntityAdvancedPanel(cmb, null));
		}
		else if (getBean().getBean() instanceof SessionMBean) 
		{
			SessionCMBean cmb = new SessionCMBean(getBean(), null);
			jTabbedPane.addTab("General", new SessionGeneralPanel(cmb, null, null));
			jTabbedPane.addTab("Classes", new EntitySessionClassesPanel(cmb, null, null));
			jTabbedPane.addTab("Advanced", new SessionAdvancedPanel(cmb, null));
		}
		else if (getBean().getBean() instanceof MessageDrivenMBean) 
		{
			MessageDrivenCMBean cmb = new MessageDrivenCMBean(getBean(), null);
			jTabbedPane.addTab("General", new MessageDrivenGeneralPanel(cmb, null));
			jTabbedPane.addTab("Classes", new MessageDrivenClassesPanel(cmb, null));
			jTabbedPane.addTab("Advanced", new MessageDrivenAdvancedPanel(cmb, null));
		}
		else
			Debug.assertion(false, "Unknown EJB type:" + getBean().getBean());

		// The panel is stored first because the EJBTab below is built from getPanel().
		setPanel(p);
		setEJBTab(new EJBTab(TAB_TITLE_BASIC, null, getPanel(), TOOLTIP_BASIC));
	}
	private static void ppp(String s) { System.out.println("[Security] "+s); }
	/**
	 * Any bean that is not session or message-driven is labelled Entity. For example, a session
	 * bean named Account gives "Account (Session)".
	 */
	public String toString() {
	  String type = "Entity";
	  if (getBean().getBean() instanceof SessionMBean) {
	  	type = "Session";
	  } else
	  if (getBean().getBean() instanceof MessageDrivenMBean) {
	  	type = "Message-Driven";  	
	  }
	  return getBean().getEJBName()+" ("+type+")";
	}
}
