/*
 * Lists an EJB's method permissions in the editor tree, with one class standing for both the list
 * and a single permission. Every node asks Model's shared instance for all permissions of its EJB
 * descriptor. init shows all of them in one panel when no single permission was given, and only
 * the given one otherwise. getTreeNode hangs one child per permission under the list node, labeled
 * with the name of the bean method it covers.
 */
package weblogic.marathon.old.modules;

import java.util.Collection;
import java.util.Iterator;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

import weblogic.ejb20.deployer.CompositeMBeanDescriptor;
import weblogic.marathon.ejb.panels.AllMethodPermissionsPanel;
import weblogic.marathon.ejb.panels.OneMethodPermissionPanel;
import weblogic.marathon.old.model.MethodPermission;
import weblogic.marathon.old.model.Model;
import weblogic.marathon.old.utils.EJBMNodeAdapter;
import weblogic.marathon.old.utils.MNodeAdapter;

public class MethodPermissionsMNode
        extends EJBMNodeAdapter
{

        private static String TAB_TITLE_METHOD_PERMISSIONS = "Permissions";
        private static String ROOT_NAME = "Method Permissions";
        private static String TOOLTIP_PERMISSIONS = "Permissions for the EJB methods";
        private Collection m_allMethodPermissions;
        private MethodPermission m_oneMethodPermission;

        public MethodPermissionsMNode(CompositeMBeanDescriptor bean)
        {
                this(bean,null);
        }

        /**
         * Public, so callers can build a single-permission node directly. A null permission gives
         * the list node, the same as the one-argument constructor.
         */
        public MethodPermissionsMNode(CompositeMBeanDescriptor bean,MethodPermission permission)
        {
                setBean(bean);
                m_oneMethodPermission = permission;
                m_allMethodPermissions = Model.getInstance().getMethodPermissions(bean.getEJBDescriptor());
                init();
        }

        public DefaultMutableTreeNode getTreeNode(JTree tree)
        {
                DefaultMutableTreeNode me = new DefaultMutableTreeNode(ROOT_NAME);
                me.setUserObject(this);
                // Each child starts with the permission's bean method name as its label. The user
                // object set next is a new MethodPermissionsMNode whose toString returns that same
                // name, so the label does not change. Two permissions on methods with the same
                // name give two children with equal labels.
                for (Iterator i = m_allMethodPermissions.iterator(); i.hasNext();) {
	                MethodPermission permission = (MethodPermission)i.next();
	                DefaultMutableTreeNode permissionNode = new DefaultMutableTreeNode(permission.getBeanMethod().getName());
	                permissionNode.setUserObject(new MethodPermissionsMNode(getBean(),permission));
	                MNodeAdapter.insertNodeInto(tree,permissionNode, me);
				}
                return me;
        }

        public boolean handleError(int event)
        {
                return false;
        }

        private void init()
        {
                // The null test chooses AllMethodPermissionsPanel for the root. The tab is built
                // afterwards in both cases, from whichever panel was set.
                if(m_oneMethodPermission == null)
                {
                        setSubPanel(new AllMethodPermissionsPanel(getBean(),m_allMethodPermissions));
                } else
                {
                        setSubPanel(new OneMethodPermissionPanel(getBean(),m_oneMethodPermission));
                }
                setEJBTab(new EJBTab(TAB_TITLE_METHOD_PERMISSIONS, null, getPanel(), TOOLTIP_PERMISSIONS));
        }

        private static void ppp(String msg)
        {
                System.out.println("[Security] " + msg);
        }

        public String toString()
        {
                // Starts from the fixed root label and changes it only for a single-permission
                // node.
                String ret = ROOT_NAME;
                if(m_oneMethodPermission != null)
                {
                        ret = m_oneMethodPermission.getBeanMethod().getName();
                }
                return ret;
        }
}
