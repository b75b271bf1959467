/*
 * Presents an EJB's references in the editor tree. Each node turns every EJBRefMBean from the
 * descriptor's getAllEJBReferences() into a Reference, in that collection's iteration order. A
 * node built with one Reference gets a panel for that reference. getTreeNode creates one such node
 * for each entry, as children of a root labeled with the section name, and toString returns either
 * the reference name or the section name.
 */
package weblogic.marathon.old.modules;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;

import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

import weblogic.ejb20.deployer.CompositeMBeanDescriptor;
import weblogic.management.descriptors.ejb11.EJBRefMBean;
import weblogic.marathon.ejb.panels.OneReferencePanel;
import weblogic.marathon.old.model.Reference;
import weblogic.marathon.old.utils.EJBMNodeAdapter;
import weblogic.marathon.old.utils.MNodeAdapter;

public class ReferencesMNode
        extends EJBMNodeAdapter
{

        private static String TAB_TITLE_REFERENCES = "References";
        private static String TOOLTIP_REFERENCES = "EJB local and remote references";
        private final static String ROOT_NAME = "References";
        JPanel m_allP;
        JPanel m_oneP;
        Collection m_allReferences;
        Reference m_oneReference;

        public ReferencesMNode(CompositeMBeanDescriptor bean)
        {
                this(bean,null);
        }

        /**
         * Private, so single-reference nodes come only from getTreeNode. The full reference list
         * is rebuilt for every node, including each child.
         */
        private ReferencesMNode(CompositeMBeanDescriptor bean,Reference reference)
        {
                m_allP = null;
                m_oneP = null;
                m_allReferences = null;
                m_oneReference = null;
                setBean(bean);
                m_oneReference = reference;
                m_allReferences = getReferences(bean);
                init();
        }

        /**
         * Builds a new LinkedList on each call, so nodes do not share a list. An EJB with no
         * references gives an empty list, and the root then gets no children.
         */
        private static Collection getReferences(CompositeMBeanDescriptor cmbd)
        {
                Collection ret = new LinkedList();
				for (Iterator ejbRefIt = cmbd.getAllEJBReferences().iterator();ejbRefIt.hasNext();) {
		                EJBRefMBean ejbRef = (EJBRefMBean)ejbRefIt.next();
		                Reference ref = new Reference(ejbRef);
		                ret.add(ref);
				}
                return ret;
        }

        public DefaultMutableTreeNode getTreeNode(JTree tree)
        {
                DefaultMutableTreeNode me = new DefaultMutableTreeNode(ROOT_NAME);
				// The root keeps the section-name string as its user object. Each child's user
				// object becomes a new ReferencesMNode whose toString gives the same reference
				// name as its initial label.
				for (Iterator refIt = m_allReferences.iterator();refIt.hasNext();) {
		                Reference ref = (Reference)refIt.next();
		                DefaultMutableTreeNode refNode = new DefaultMutableTreeNode(ref.getEJBRefName());
		                refNode.setUserObject(new ReferencesMNode(getBean(),ref));
		                MNodeAdapter.insertNodeInto(tree,refNode, me);
				}
                return me;
        }

        public boolean handleError(int event)
        {
                return false;
        }

        private void init()
        {
                // Only a single-reference node sets a sub-panel. For the root, the tab is built
                // from whatever getPanel() returns, since no panel is set here.
                if(m_oneReference != null)
                {
                        setSubPanel(new OneReferencePanel(getBean(),m_oneReference));
                }
                setEJBTab(new EJBTab(TAB_TITLE_REFERENCES, null, getPanel(), TOOLTIP_REFERENCES));
        }

        private static void ppp(String s)
        {
                System.out.println((new StringBuffer()).append("[ReferencesMNode] ").append(s).toString());
        }

        public String toString()
        {
                if(m_oneReference != null)
                {
                        return m_oneReference.getEJBRefName();
                } else
                {
                        return ROOT_NAME;
                }
        }
}
