/*
 * Supplies the "Resource Refs" node of an EJB editor tree: a branch that lists resource
 * references, with one child node per reference beneath it. All public constructors go through the
 * private three-argument one, which stores the bean, map and single reference before init picks a
 * panel: the list panel when no single reference is given, otherwise the single-reference panel.
 * getTreeNode builds the branch with one child per map value, each child a new node holding that
 * reference, and toString gives each node its tree label.
 */
package weblogic.marathon.old.modules;

import java.util.HashMap;
import java.util.Iterator;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

import weblogic.ejb20.deployer.CompositeMBeanDescriptor;
import weblogic.marathon.ejb.panels.AllResourceRefsPanel;
import weblogic.marathon.ejb.panels.OneResourceRefPanel;
import weblogic.marathon.old.model.BaseEnv;
import weblogic.marathon.old.model.ResourceRef;
import weblogic.marathon.old.utils.EJBMNodeAdapter;
import weblogic.marathon.old.utils.MNodeAdapter;

public class ResourceRefMNode extends EJBMNodeAdapter
{
	// --- CONSTANTS ----------------------------------------------------
        private static final String TAB_TITLE_RESOURCE_REFS     = "Resource Refs";
	private static final String ROOT_NAME                   = "Resource Refs";
        private static String TOOLTIP_RESOURCE_REFS = 
               "Resources (datasource, etc...)";
               
        
	// --- FIELDS --------------------------------------------------------
        AllResourceRefsPanel      m_allP         = null;
        OneResourceRefPanel       m_oneP         = null; 
	/**
	 * Name-keyed references; init fills in defaults only for a node without a single reference, so
	 * a child node keeps null here and getTreeNode, which iterates this map, must be called on a
	 * branch node.
	 */
	HashMap                    m_resourceRefs = null;
        /**
         * The reference a child node edits; null marks the branch node.
         */
        ResourceRef                m_resourceRef  = null;

	// --- CONSTRUCTORS --------------------------------------------------
        public ResourceRefMNode(CompositeMBeanDescriptor cmbd)
	{
		this(cmbd, null, null);
	}
        
	// --- CONSTRUCTORS --------------------------------------------------
	public ResourceRefMNode(CompositeMBeanDescriptor cmbd, HashMap ref)
	{
            this(cmbd, ref, null);
	}
        
	private ResourceRefMNode(CompositeMBeanDescriptor cmbd, 
                                 HashMap ref, ResourceRef aref)
        {
            setBean(cmbd);
            m_resourceRefs = ref;
            m_resourceRef  = aref;
            init();
        }
	// --- CONSTRUCTORS --------------------------------------------------
	public ResourceRefMNode(CompositeMBeanDescriptor cmbd, ResourceRef aref)
	{
            this(cmbd, null, aref);
	}
        
        /**
         * Default map: one ResourceRef built from fixed values and keyed by its name, used when
         * the branch is built without a map.
         */
        private static HashMap getResourceRefs(CompositeMBeanDescriptor cmbd) 
	{
		HashMap res = new HashMap();
                BaseEnv re = new ResourceRef
                     ("jdbc/demoPool", 
                      "javax.sql.DataSource", 
                      "Container",
                      "Shareable",
                      "examples-dataSource-demoPool");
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
            // The tree labels a node by its user object's toString, so storing this node keeps the
            // label "Resource Refs" and keeps the node reachable from the tree.
            dmtn.setUserObject(this);
            // Child order follows HashMap iteration, which is unspecified; every value must be a
            // ResourceRef or the cast throws ClassCastException.
            Iterator i = m_resourceRefs.values().iterator();
            while (i.hasNext()) {
                ResourceRef ref = (ResourceRef) i.next();
                DefaultMutableTreeNode childNode = new DefaultMutableTreeNode(ref.getName());
                // Built with a null map, so this child's init skips the default map and shows only
                // the single-reference panel.
                ResourceRefMNode cm = new ResourceRefMNode(getBean(), ref);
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
            // no specific reference given: show all references
            if (m_resourceRef == null) {
                // Without a map given to the two-argument constructor, the list view
                // shows the default references built here.
                if (m_resourceRefs == null)
                    m_resourceRefs = getResourceRefs(getBean());
                m_allP = new AllResourceRefsPanel(getBean(), m_resourceRefs);
		setSubPanel(m_allP);
            } 
            else {
		m_oneP = new OneResourceRefPanel(getBean(), m_resourceRef);
		setSubPanel(m_oneP);
            }
	    // Set after either panel branch, giving branch and child nodes the same tab title and
	    // tooltip.
	    setEJBTab(new EJBTab(TAB_TITLE_RESOURCE_REFS, 
                                 null, getPanel(), TOOLTIP_RESOURCE_REFS));
	}

	private static void ppp(String msg)
	{
		System.out.println("[ResourceRefMNode] " + msg);
	}
        public String toString()
        {
            // A child is labelled by its reference name, for example "jdbc/demoPool" for the
            // default; the branch uses "Resource Refs".
            if (m_resourceRef != null)
                return (m_resourceRef.getName());
            return (ROOT_NAME);
        }
}
