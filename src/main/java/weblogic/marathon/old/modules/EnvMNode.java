/*
 * Builds the Environment part of an EJB's editor tree, with one class playing two roles. A node
 * without a single entry holds a map of all entries and shows them in one panel, and getTreeNode
 * adds one child for each entry. Each child is a new EnvMNode that holds just that entry and shows
 * it alone. When no map is passed in, init fills it from getEnvEntries, and toString gives either
 * the entry's name or the section title.
 */
package weblogic.marathon.old.modules;

import java.util.HashMap;
import java.util.Iterator;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

import weblogic.ejb20.deployer.CompositeMBeanDescriptor;
import weblogic.marathon.ejb.panels.AllEnvEntriesPanel;
import weblogic.marathon.ejb.panels.OneEnvEntryPanel;
import weblogic.marathon.old.model.BaseEnv;
import weblogic.marathon.old.model.EnvEntry;
import weblogic.marathon.old.utils.EJBMNodeAdapter;
import weblogic.marathon.old.utils.MNodeAdapter;

public class EnvMNode
        extends EJBMNodeAdapter
{

		private final static String TAB_TITLE_ENVIRONMENT = "Environment";
        private final static String ROOT_NAME = "Environment";
        private static String TOOLTIP_ENVIRONMENT = "Environment variables";
        /**
         * Each node creates only one of these two panels, and init chooses between them by whether
         * m_envEntry is set.
         */
        AllEnvEntriesPanel m_allPanelP;
        OneEnvEntryPanel m_onePanelP;
        /**
         * Entries keyed by their name; init replaces a null map, so the field is non-null once
         * construction ends.
         */
        HashMap m_envEntries;
        EnvEntry m_envEntry;

        public EnvMNode(CompositeMBeanDescriptor bean)
        {
                this(bean,null,null);
        }

        public EnvMNode(CompositeMBeanDescriptor bean,HashMap envEntries)
        {
                this(bean,envEntries,null);
        }

        /**
         * All three public constructors lead here. The fields are assigned before init(), because
         * init reads them to pick the panel.
         */
        private EnvMNode(CompositeMBeanDescriptor bean,HashMap envEntries,EnvEntry envEntry)
        {
                m_envEntries = null;
                m_envEntry = null;
                setBean(bean);
                m_envEntries = envEntries;
                m_envEntry = envEntry;
                init();
        }

        /**
         * Used for child nodes. The map stays null, so init loads a new map rather than reusing
         * the parent's.
         */
        public EnvMNode(CompositeMBeanDescriptor bean,EnvEntry envEntry)
        {
                this(bean,null,envEntry);
        }

        // The descriptor is not read; a single sample entry is returned.
        private static HashMap getEnvEntries(CompositeMBeanDescriptor cmbd)
        {
           HashMap entries = new HashMap();
           BaseEnv entry = new EnvEntry("BEAS","java.lang.Integer","50");
           entries.put(entry.getName(),entry);
                return entries;
        }

        public DefaultMutableTreeNode getTreeNode(JTree tree)
        {
                DefaultMutableTreeNode me = new DefaultMutableTreeNode("Environment");
                me.setUserObject(this);
				// The map's values come in HashMap order, not insertion order. Each child holds a
				// new EnvMNode for one entry, and building that node runs init again, which loads
				// a map of its own.
				for (Iterator i = m_envEntries.values().iterator(); i.hasNext();) {
	                EnvEntry envEntry = (EnvEntry)i.next();
	                DefaultMutableTreeNode envEntryNode = new DefaultMutableTreeNode(envEntry.getName());
	                envEntryNode.setUserObject(new EnvMNode(getBean(),envEntry));
	                MNodeAdapter.insertNodeInto(tree,envEntryNode, me);
				}
                return me;
        }

        public boolean handleError(int event)
        {
                return false;
        }

        private void init()
        {
                // Runs before the panel choice, so AllEnvEntriesPanel never receives a null map.
                if(m_envEntries == null)
                {
                        m_envEntries = getEnvEntries(getBean());
                }
                if(m_envEntry != null)
                {
                        m_onePanelP = new OneEnvEntryPanel(getBean(),m_envEntry);
                        setSubPanel(m_onePanelP);
                } else
                {
                        m_allPanelP = new AllEnvEntriesPanel(getBean(),m_envEntries);
                        setSubPanel(m_allPanelP);
                }
                setEJBTab(new EJBTab("Environment", null, getPanel(), TOOLTIP_ENVIRONMENT));
        }

        private static void ppp(String s)
        {
                System.out.println((new StringBuffer()).append("[EnvMNode] ").append(s).toString());
        }

        public String toString()
        {
                // A child node is labeled with its entry's name; the parent node shows the section
                // title.
                if(m_envEntry != null)
                {
                        return m_envEntry.getName();
                } else
                {
                        return "Environment";
                }
        }
}
