package weblogic.marathon.old.modules;

import java.util.HashMap;
import java.util.Iterator;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

import weblogic.ejb20.deployer.CompositeMBeanDescriptor;
import weblogic.marathon.ejb.panels.AllTransactionsPanel;
import weblogic.marathon.ejb.panels.OneTransactionPanel;
import weblogic.marathon.old.model.BeanMethod;
import weblogic.marathon.old.model.Model;
import weblogic.marathon.old.utils.EJBMNodeAdapter;
import weblogic.marathon.old.utils.MNodeAdapter;

/**
 * Tree node for transactional settings. Without a method it lists all methods of this bean. With a
 * BeanMethod it shows only that method.
 */
public class TransactionMNode extends EJBMNodeAdapter
{
	// --- FIELDS -------------------------------------------------------
	public static String TAB_TITLE_TRANSACTIONS = "Transactions";
	private static final String ROOT_NAME       = "Transactions";
	private static String TOOLTIP_TRANSACTIONS =
		"Define transactional properties for the methods on your EJB";

	private HashMap    m_allTransactions;
	private BeanMethod m_oneTransaction;
	
	// --- CONSTRUCTORS -------------------------------------------------
	public TransactionMNode(CompositeMBeanDescriptor cmbd)
	{
		this(cmbd, null);
	}

	public TransactionMNode(CompositeMBeanDescriptor cmbd, BeanMethod txn)
	{
		setBean(cmbd);
		m_oneTransaction = txn;
		// Every node, each per-method child included, fetches the Model map for its descriptor.
		// getTreeNode() and the list view read it with no null check.
		m_allTransactions = Model.getInstance().getTransactions(cmbd.getEJBDescriptor());
		init();
	}

	// --- OVERRIDDEN METHODS -------------------------------------------
	
	/**
	 * Build the tree
	 *
	 * @param tree The tree that the node is associated with
	 * @return The built tree node
	 */
	public DefaultMutableTreeNode getTreeNode(JTree tree)
	{
		DefaultMutableTreeNode dmtnTransaction = 
			new DefaultMutableTreeNode(ROOT_NAME);
			
		dmtnTransaction.setUserObject(this);

		// Values must be BeanMethod or the cast throws. A method with a null EJB name makes the
		// equals call below throw.
		Iterator it = m_allTransactions.values().iterator();
		
		while (it.hasNext()) {
			BeanMethod bm = (BeanMethod)it.next();
			
			// make sure its related to this EJB
			if (bm.getEJBName().equals(getBean().getEJBName())) {
				// create a subnode for this EJB method
				DefaultMutableTreeNode dmtnEJB = new DefaultMutableTreeNode(bm.getName());
				// set the user object so we can figure out what panels to pop
				TransactionMNode tm = new TransactionMNode(getBean(), bm);
				// Each child fetches the map again in its constructor. One tree build therefore
				// does one lookup per matching method, plus this node's own lookup.
				dmtnEJB.setUserObject(tm);
				// add the method node under the transactions node
				MNodeAdapter.insertNodeInto(tree, dmtnEJB, dmtnTransaction);
			}
		}
		
		return dmtnTransaction;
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

	// --- UTILITY METHODS ----------------------------------------------	
	private void init()
	{
		// create subpanel, so that the node reflects state change
		if (m_oneTransaction == null) 
		{
			// The panel receives the map's values view. This method makes no copy.
			setSubPanel(new AllTransactionsPanel(getBean(), 
							       m_allTransactions.values()));
		}
		else
		{
			setSubPanel(new OneTransactionPanel(getBean(), 
							       m_oneTransaction));
		}
		setEJBTab(new EJBTab(TAB_TITLE_TRANSACTIONS, null, getPanel(), 
			  TOOLTIP_TRANSACTIONS));
	}
	
	private static void ppp(String msg)
	{
		System.out.println("[Security] " + msg);
	}    
        
        public String toString()
        {
            // The tree label is the method name for a child and ROOT_NAME for the list node.
            String title = ROOT_NAME;
            if (m_oneTransaction != null)
                title = m_oneTransaction.getName();
            return (title);
        }        
}
