/*
 * Shows one method as read-only text next to a small chooser button that opens a MethodDialog to
 * pick a replacement. It holds two kinds of model, an EJBMethod and a BeanMethod, and renders each
 * into the same text field with its own routine. modelToUI builds the widgets once and then
 * renders whichever models are set, the BeanMethod first, so an EJBMethod's text wins when both
 * are present. Constructing with an EJBMethod or with none builds the UI at once, while the
 * BeanMethod constructor defers it to onFirstExpose.
 */
package weblogic.marathon.ejb.panels;

import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;

import weblogic.marathon.ejb.utils.EJBMethod;
import weblogic.marathon.old.model.BeanMethod;
import weblogic.marathon.utils.PercentageLayout;
import weblogic.marathon.utils.UIFactory;
import weblogic.tools.ui.DialogPanel;

//////////////////////////////////////////////////////////////////////////////// 
// Name:                 OneMethodPanel.java
// Purpose:              UI for a single Method for method permissions 
// Location:             weblogic.marathon.ejb.panels      
//////////////////////////////////////////////////////////////////////////////// 
public class OneMethodPanel extends JPanel 
	implements ActionListener, DialogPanel
	{
	private BeanMethod m_oldBeanMethod = null;
	private EJBMethod m_beanMethod = null;
	private JTextField m_methodNameTF = new JTextField();
	private JButton m_editB = UIFactory.getChooser();
	/**
	 * Guards initUIWithoutModel so the layout, the font change and the listener registration
	 * happen once, however often modelToUI runs.
	 */
	private boolean m_uiBuilt = false;


public OneMethodPanel() 

	{
		this((EJBMethod)null);
	}

public OneMethodPanel(EJBMethod model)

	{
		this.m_beanMethod = model;
		this.modelToUI();
	}

public OneMethodPanel(BeanMethod model)

	{
		this.m_oldBeanMethod = model;
	}

public void actionPerformed(ActionEvent e)

	{
		// Opens the chooser on the current BeanMethod and reads its choice after setVisible
		// returns. A null result keeps the current method and text.
		MethodDialog d = new MethodDialog(m_oldBeanMethod);
		d.setVisible(true);
		BeanMethod bmc = d.getMethod();	
		if (bmc != null)
			{
			m_oldBeanMethod = bmc;
			this.initUIWithOldModel();
			}
	}

public JTextField getComboBox()

	{
		return m_methodNameTF;
	}

public BeanMethod getMethod()

	{
		return m_oldBeanMethod;
	}

public Object getValue()

	{
		// Returns only the EJBMethod model. A BeanMethod from the dialog or the setter is
		// available from getMethod instead.
		return m_beanMethod;
	}

private void init()

	{
		this.modelToUI();
	}

private void initUIWithModel()

	{
		m_methodNameTF.setText(m_beanMethod.toStringShort());
	}

private void initUIWithOldModel()

	{
		m_methodNameTF.setText(m_oldBeanMethod.getName()+"()");
	}

private void initUIWithoutModel() 

	{
		if (m_uiBuilt) return;
		m_uiBuilt = true;
		m_methodNameTF.setEditable(false);
		this.setLayout(new PercentageLayout());
		Font f = m_editB.getFont();
		// Keeps the button font's face and style but shrinks it to 7 points so the label fits the
		// narrow button.
		Font newFont = new Font(f.getName(), f.getStyle(), 7);
		m_editB.setFont(newFont);
		m_editB.addActionListener(this);
		int x = 0;
		int y = 0;
		int w = 92;
		int h = 95;
		this.add(m_methodNameTF, new Rectangle(x, y, w , h));
		// The field takes 92 of 100 width units. The button starts 2 units after it, at 94, and
		// takes the remaining 6.
		this.add(m_editB , new Rectangle(x+w+2, y, 100-(x+w+2), h));
	}

public boolean isInputValid() 

	{
		String methodName= m_methodNameTF.getText();
		// The text field is not editable, so this is true only once a model has rendered a name
		// into it.
		return methodName != null && !"".equals(methodName);
	}

public static void main(String[] argv)

	{
		JFrame f = new JFrame("Test method");
		// create a testMethod panel
		BeanMethod bm = new BeanMethod("Account", "void", "setFoo", null, null, null);
		OneMethodPanel bmp = new OneMethodPanel();
		bmp.setBeanMethod(bm);
		f.getContentPane().add(bmp);
		f.pack();
		f.setVisible(true);
	}

private void modelToUI()

	{
		this.initUIWithoutModel();
		if(m_oldBeanMethod != null) this.initUIWithOldModel();
		if(m_beanMethod != null) this.initUIWithModel();
	}

	/**
	 * the container panel has been exposed for the first time.
	 */
public void onFirstExpose()

	{
		this.init();
	}

public void setBeanMethod(EJBMethod model)

	{
		this.m_beanMethod = model;
		// model must be non-null, since initUIWithModel calls toStringShort on it. This only
		// renders text and does not build the UI.
		this.initUIWithModel();
	}

public void setBeanMethod(BeanMethod model)

	{
		this.m_oldBeanMethod = model;
		this.initUIWithOldModel();
	}
	}
