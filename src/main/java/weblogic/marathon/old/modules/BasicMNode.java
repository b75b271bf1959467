/*
 * Tree node that shows the general panel for one enterprise bean. The constructor stores the
 * descriptor and calls init. init picks an entity, session or message-driven general panel by the
 * type of the wrapped bean and wraps the chosen panel in an EJB tab. toString labels the node with
 * the EJB name and its kind.
 */
package weblogic.marathon.old.modules;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

import weblogic.ejb20.deployer.CompositeMBeanDescriptor;
import weblogic.management.descriptors.ejb11.EntityMBean;
import weblogic.management.descriptors.ejb11.SessionMBean;
import weblogic.management.descriptors.ejb20.MessageDrivenMBean;
import weblogic.marathon.ejb.model.EntityCMBean;
import weblogic.marathon.ejb.model.MessageDrivenCMBean;
import weblogic.marathon.ejb.model.SessionCMBean;
import weblogic.marathon.ejb.panels.EntityGeneralPanel;
import weblogic.marathon.ejb.panels.MessageDrivenGeneralPanel;
import weblogic.marathon.ejb.panels.SessionGeneralPanel;
import weblogic.marathon.old.utils.EJBMNodeAdapter;
import weblogic.utils.Debug;

public class BasicMNode extends EJBMNodeAdapter
{
	public static String TAB_TITLE_BASIC = "Basic";
	private static final String ROOT_NAME = "Basic";
	private static String TOOLTIP_BASIC = "Basic properties";


	// Constructor.  /////////////////////////////////////////////
	public BasicMNode(CompositeMBeanDescriptor bean)
	{
		Debug.assertion(bean != null);
		setBean(bean);

		init();
	}

	// Implementation.  //////////////////////////////////////////
	/**
	 * Returns a single tree node holding this node as its user object.
	 */
	public DefaultMutableTreeNode getTreeNode(JTree tree)
	{
		// The label string is replaced at once by this node, so the tree shows toString, for
		// example "Cart (Session)" for a session bean named Cart.
		DefaultMutableTreeNode theReply = new DefaultMutableTreeNode("Basic");
		theReply.setUserObject(this);
		return theReply;
	}

	public boolean handleError(int code)
	{
		return false;
	}

	private void init()
	{
		Debug.assertion(getBean() != null);

		// The wrapped descriptor bean decides which panel is built; any other type fails the
		// assertion.
		Object type = getBean().getBean();

		if (type instanceof EntityMBean)
		{
			EntityCMBean cmbean = new EntityCMBean(getBean(), null);
			setSubPanel(new EntityGeneralPanel(cmbean, null, null));
		}
		else
		    if (type instanceof SessionMBean)
		{
			SessionCMBean cmbean = new SessionCMBean(getBean(), null);
			setSubPanel(new SessionGeneralPanel(cmbean, null, null));
		}
		else
		    if (type instanceof MessageDrivenMBean)
		{
			MessageDrivenCMBean cmbean = new MessageDrivenCMBean(getBean(), null);
			setSubPanel(new MessageDrivenGeneralPanel(cmbean, null));
		}
		else
		    Debug.assertion(false, "Unknown EJB type:" + getBean().getBean());

		// getPanel is read only after setSubPanel, so the tab carries the panel chosen above.
		EJBTab subTab = new EJBTab(TAB_TITLE_BASIC, null, getPanel(), TOOLTIP_BASIC);
		setEJBTab(subTab);
	}

	private static void ppp(String msg)
	{
		System.out.println("[Security] " + msg);
	}

	public String toString()
	{
	    Object type = getBean().getBean();
	    
	    // Any bean that is neither session nor message-driven is labeled Entity.
	    String stype = "Entity";
	    if (type instanceof SessionMBean)	stype = "Session";
	    else if (type instanceof MessageDrivenMBean)	stype = "Message-Driven";
	    
	    return getBean().getEJBName()+" ("+stype+")";
	}

}
