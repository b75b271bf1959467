package weblogic.marathon.old.modules;

import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

import weblogic.ejb20.deployer.CompositeMBeanDescriptor;
import weblogic.marathon.ejb.model.BaseEJBCMBean;
import weblogic.marathon.ejb.panels.TuningPanel;
import weblogic.marathon.old.utils.EJBMNodeAdapter;

/**
 * Leaf node for bean tuning. It never adds children, and its label is always ROOT_NAME.
 */
public class TuningMNode extends EJBMNodeAdapter
{
	// --- CONSTANTS ----------------------------------------------------
	private static String TAB_TITLE_TUNING = "Tuning";
	private static String ROOT_NAME = "Tuning";
	private static String TOOLTIP_TUNING = "Caching, clustering, pooling, etc...";
		
	// --- FIELDS --------------------------------------------------------
	JScrollPane m_roleSP = new JScrollPane();
	JList       m_roleL  = new JList();
	
	JScrollPane m_principalSP = new JScrollPane();
	JList       m_principalL  = new JList();

	// --- CONSTRUCTORS --------------------------------------------------
	public TuningMNode(CompositeMBeanDescriptor cmbd)
	{
		// The bean must be set before init(), because init() wraps getBean() for the tuning panel.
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
			
		// This node replaces the string label, so the tree shows toString(), which returns
		// ROOT_NAME.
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
		setSubPanel(new TuningPanel(new BaseEJBCMBean(getBean(), null)));
		setEJBTab(new EJBTab(TAB_TITLE_TUNING, null, getPanel(), TOOLTIP_TUNING));		 
	}
	
	private static void ppp(String msg)
	{
		System.out.println("[Tuning] " + msg);
	}    
        public String toString()
        {
            return ROOT_NAME;
        }
}
