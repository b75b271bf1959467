/*
 * Supplies the "Security" node of an EJB editor tree as a leaf with no children. The constructor
 * stores the bean and then calls init, which fills a Security model with fixed sample
 * role-to-principal pairs, wraps it in a SecurityPanel and registers a tab built from getPanel().
 */
package weblogic.marathon.old.modules;

import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

import weblogic.ejb20.deployer.CompositeMBeanDescriptor;
import weblogic.marathon.ejb.panels.SecurityPanel;
import weblogic.marathon.old.model.Security;
import weblogic.marathon.old.utils.EJBMNodeAdapter;

public class SecurityMNode extends EJBMNodeAdapter
{
	// --- CONSTANTS ----------------------------------------------------
	private static String TAB_TITLE_SECURITY = "Security";
	private static final String ROOT_NAME = "Security";
	private static String TOOLTIP_SECURITY = "Roles and principals";
		
	// --- FIELDS --------------------------------------------------------
	JScrollPane m_roleSP = new JScrollPane();
	JList       m_roleL  = new JList();
	
	JScrollPane m_principalSP = new JScrollPane();
	JList       m_principalL  = new JList();

	// --- CONSTRUCTORS --------------------------------------------------
	public SecurityMNode(CompositeMBeanDescriptor cmbd)
	{
		setBean(cmbd);
		
		init();
	}
	
	/**
	 * Build the tree
	 *
	 * @param tree The tree that the node is associated with
	 * @return The built tree node
	 */
	public DefaultMutableTreeNode getTreeNode(JTree tree)
	{
		DefaultMutableTreeNode dmtn = 
			new DefaultMutableTreeNode(ROOT_NAME);
			
		// The tree label comes from this node's toString, which always returns "Security"; nothing
		// is added below, so the node stays a leaf.
		dmtn.setUserObject(this);
		
		return dmtn;
	}
	
	
	/**
	 * This node handles no errors.
	 * 
	 * @param errorCode
	 * @return always false
	 */
	public boolean handleError(int errorCode)
	{
		return false;
	}
	
	// --- INITIALIZATION / SUPPORT METHODS -----------------------------
	/**
	 * Initialize the node
	 * 
	 */
	private void init()
	{
		// sample roles and principals
		Security s = new Security();
		// Six pairs over three roles; a principal can be added under several roles, and the
		// Developer and QA roles here share two principals.
		s.addPrincipal("Administrator", "Ann");
		s.addPrincipal("Developer", "Bert");
		s.addPrincipal("Developer", "Carl");
		s.addPrincipal("QA", "Bert");
		s.addPrincipal("QA", "Carl");
		s.addPrincipal("QA", "Ann");

		setSubPanel(new SecurityPanel(s));
		
		// Runs after setSubPanel so the tab is created once the panel has been chosen.
		setEJBTab(new EJBTab(TAB_TITLE_SECURITY, null, getPanel(), TOOLTIP_SECURITY));		 
	}
	
	private static void ppp(String msg)
	{
		System.out.println("[Security] " + msg);
	}    
        public String toString()
        {
            return ("Security");
        }
}
