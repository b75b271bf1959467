/*
 * Supplies the "Resource Environment" node of an EJB editor tree and the panel it shows. Every
 * public constructor funnels into the private three-argument one, which stores the bean, the entry
 * map and the single entry before init picks a panel. A node without a single entry is the branch:
 * getTreeNode gives it one child per map value, and each child is a new node holding that one
 * entry, which shows a single-entry panel instead of the list panel. toString supplies the label
 * the tree displays.
 */
package weblogic.marathon.old.modules;

import java.util.HashMap;
import java.util.Iterator;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

import weblogic.ejb20.deployer.CompositeMBeanDescriptor;
import weblogic.marathon.ejb.panels.AllResourceEnvEntriesPanel;
import weblogic.marathon.ejb.panels.OneResourceEnvEntryPanel;
import weblogic.marathon.old.model.BaseEnv;
import weblogic.marathon.old.model.ResourceEnvRef;
import weblogic.marathon.old.utils.EJBMNodeAdapter;
import weblogic.marathon.old.utils.MNodeAdapter;

public class ResourceEnvMNode extends EJBMNodeAdapter
{
	// --- CONSTANTS ----------------------------------------------------
	private static final String ROOT_NAME                     = "Resource Environment";
        private static final String TAB_TITLE_RESOURCE_ENV_REFS   = "Environment Refs";
        private static final String TOOLTIP_RESOURCE_ENV_REFS     =
			"References to environment entries";
        
	// --- FIELDS --------------------------------------------------------
        AllResourceEnvEntriesPanel m_resEnvEntryP   = null;
        OneResourceEnvEntryPanel   m_oneP           = null; 
        AllResourceEnvEntriesPanel m_allP           = null;
	/**
	 * Entries keyed by name; init fills it with defaults when the constructor passed null, so it
	 * is non-null once construction ends, on branch and child nodes alike.
	 */
	HashMap                    m_resEnvEntries  = null;
        /**
         * The one entry this node edits; null marks the branch node that lists every entry.
         */
        ResourceEnvRef             m_resEnvEntry    = null;

	// --- CONSTRUCTORS --------------------------------------------------
	public ResourceEnvMNode(CompositeMBeanDescriptor cmbd)
	{
		this(cmbd, null, null);
	}
        
	// --- CONSTRUCTORS --------------------------------------------------
	public ResourceEnvMNode(CompositeMBeanDescriptor cmbd, HashMap res)
	{
		this(cmbd, res, null);
	}
        
        private ResourceEnvMNode(CompositeMBeanDescriptor cmbd, 
                                 HashMap res, ResourceEnvRef resEnvEntry)
        {
            setBean(cmbd);
            m_resEnvEntries = res;
            m_resEnvEntry   = resEnvEntry;
            init();
        }
        // --- CONSTRUCTORS --------------------------------------------------
	public ResourceEnvMNode(CompositeMBeanDescriptor cmbd,
                                ResourceEnvRef resEnvEntry)
        {
		this(cmbd, null, resEnvEntry);
	}
        
        /**
         * Builds the default map: one ResourceEnvRef from fixed values, keyed by its own name so a
         * later put with the same name would replace it.
         */
        private static HashMap getResourceEnvEntries(CompositeMBeanDescriptor cmbd) 
	{
		HashMap res = new HashMap();
                BaseEnv re = new ResourceEnvRef
                     ("jdbc/demoPool", "javax.sql.DataSource", "examples-dataSource-demoPool");
                res.put(re.getName(), re);
		return res;
	}
        
	// --- OVERRIDDEN FROM MNODEADAPTER --------------------------------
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
            // A tree node's label comes from its user object's toString, so swapping the string
            // for this node keeps the label "Resource Environment" while the tree holds the node
            // itself.
            dmtn.setUserObject(this);
            // HashMap order is unspecified, so children may appear in any order; each value must
            // be a ResourceEnvRef or the cast below throws ClassCastException.
            Iterator i = m_resEnvEntries.values().iterator();
            while (i.hasNext()) {
                ResourceEnvRef eref = (ResourceEnvRef) i.next();
                DefaultMutableTreeNode childNode = new DefaultMutableTreeNode(eref.getName());
                // The child is built with the entry and a null map, so its own init builds a fresh
                // default map and then picks the single-entry panel.
                ResourceEnvMNode cm = new ResourceEnvMNode(getBean(), eref);
                childNode.setUserObject(cm);
                MNodeAdapter.insertNodeInto(tree, childNode, dmtn);
            }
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
            // if no HashMap of ResourceEnvRefs is given, use the default entries
            if (m_resEnvEntries == null) 
              m_resEnvEntries = getResourceEnvEntries(getBean());

            // specific resource referenced selected, give one panel
            if (m_resEnvEntry != null) {
		m_oneP = new OneResourceEnvEntryPanel(getBean(), m_resEnvEntry);
		setSubPanel(m_oneP);
            }
            // if no specific resource given, show all entries
            else {
		m_allP = new AllResourceEnvEntriesPanel(getBean(), m_resEnvEntries);
		setSubPanel(m_allP);
            }

	    // Runs after either panel branch, so both kinds of node end with the same tab title and
	    // tooltip.
	    setEJBTab(new EJBTab(TAB_TITLE_RESOURCE_ENV_REFS,
                                 null, getPanel(), TOOLTIP_RESOURCE_ENV_REFS));
	}

	private static void ppp(String msg)
	{
		System.out.println("[ResourceEnvMNode] " + msg);
	}
        public String toString()
        {
            // A child shows its entry's name, for example "jdbc/demoPool" for the default entry;
            // the branch shows "Resource Environment".
            if (m_resEnvEntry != null)
                return (m_resEnvEntry.getName());
            return (ROOT_NAME);
        }
}
