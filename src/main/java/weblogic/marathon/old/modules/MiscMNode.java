/*
 * Provides the Misc section for one EJB. The constructor stores the descriptor, and init picks an
 * advanced-settings panel and a tooltip by whether the wrapped bean is an entity, session or
 * message-driven bean. In the tree the node has no children, holds itself as the user object and
 * always shows a fixed label.
 */
package weblogic.marathon.old.modules;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

import weblogic.ejb20.deployer.CompositeMBeanDescriptor;
import weblogic.management.descriptors.ejb11.EntityMBean;
import weblogic.management.descriptors.ejb11.SessionMBean;
import weblogic.management.descriptors.ejb20.MessageDrivenMBean;
import weblogic.marathon.ejb.panels.EntityAdvancedPanel;
import weblogic.marathon.ejb.panels.MessageDrivenAdvancedPanel;
import weblogic.marathon.ejb.panels.SessionAdvancedPanel;
import weblogic.marathon.old.utils.EJBMNodeAdapter;
import weblogic.utils.Debug;

public class MiscMNode
        extends EJBMNodeAdapter
{

        private static String TAB_TITLE_MISC = "Misc";
        private static String ROOT_NAME = "Misc";
        /**
         * Each node uses only the one of these three tooltips that matches the bean kind found in
         * init.
         */
        private static String TOOLTIP_MISC_MDB = "Transaction, message selector, acknowledge mode, etc...";
        private static String TOOLTIP_MISC_ENTITY = "Abstract schema name, create tables, reentrant, etc...";
        private static String TOOLTIP_MISC_SESSION = "Persistent store directory, allow concurrent calls, etc...";

        /**
         * setBean must come first, because init reads the bean through getBean().
         */
        public MiscMNode(CompositeMBeanDescriptor bean)
        {
                setBean(bean);
                init();
        }

        public DefaultMutableTreeNode getTreeNode(JTree tree)
        {
                // No children are added here. The user object set next replaces the label string,
                // so toString() supplies the displayed text.
                DefaultMutableTreeNode me = new DefaultMutableTreeNode(ROOT_NAME);
                me.setUserObject(this);
                return me;
        }

        public boolean handleError(int event)
        {
                return false;
        }

        private void init()
        {
                // Each branch builds its own tab so the tooltip fits the bean kind. An unknown
                // kind reaches the assertion, and this method sets neither a panel nor a tab for
                // it.
                if(getBean().getBean() instanceof EntityMBean)
                {
                        setSubPanel(new EntityAdvancedPanel(getBean()));
                        setEJBTab(new EJBTab(TAB_TITLE_MISC, null, getPanel(), TOOLTIP_MISC_ENTITY));
                }
                else if(getBean().getBean() instanceof SessionMBean)
                {
                        setSubPanel(new SessionAdvancedPanel(getBean()));
                        setEJBTab(new EJBTab(TAB_TITLE_MISC, null, getPanel(), TOOLTIP_MISC_SESSION));
                }
                else if(getBean().getBean() instanceof MessageDrivenMBean)
                {
                        setSubPanel(new MessageDrivenAdvancedPanel(getBean()));
                        setEJBTab(new EJBTab(TAB_TITLE_MISC, null, getPanel(), TOOLTIP_MISC_MDB));
                }else{ 
                        Debug.assertion(false,"Unknown EJB type:" + getBean().getBean());
                }
        }

        private static void ppp(String msg)
        {
                System.out.println("[Security] " + msg);
        }

        public String toString()
        {
                return ROOT_NAME;
        }
}
