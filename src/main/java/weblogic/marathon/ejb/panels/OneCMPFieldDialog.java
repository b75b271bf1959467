package weblogic.marathon.ejb.panels;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JFrame;

import weblogic.marathon.MainApp;
import weblogic.marathon.ejb.model.CMPFieldBeanImpl;
import weblogic.marathon.ejb.model.EntityCMBean;
import weblogic.marathon.ejb.model.ICMPFieldBean;
import weblogic.tools.ui.BaseDialog;

//////////////////////////////////////////////////////////////////////////////// 
// Name:                 OneCMPFieldDialog.java
// Purpose:              to create or edit a CMPField EJBDD model on top of 
//                       a dialog.
// Location:             weblogic.marathon.ejb.panels      
//////////////////////////////////////////////////////////////////////////////// 
public class OneCMPFieldDialog extends BaseDialog implements KeyListener, ActionListener 
	{
	private OneCMPFieldPanel m_mainP = null;
	private EntityCMBean m_ejb = null;

/**
 * ejb is the model to which the new cmp field bean will be added.
 */
public OneCMPFieldDialog(EntityCMBean ejb, ICMPFieldBean model) 

	{
		super(MainApp.getInstance().getFrame());
		this.setTitle("CMP Field");
		this.ppp("CREATING DIALOG");
		this.m_ejb = ejb;
		m_mainP = new OneCMPFieldPanel(m_ejb, model, false);
		m_mainP.getFieldColumnCB().addKeyListener(this); // add ourlselves to the combo box
		// Key events typed into an editable combo box reach its editor component rather than the
		// box, so the listener is added there.
		m_mainP.getFieldColumnTypeCB().getEditor().getEditorComponent().addKeyListener(this); // add ourlselves to the combo box
		m_mainP.getTableNameCB().addKeyListener(this); // add ourlselves to the combo box
		this.getOKButton().addActionListener(this); // add ourlselves to the ok button
		this.getCancelButton().addActionListener(this); // add ourlselves to the cancel button
		// Runs before the dialog is shown, so OK starts disabled when the initial model is not
		// valid.
		this.onValueChanged();
		this.initDialog(m_mainP);
		this.pack();

	}

public void actionPerformed(ActionEvent e)

	{
if (e.getSource() == this.getOKButton()) 
	{
		// Only OK adds the field to the entity bean. Cancel just hides the dialog.
		ICMPFieldBean result = (ICMPFieldBean)m_mainP.getValue();
		m_ejb.addCMPField(result);
	}
		// in any case, we close the dialog
		this.setVisible(false);
	}

public void keyPressed(KeyEvent e) 

	{
	}

/**
 * keyReleased fires after the typed character is already in the text, so the validity check sees
 * the current input.
 */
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
		OneCMPFieldDialog d = new OneCMPFieldDialog(null, new CMPFieldBeanImpl());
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
		System.out.println("[OneCMPFieldDialog] "+msg);
	}

	}
