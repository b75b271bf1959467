package weblogic.marathon.ejb.panels;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JFrame;

import weblogic.marathon.MainApp;
import weblogic.marathon.ejb.model.EntityCMBean;
import weblogic.marathon.ejb.model.FinderBeanImpl;
import weblogic.marathon.ejb.model.IFinderBean;
import weblogic.tools.ui.BaseDialog;

//////////////////////////////////////////////////////////////////////////////// 
// Name:                 OneFinderDialog.java
// Purpose:              UI for a single EJB finder
// Location:             weblogic.marathon.ejb.panels 
//////////////////////////////////////////////////////////////////////////////// 
public class OneFinderDialog extends BaseDialog implements KeyListener 

	{
	private IFinderBean m_model = null;
	private OneFinderPanel m_mainP = null;
	private EntityCMBean m_ejb = null;

/**
 * The model is handed to the panel, and ejb receives the finder when OK is pressed.
 */
public OneFinderDialog(EntityCMBean ejb, IFinderBean model) 

	{
		super(MainApp.getInstance().getFrame());
		this.setTitle("Finder");
		this.m_model = model;
		this.m_ejb = ejb;
		m_mainP = new OneFinderPanel(m_ejb, model);
		// Validity is rechecked after each key released in the EJB QL text area, which is the only
		// input watched here.
		m_mainP.getEJBQlTA().addKeyListener(this); // add ourlselves to the EJB QL text area
		this.getOKButton().addActionListener(this); // add ourlselves to the ok button
		this.getCancelButton().addActionListener(this); // add ourlselves to the cancel button
		// Runs before the dialog is shown, so OK starts disabled for an invalid finder.
		this.onValueChanged();
		this.initDialog(m_mainP);
		this.pack();
	}

public void actionPerformed(ActionEvent e)

	{
if (e.getSource() == this.getOKButton()) 
	{
		// Only OK adds the finder to the bean. Cancel just hides the dialog.
		IFinderBean result = (IFinderBean)this.getValue();
		m_ejb.addFinder(result);
	}
		// in any case, we close the dialog
		this.setVisible(false);
	}

public void keyPressed(KeyEvent e) 

	{
	}

public void keyReleased(KeyEvent e)

	{
		this.onValueChanged();
	}

public void keyTyped(KeyEvent e)

	{
	}

public static void main(String[] argv)

	{
		JFrame f = new JFrame("CMP Field");
		OneFinderDialog d = new OneFinderDialog(null, new FinderBeanImpl("AccountEJB"));
		d.setVisible(true);
		ppp("ANSWER:"+d.getValue());
	}

	/**
	 * to enable or disable the OK button depending if the value
	 * of the model is valid or not.
	 */
private void onValueChanged()

	{
		boolean valid = m_mainP.isInputValid();
		this.getOKButton().setEnabled(valid);
	}

private static void ppp(String msg)

	{
		System.out.println("[OneFinderDialog] "+msg);
	}

	}
