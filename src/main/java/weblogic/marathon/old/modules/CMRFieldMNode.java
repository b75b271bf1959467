/*
 * Tree node for the CMR fields of an entity bean, with the same root and per-field modes as the
 * CMP field node. init asks the shared Model for the bean's CMR fields and builds either a table
 * panel for all fields or a single-field panel for the named one. It then wraps that panel in an
 * EJB tab and fills the table with one row per field. getTreeNode adds one child node per field
 * loaded at init.
 */
package weblogic.marathon.old.modules;

import java.util.Collection;
import java.util.Iterator;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.table.DefaultTableModel;
import javax.swing.tree.DefaultMutableTreeNode;

import weblogic.ejb20.deployer.CompositeMBeanDescriptor;
import weblogic.marathon.ejb.panels.OneCMRFieldPanel;
import weblogic.marathon.old.model.CMField;
import weblogic.marathon.old.model.CMRField;
import weblogic.marathon.old.model.Model;
import weblogic.marathon.old.utils.EJBMNodeAdapter;
import weblogic.marathon.old.utils.MNodeAdapter;
import weblogic.marathon.utils.TableButtonPanel;
import weblogic.utils.Debug;

public class CMRFieldMNode extends EJBMNodeAdapter
{
    private static String TAB_TITLE_FIELDS = "Fields";
	private static String TOOLTIP_FIELDS = "Container-Managed Persistence and Relationship fields";
	private static final String ROOT_NAME = "CMR Fields";

	JPanel m_allFieldsP = null;
	JPanel m_oneFieldP = null;
	JScrollPane m_cmrFieldsSP = new JScrollPane();
	JTable m_cmrFieldsT = new JTable();

	/**
	 * Set once in init from Model and reused by getTreeNode and populateTable.
	 */
	Collection m_allCmrFields = null;

	String m_cmrFieldName = null;

	// Constructors.  ////////////////////////////////////////////
	public CMRFieldMNode(CompositeMBeanDescriptor bean)
	{
		this(bean, null);
	}

	private CMRFieldMNode(CompositeMBeanDescriptor bean, String cmrFieldName)
	{
		setBean(bean);
		m_cmrFieldName = cmrFieldName;

		init();
	}

	/**
	 * Return a tree node with one child per cmr field of the bean.
	 */
	public DefaultMutableTreeNode getTreeNode(JTree tree)
	{
	    // The root tree node holds this node, so its label comes from toString, which gives CMR
	    // Fields for the root.
	    DefaultMutableTreeNode theReply = new DefaultMutableTreeNode(this);

		// Uses the list loaded at construction, so fields added afterwards appear only under a
		// newly made root node.
		for (Iterator iterCMRFields = m_allCmrFields.iterator(); iterCMRFields.hasNext();)
		{
		    CMField currField = (CMRField)iterCMRFields.next();
	        DefaultMutableTreeNode newNode = new DefaultMutableTreeNode(currField.getName());
	        newNode.setUserObject(new CMRFieldMNode(getBean(), currField.getName()));
	        MNodeAdapter.insertNodeInto(tree, newNode, theReply);
	    }
	    return theReply;
	}

	public boolean handleError(int code)
	{
		return false;
	}

	private void init()
	{
		// Fill-in the fields.
		Model model = Model.getInstance();
		m_allCmrFields = model.getCMRFields(getBean());

		// Create one-field and all-fields panels.
		if (m_cmrFieldName != null)
		{
			// Stops at the first name match; the assertion requires the name to be among the
			// fields Model returns for this bean.
			CMRField theField = null;
			for (Iterator iterCMRFields = m_allCmrFields.iterator(); iterCMRFields.hasNext();)
			{
				CMRField currField = (CMRField)iterCMRFields.next();
				if (currField.getName().equals(m_cmrFieldName))
				{
					theField = currField;
					break;
				}
			}
			Debug.assertion(theField != null);
			m_oneFieldP = new OneCMRFieldPanel(getBean(), theField);
			setSubPanel(m_oneFieldP);
		}
		else
		{
			String title = "CMR Fields";
			JTable[] tables = { m_cmrFieldsT };
			String[] titles = { title };
			m_allFieldsP = new TableButtonPanel(tables, titles);
			setSubPanel(m_allFieldsP);
		}

		EJBTab subTab = new EJBTab(TAB_TITLE_FIELDS, null, getPanel(), TOOLTIP_FIELDS);
		setEJBTab(subTab);

		// Now, populate the table itself.
		populateTable();
	}

	/**
	 * Runs in both modes, after the panel is built. The model is set on the table before its
	 * columns are added, and each field gives one row of name and column; a field items stored in
	 * column ITEM_ID gives the row items, ITEM_ID. The two events at the end make the table redraw
	 * its columns and rows.
	 */
	private void populateTable()
	{
		DefaultTableModel model = new DefaultTableModel();
		m_cmrFieldsT.setModel(model);
		model.addColumn("Field Name");
		model.addColumn("Column");

		for (Iterator iterCMRFields = m_allCmrFields.iterator(); iterCMRFields.hasNext();)
		{
		    CMField currField = (CMRField)iterCMRFields.next();
		    Object[] data =
		    {
		    	currField.getName(), currField.getColumn()
		    };
		    model.addRow(data);
		}

		model.fireTableStructureChanged();
		model.fireTableDataChanged();
	}

	private static void ppp(String msg)
	{
		System.out.println("[CMRFieldMNode] " + msg);
	}

	public String toString()
	{
		if (m_cmrFieldName != null)
			return m_cmrFieldName;
		return ROOT_NAME;
	}
}
