package weblogic.marathon.ejb.panels;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;

import weblogic.ejb20.deployer.CompositeMBeanDescriptor;
import weblogic.marathon.old.model.CMRField;
import weblogic.marathon.old.model.Model;
import weblogic.marathon.utils.UIFactory;

//////////////////////////////////////////////////////////////////////////////// 
// Name:                 OneCMRFieldPanel.java
// Purpose:              UI for a single CMR Field 
// Location:             weblogic.marathon.ejb.panels    
//////////////////////////////////////////////////////////////////////////////// 
public class OneCMRFieldPanel extends BaseFieldPanel 

	{
	private CMRField m_cmrField;
	private JLabel m_cmrFieldNameL = UIFactory.getMandatoryLabel("Field Name");
	private JComboBox m_cmrFieldNameCB = UIFactory.getComboBox();
	private JLabel m_cmrFieldTypeL = UIFactory.getLabel("Java Type");
	private JComboBox m_cmrFieldTypeCB = UIFactory.getComboBox();

public OneCMRFieldPanel(CompositeMBeanDescriptor ejb, CMRField cmrField) 

	{
		super(ejb, "CMR Field");
		this.m_cmrField = cmrField;
		JComponent[] comps = {
			m_cmrFieldNameL, m_cmrFieldNameCB,
			m_cmrFieldTypeL, m_cmrFieldTypeCB};
		this.setKeyValueComponents(comps);
	}

/**
 * Expects the type combo to be filled already by initUIWithoutModel. That combo is not editable,
 * so a type missing from its list leaves the selection unchanged.
 */
private void initUIWithModel(CMRField cmrField)

	{
	// The name combo starts empty, so the current name must be added before it can be shown as
	// selected.
	this.m_cmrFieldNameCB.addItem(cmrField.getName());
	this.m_cmrFieldNameCB.setSelectedItem(cmrField.getName());
	this.m_cmrFieldTypeCB.setSelectedItem(cmrField.getType());
	}

private void initUIWithoutModel()

	{
		this.m_cmrFieldNameCB.setEditable(true);
		this.m_cmrFieldTypeCB.setEditable(false);
		this.m_cmrFieldTypeCB.addItem("java.util.Collection");
		this.m_cmrFieldTypeCB.addItem("java.util.Set");
	}

protected void modelToUI()

	{
		initUIWithoutModel();
		if(m_cmrField!=null) initUIWithModel(m_cmrField);
	}

/**
 * Needs a selection in both combos; with no field a new one is added. A changed name is passed on as a rename
 * from the old name. Otherwise the field is added or replaced under its current name with the new
 * type.
 */
protected void uiToModel()

	{
		String oldName = m_cmrField == null ? null : m_cmrField.getName();
		String newName = m_cmrFieldNameCB.getSelectedItem().toString();
		String newType = m_cmrFieldTypeCB.getSelectedItem().toString();
	if (oldName != null && !newName.equals(oldName)) 
		Model.getInstance().renameCMRField(this.getEJBDescriptor(), oldName, newName, newType);
	else
		Model.getInstance().addOrReplaceCMRField(this.getEJBDescriptor(), newName, newType);
	}

	}
