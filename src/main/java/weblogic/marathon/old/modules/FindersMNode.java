/*
 * Shows an EJB's finder methods in the editor tree and in its tab. Every node, whether it stands
 * for the list or for one finder, gets the full finder collection from Model for its descriptor. A
 * node without a single finder shows all of them in one panel, and a node holding one finder shows
 * only that one. getTreeNode makes the list node the root and adds one child per finder, each
 * wrapping its own FindersMNode.
 */
package weblogic.marathon.old.modules;

import java.util.Collection;
import java.util.Iterator;

import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

import weblogic.ejb20.deployer.CompositeMBeanDescriptor;
import weblogic.marathon.ejb.panels.AllFindersPanel;
import weblogic.marathon.ejb.panels.OneFinderPanel;
import weblogic.marathon.old.model.BaseFinderMethod;
import weblogic.marathon.old.model.Model;
import weblogic.marathon.old.utils.EJBMNodeAdapter;
import weblogic.marathon.old.utils.MNodeAdapter;

public class FindersMNode
        extends EJBMNodeAdapter
{

        public static String TAB_TITLE_FINDERS = "Finders";
        private static String TOOLTIP_FINDERS = "Finders for your EJB using EJB QL";
        private final static String ROOT_NAME = "Finders";
        JPanel m_allFindersP;
        JPanel m_oneFinderP;
        Collection m_allFinders;
        BaseFinderMethod m_oneFinder;

        public FindersMNode(CompositeMBeanDescriptor bean)
        {
                this(bean,null);
        }

        /**
         * Private, so single-finder nodes come only from getTreeNode. The whole finder collection
         * is fetched even for a single-finder node, because every node keeps m_allFinders and init
         * may pass it to AllFindersPanel.
         */
        private FindersMNode(CompositeMBeanDescriptor bean,BaseFinderMethod method)
        {
                m_allFindersP = null;
                m_oneFinderP = null;
                m_allFinders = null;
                m_oneFinder = null;
                setBean(bean);
                m_oneFinder = method;
                Model.getInstance();
                m_allFinders = Model.getFinders(bean);
                init();
        }

        public DefaultMutableTreeNode getTreeNode(JTree tree)
        {
                // The root carries this node, whose toString() gives its label. Each child
                // carries its own FindersMNode.
                DefaultMutableTreeNode me = new DefaultMutableTreeNode(this);
                // Each child starts with the finder's name, then setUserObject replaces that with
                // a new FindersMNode for the finder, whose toString returns the same name.
                // Building that child fetches the full finder list again.
                for (Iterator i = m_allFinders.iterator(); i.hasNext();) {
	                BaseFinderMethod finder = (BaseFinderMethod)i.next();
	                DefaultMutableTreeNode finderNode = new DefaultMutableTreeNode(finder.getName());
	                finderNode.setUserObject(new FindersMNode(getBean(),finder));
	                MNodeAdapter.insertNodeInto(tree,finderNode, me);
				}
                return me;
        }

        public boolean handleError(int event)
        {
                return false;
        }

        private void init()
        {
                // A null m_oneFinder marks the list node. When a finder is set, the panel covers
                // only that finder.
                if(m_oneFinder != null)
                {
                        setSubPanel(new OneFinderPanel(getBean(),m_oneFinder));
                } else
                {
                        setSubPanel(new AllFindersPanel(getBean(),m_allFinders));
                }
                setEJBTab(new EJBTab(TAB_TITLE_FINDERS, null, getPanel(),TOOLTIP_FINDERS));
        }

        private static void ppp(String s)
        {
                System.out.println((new StringBuffer()).append("[FindersMNode] ").append(s).toString());
        }

        public String toString()
        {
                // Children are labeled by their finder's name, and the list node by the section
                // title.
                if(m_oneFinder != null)
                {
                        return m_oneFinder.getName();
                } else
                {
                        return "Finders";
                }
        }
}
