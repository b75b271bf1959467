/*
 * Supplies the Classes entry of an EJB's editor tree. The constructor stores the descriptor, then
 * init picks a classes panel by the kind of bean the descriptor wraps and puts that panel in a
 * tab. Entity and session beans share one panel type, and message-driven beans get another.
 * getTreeNode returns a childless tree node holding this object, and toString gives the fixed
 * label shown for it.
 */
package weblogic.marathon.old.modules;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

import weblogic.ejb20.deployer.CompositeMBeanDescriptor;
import weblogic.management.descriptors.ejb11.EntityMBean;
import weblogic.management.descriptors.ejb11.SessionMBean;
import weblogic.management.descriptors.ejb20.MessageDrivenMBean;
import weblogic.marathon.ejb.panels.EntitySessionClassesPanel;
import weblogic.marathon.ejb.panels.MessageDrivenClassesPanel;
import weblogic.marathon.old.utils.EJBMNodeAdapter;
import weblogic.utils.Debug;

public class ClassesMNode
        extends EJBMNodeAdapter
{

        private static String TAB_TITLE_CLASSES = "Classes";
        private static String ROOT_NAME = "Classes";
        private static String TOOLTIP_CLASSES = "Java classes that constitute your EJB";

        /**
         * setBean must run before init(), because init reads the descriptor through getBean() to
         * choose the panel.
         */
        public ClassesMNode(CompositeMBeanDescriptor bean)
        {
                setBean(bean);
                init();
        }

        public DefaultMutableTreeNode getTreeNode(JTree tree)
        {
                // The string passed here is replaced at once by setUserObject, so the tree shows
                // the text from this object's toString(); no children are added.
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
                // The instanceof checks run in order, and both entity and session beans get
                // EntitySessionClassesPanel. Any other bean type reaches the assertion, and this
                // method sets no sub-panel, but the tab is still built from getPanel().
                if(getBean().getBean() instanceof EntityMBean)
                {
                        setSubPanel(new EntitySessionClassesPanel(getBean()));
                }
                else if(getBean().getBean() instanceof SessionMBean)
                {
                        setSubPanel(new EntitySessionClassesPanel(getBean()));
                }
                else if(getBean().getBean() instanceof MessageDrivenMBean)
                {
                        setSubPanel(new MessageDrivenClassesPanel(getBean()));
                }else{ 
                        Debug.assertion(false,"Unknown EJB type:" + getBean().getBean());
                }
                setEJBTab(new EJBTab(TAB_TITLE_CLASSES, null, getPanel(), TOOLTIP_CLASSES));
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
