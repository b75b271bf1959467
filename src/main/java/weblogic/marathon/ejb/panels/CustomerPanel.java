/*
 * Edits one CustomerBean through a form of labeled fields: init lays out seven rows, bean2gui
 * copies the bean's values into the widgets, and gui2bean writes the widget contents back through
 * the bean's setters. The BeanRowEditor hooks delegate to these. setEditingBean stores the bean
 * and refreshes the form, modelToUI refreshes, uiToModel and callBeanSetters write back, and
 * createNewBean supplies an empty CustomerBean. Neither copy direction does anything until a bean
 * has been set.
 */
package weblogic.marathon.ejb.panels;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import weblogic.tools.ui.BeanRowEditor;

//////////////////////////////////////////////////////////////////////////////// 
// Name:				 CustomerPanel.java 
// Purpose:				 Beans for editing Customer EJBs 
// Location:                             marathon:panels 
//////////////////////////////////////////////////////////////////////////////// 

public class CustomerPanel extends BeanRowEditor
	{
	/**
	 * Bean being edited. It is null until setBean or setEditingBean supplies one, and while it is
	 * null both bean2gui and gui2bean return without touching anything.
	 */
	CustomerBean c;
	JTextField first;
	JTextField last;
	JTextField zip;
	JTextField address;
	JTextField age;
	JComboBox sex;
	JCheckBox gold;

public CustomerPanel() 

	{
		init();
	}

public void bean2gui() 

	{
		if(c==null) return;
		first.setText(c.getFirst());
		last.setText(c.getLast());
		zip.setText(c.getZip());
		address.setText(c.getAddress());
		age.setText(String.valueOf(c.getAge()));
		// The combo is not editable, so a value outside CustomerBean.VALID_SEXES leaves the
		// current selection unchanged.
		sex.setSelectedItem(c.getSex());
		gold.setSelected(c.isGold());
	}

public void callBeanSetters() 

	{
		gui2bean();
	}

	public java.lang.Object createNewBean()
		{
		// Returns a new CustomerBean on each call and does not store it in c.
		return new weblogic.marathon.ejb.panels.CustomerBean();
		}

	public weblogic.marathon.ejb.panels.CustomerBean getBean()

	{
		return c;
	}

public void gui2bean() 

	{
		if(c==null) return;	
		c.setFirst(first.getText());
		c.setLast(last.getText());
		c.setZip(zip.getText());
		c.setAddress(address.getText());
		// Setters run in order, so a non-numeric or empty age makes parseInt throw
		// NumberFormatException after first, last, zip and address are already written, and sex
		// and gold stay unchanged.
		c.setAge(Integer.parseInt(age.getText()));
		c.setSex((String)sex.getSelectedItem());
		c.setGold(gold.isSelected());
	}

private void init()

	{
		setLayout(new GridBagLayout());
		// This local c holds the layout constraints and hides the bean field c for the rest of
		// init. The same constraints object is adjusted and reused for every row.
		GridBagConstraints c = new GridBagConstraints();
	
        	// reset 
        	c.gridx = 0; c.gridy=-1;
        	c.insets = new Insets(5,5,5,5);

        	Object comp = null;
        	// Input field for First
        	c.gridx = 0; c.gridwidth =  1;
        	// gridy started at -1, so this increment puts the First row at 0. Each later block
        	// advances one row, giving rows 0 to 6.
        	c.gridy++; 
        	c.weightx = 0; c.fill = c.NONE; c.anchor=c.EAST;
        	add(new JLabel("First"), c);
        	c.gridx++;
        	c.anchor=c.WEST; c.fill = c.HORIZONTAL;
        	// The label sits in column 0 with no extra width, while the input spans columns 1 and
        	// 2 and takes all horizontal growth because its weightx is 1.
        	c.weightx = 1;c.gridwidth = 2;
        	first = new JTextField("");
        	add(first, c);
	
        	// Input field for Last
        	c.gridx = 0;c.gridwidth =  1;
        	c.gridy++;
       		c.weightx = 0; c.fill = c.NONE; c.anchor=c.EAST;
        	add(new JLabel("Last"), c);
        	c.gridx++;
        	c.anchor=c.WEST; c.fill = c.HORIZONTAL;
        	c.weightx = 1;c.gridwidth = 2;
        	last = new JTextField("");
        	add(last, c);
		
		// Input field for Zip
		c.gridx = 0;c.gridwidth =  1;
		c.gridy++;
		c.weightx = 0; c.fill = c.NONE; c.anchor=c.EAST;
		add(new JLabel("Zip"), c);
		c.gridx++;
		c.anchor=c.WEST; c.fill = c.HORIZONTAL;
		c.weightx = 1;c.gridwidth = 2;
		zip = new JTextField("");
		add(zip,c);
		
		// Input field for address
		c.gridx = 0;c.gridwidth =  1;
		c.gridy++;
		c.weightx = 0; c.fill = c.NONE; c.anchor=c.EAST;
		add(new JLabel("Address"), c);
		c.gridx++;
		c.anchor=c.WEST; c.fill = c.HORIZONTAL;
		c.weightx = 1;c.gridwidth = 2;
		address = new JTextField("");
		add(address,c);

		// Input field for age
		c.gridx = 0;c.gridwidth =  1;
		c.gridy++;
		c.weightx = 0; c.fill = c.NONE; c.anchor=c.EAST;
		add(new JLabel("Age"), c);
		c.gridx++;
		c.anchor=c.WEST; c.fill = c.HORIZONTAL;
		c.weightx = 1;c.gridwidth = 2;
		age = new JTextField("");
		add(age,c);

		// Input field for sex
		c.gridx = 0;c.gridwidth =  1;
		c.gridy++;
		c.weightx = 0; c.fill = c.NONE; c.anchor=c.EAST;
		add(new JLabel("Sex"), c);
		c.gridx++;
		c.anchor=c.WEST; c.fill = c.HORIZONTAL;
		c.weightx = 1;c.gridwidth = 2;
		// Choices come from CustomerBean.VALID_SEXES, and the first entry stays selected until
		// bean2gui picks another.
		sex = new JComboBox(CustomerBean.VALID_SEXES);
		add(sex,c);
		
		// Input field for Gold Customer
		c.gridx = 0;c.gridwidth =  1;
		c.gridy++;
		c.weightx = 0; c.fill = c.NONE; c.anchor=c.EAST;
		add(new JLabel("Gold Customer"), c);
		c.gridx++;
		c.anchor=c.WEST; c.fill = c.HORIZONTAL;
		c.weightx = 1;c.gridwidth = 2;
		gold = new JCheckBox();
		add(gold,c);

	
	}
public void modelToUI()

	{
		bean2gui();
	}

	public void setBean(weblogic.marathon.ejb.panels.CustomerBean bean)

	{
		// Only stores the bean. Unlike setEditingBean it does not refresh the fields, so modelToUI
		// must be called to show the bean's values.
		this.c = bean;
	}

	public void setEditingBean(java.lang.Object bean)
		{
		// The cast throws ClassCastException for anything but a CustomerBean. Null is accepted and
		// leaves the fields as they are.
		this.c = (CustomerBean)bean;
		bean2gui();
		}

public void uiToModel()

	{
		callBeanSetters();
	}

	}
