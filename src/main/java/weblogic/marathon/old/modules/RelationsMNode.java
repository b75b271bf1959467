/*
 * Shows the relations defined across an EJB jar, working from the jar-level EJBDescriptorMBean
 * rather than from a single bean's descriptor. Each node gets the full relation collection from
 * Model's shared instance. The root shows all relations together and adds one child per relation,
 * while a child holds a single RelationDescription and shows only that one. toString gives either
 * the relation name or the section name.
 */
package weblogic.marathon.old.modules;

import java.util.Collection;
import java.util.Iterator;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

import weblogic.management.descriptors.toplevel.EJBDescriptorMBean;
import weblogic.marathon.ejb.panels.AllRelationshipsPanel;
import weblogic.marathon.ejb.panels.OneRelationPanel;
import weblogic.marathon.old.model.Model;
import weblogic.marathon.old.model.RelationDescription;
import weblogic.marathon.old.utils.JarMNodeAdapter;
import weblogic.marathon.old.utils.MNodeAdapter;

public class RelationsMNode
        extends JarMNodeAdapter
{

        public static String TAB_TITLE_RELATIONS = "Relations";
        private final static String ROOT_NAME = "Relations";
        private static String TOOLTIP_RELATIONS = "Relations between EJB's";
        private Collection m_allRelations;
        private RelationDescription m_oneRelation;

        public RelationsMNode(EJBDescriptorMBean bean)
        {
                this(bean,null);
        }

        /**
         * Public and accepts a null relation, which gives the root node. setDescriptor must run
         * before init, because both the list panel and the child nodes read getDescriptor().
         */
        public RelationsMNode(EJBDescriptorMBean bean,RelationDescription relation)
        {
                setDescriptor(bean);
                m_oneRelation = relation;
                m_allRelations = Model.getInstance().getRelations(bean);
                init();
        }

        public DefaultMutableTreeNode getTreeNode(JTree tree)
        {
                DefaultMutableTreeNode me = new DefaultMutableTreeNode(ROOT_NAME);
                me.setUserObject(this);
				// Each child is labeled with its relation's name and gets a new RelationsMNode
				// with this node's descriptor; that constructor fetches the relation list again.
				for (Iterator i = m_allRelations.iterator();i.hasNext();) {
	                RelationDescription relation = (RelationDescription)i.next();
	                DefaultMutableTreeNode relationNode = new DefaultMutableTreeNode(relation.getName());
	                relationNode.setUserObject(new RelationsMNode(getDescriptor(),relation));
	                MNodeAdapter.insertNodeInto(tree,relationNode, me);
				}
                return me;
        }

        public boolean handleError(int event)
        {
                return false;
        }

        private void init()
        {
                if(m_oneRelation == null)
                {
                        setSubPanel(new AllRelationshipsPanel(getDescriptor(),m_allRelations));
                } else
                {
                        // The single-relation panel takes only the relation, while the list panel
                        // also takes the descriptor.
                        setSubPanel(new OneRelationPanel(m_oneRelation));
                }
                setEJBTab(new EJBTab(TAB_TITLE_RELATIONS, null, getPanel(), TOOLTIP_RELATIONS));
        }

        private static void ppp(String msg)
        {
                System.out.println("[Security] " + msg);
        }

        public String toString()
        {
                // The section name is the default label, replaced by the relation's name for a
                // single-relation node.
                String ret = ROOT_NAME;
                if(m_oneRelation != null)
                {
                        ret = m_oneRelation.getName();
                }
                return ret;
        }
}
