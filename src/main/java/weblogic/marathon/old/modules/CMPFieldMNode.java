/*
 * Tree node for the CMP fields of an entity bean, working in two modes chosen by whether a field
 * name is given. The public constructor makes the root, whose panel lists all fields. getTreeNode
 * then builds one child per field, each a new node made through the private constructor with that
 * field's name and showing a single-field panel. Each node rebuilds its field list from the
 * descriptor in init, and getTreeNode rebuilds it again.
 */
package weblogic.marathon.old.modules;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;

import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

import weblogic.ejb20.deployer.CompositeMBeanDescriptor;
import weblogic.management.descriptors.ejb11.CMPFieldMBean;
import weblogic.management.descriptors.ejb20.EntityMBean;
import weblogic.marathon.ejb.panels.AllCMPFieldsPanel;
import weblogic.marathon.ejb.panels.OneCMPFieldPanel;
import weblogic.marathon.old.model.CMField;
import weblogic.marathon.old.model.CMPField;
import weblogic.marathon.old.utils.EJBMNodeAdapter;
import weblogic.marathon.old.utils.MNodeAdapter;
import weblogic.utils.Debug;

public class CMPFieldMNode extends EJBMNodeAdapter
{
    private static String TAB_TITLE_FIELDS = "Fields";
	private static String TOOLTIP_FIELDS = "Container-Managed Persistence and Relationship fields";
	private static final String ROOT_NAME = "CMP Fields";

	JPanel m_allFieldsP = null;
	JPanel m_oneFieldP = null;
	JScrollPane m_cmpFieldsSP = new JScrollPane();
	JTable m_cmpFieldsT = new JTable();
	JPopupMenu m_popupMenu = new JPopupMenu();

	/**
	 * CMPField objects, one per cmp field name, in descriptor order.
	 */
	Collection m_cmpFields = null;
	/**
	 * Null for the root node; otherwise the name of the field this node stands for.
	 */
	String m_cmpFieldName = null;


	// Constructors.  ////////////////////////////////////////////
	public CMPFieldMNode(CompositeMBeanDescriptor bean)
	{
		this(bean, null);
	}
	private CMPFieldMNode(CompositeMBeanDescriptor bean, String cmpFieldName)
	{
		setBean(bean);
		m_cmpFieldName = cmpFieldName;

		init();
	}

	// Implementation.  //////////////////////////////////////////
	/**
	 * Return a CMPField for each cmp field of the given bean.
	 */
	private static Collection getCMPFields(CompositeMBeanDescriptor bean)
	{
	    // The descriptor bean must be an EJB 2.0 EntityMBean or the cast below fails; an entity
	    // with no cmp fields gives an empty list.
	    Collection theReply = new LinkedList();

		// Save the cmp field names.
		CMPFieldMBean[] fields = ((EntityMBean)bean.getBean()).getCMPFields();
		for (int ii = 0; ii < fields.length; ii++)
		{
			String fieldName = fields[ii].getFieldName();

			CMPField newField = new CMPField(bean, fieldName);
			theReply.add(newField);
		}
		return theReply;
	}

	public JPopupMenu getPopupMenu()
	{
		return m_popupMenu;
	}

	/**
	 * Return a tree node with one child per cmp field of the bean.
	 */
	public DefaultMutableTreeNode getTreeNode(JTree tree)
	{
	    // The root tree node carries the plain label as its user object, while each child carries
	    // its own CMPFieldMNode, so selecting a child reaches that field's node.
	    DefaultMutableTreeNode theReply = new DefaultMutableTreeNode("CMP Fields");

		// Reloaded on every call, so fields added to the descriptor since construction appear as
		// children.
		m_cmpFields = getCMPFields(getBean());
		for (Iterator iterCMPFields = m_cmpFields.iterator(); iterCMPFields.hasNext();)
		{
		    CMPField currField = (CMPField)iterCMPFields.next();
	        DefaultMutableTreeNode newNode = new DefaultMutableTreeNode(currField.getName());
	        newNode.setUserObject(new CMPFieldMNode(getBean(), currField.getName()));
	        MNodeAdapter.insertNodeInto(tree, newNode, theReply);
	    }

	    return theReply;
	}

	public boolean handleError(int errorCode)
	{
		return false;
	}

	private void init()
	{
		// Fill-in the fields.
		m_cmpFields = getCMPFields(getBean());
		// Every node, root or child, gets its own popup menu with this one item.
		m_popupMenu.add(new JMenuItem("Test popup"));

		// Create one-field and all-fields panels.
		if (m_cmpFieldName != null)
		{
		    CMPField theField = null;
			// Stops at the first field whose name matches; the assertion requires a match, which
			// children made by getTreeNode from the same descriptor meet.
			for (Iterator iterCMPFields = m_cmpFields.iterator(); iterCMPFields.hasNext();)
			{
			    CMField currField = (CMPField)iterCMPFields.next();
			    if (currField.getName().equals(m_cmpFieldName))
			    {
			        theField = (CMPField)currField;
			        break;
			    }
			}
			Debug.assertion(theField != null);
			m_oneFieldP = new OneCMPFieldPanel(null, null);
			setSubPanel(m_oneFieldP);
		}
		else
		{
			String title = "CMP Fields";
			// The single table and its title are passed as matching one-element arrays.
			JTable[] tables = { m_cmpFieldsT };
			String[] titles = { title };
			m_allFieldsP = new AllCMPFieldsPanel(getBean(), tables, titles);
			setSubPanel(m_allFieldsP);
		}

		EJBTab subTab = new EJBTab(TAB_TITLE_FIELDS, null, getPanel(), TOOLTIP_FIELDS);
		setEJBTab(subTab);
	}

	private static void ppp(String msg)
	{
		System.out.println("[CMPFieldMNode] " + msg);
	}

	public String toString()
	{
		// Children show their field name and the root shows the fixed root label.
		if (m_cmpFieldName != null)
			return m_cmpFieldName;
		return ROOT_NAME;
	}
}
