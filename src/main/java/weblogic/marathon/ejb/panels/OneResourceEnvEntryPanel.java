/*
 * Builds a Swing form for one resource environment reference: name, type and JNDI name, each in an
 * editable combo box, plus Apply and Cancel buttons. The constructor only stores the reference.
 * onFirstExpose calls init, which lays out the form, runs modelToUI and then calls the empty
 * onValueChanged. modelToUI always makes the combos editable first and then, only for a non-null
 * reference, selects its values and disables both buttons.
 */
package weblogic.marathon.ejb.panels;

import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;

import weblogic.ejb20.deployer.CompositeMBeanDescriptor;
import weblogic.marathon.old.model.ResourceEnvRef;
import weblogic.marathon.utils.PercentageLayout;
import weblogic.marathon.utils.UIFactory;
import weblogic.marathon.utils.UIUtils;

/**
 * Panel for managing a specific ResourceEnvRef
 *
 */
public class OneResourceEnvEntryPanel extends JPanel {

	/**
	 * Null means a blank form; initUIWithModel is then skipped.
	 */
	private ResourceEnvRef m_resourceEnvRef = null;
	private JPanel m_mainP = new JPanel(new PercentageLayout());
	private JPanel m_centerP = new JPanel(new PercentageLayout());
	private JComboBox m_nameCB = UIFactory.getComboBox();
	private JComboBox m_typeCB = UIFactory.getComboBox();
	private JComboBox m_jndiNameCB = UIFactory.getComboBox();
	private Box m_buttonsBX = null;
	private JButton m_cancelB = new JButton("Cancel");
	private JButton m_applyB = new JButton("Apply");

	/**
	 * The descriptor argument is not kept.
	 */
	public OneResourceEnvEntryPanel(final CompositeMBeanDescriptor cmbd, final ResourceEnvRef resourceEnvRef) {
		m_resourceEnvRef = resourceEnvRef;
		return;
	}

	public void onFirstExpose() {
		init();
		return;
	}

	private void init() {
		layoutUI();
		modelToUI();
		onValueChanged();
	}


	/**
	 * This method initializes the UI with the value of the ResourceEnvRef
	 *
	 */
	private void initUIWithModel() {
		// These combos have no items, so the values show only because initUIWithoutModel has
		// already made them editable; an editable JComboBox accepts a value that is not in its
		// list.
		m_nameCB.setSelectedItem(m_resourceEnvRef.getName());
		m_typeCB.setSelectedItem(m_resourceEnvRef.getType());
		m_jndiNameCB.setSelectedItem(m_resourceEnvRef.getJNDIName());

		// Both buttons start disabled after loading, since nothing has been edited yet.
		m_applyB.setEnabled(false);
		m_cancelB.setEnabled(false);
		return;
	}

	/**
	 * This method initializes the UI with default values.
	 *
	 */
	private void initUIWithoutModel() {
		m_nameCB.setEditable(true);

		m_typeCB.setEditable(true);

		m_jndiNameCB.setEditable(true);
	}

	private void layoutUI() {
		//set coordinates
		int x = 2;
		int y = 2;
		// Each of the three rows is 10 units high, starting 2 units in from the top and left.
		int h = 10;

		setLayout(new PercentageLayout());
		// The form takes the top half of this panel, 0 to 50.
		add(m_mainP, new Rectangle(0, 0, 100, 50));
		// The bordered field area spans y 2 to 87, and the button row is placed at y 90 with
		// height 10 below it.
		m_mainP.add(m_centerP, new Rectangle(x, y, 100 - x, 85));

		JComponent[] comps = new JComponent[] {
			UIFactory.getMandatoryLabel("Name"), m_nameCB,
			UIFactory.getMandatoryLabel("Type"), m_typeCB,
			UIFactory.getMandatoryLabel("JNDI Name"), m_jndiNameCB
		};

		UIUtils.addKeyValues(m_centerP, comps, x, y, h);
		m_centerP.setBorder(new TitledBorder(
			BorderFactory.createEtchedBorder(),
			"Resource Environment Entry"
		));

		JButton[] buttons = new JButton[] {
			m_applyB,
			m_cancelB
		};

		//Apply - Cancel buttons
		m_buttonsBX = Box.createHorizontalBox();
		m_mainP.add(m_buttonsBX, new Rectangle(x, 90, 100 - x, 10));
		UIUtils.createRightAlignedButtons(m_buttonsBX, buttons);
		// Listeners are installed after the buttons exist, since both arrays are passed in.
		UIUtils.installEditingListeners(comps, buttons);
		return;
	}


	public static void main(String[] args) {
		// If the Windows look and feel cannot be loaded, the exception is dropped and the default
		// look stays.
		try {
			UIManager.setLookAndFeel(
				"com.sun.java.swing.plaf.windows.WindowsLookAndFeel"
			);
		} catch (Exception e1) {
		}

		JFrame jf = new JFrame("Security");
		weblogic.marathon.old.model.ResourceEnvRef ref =
			new weblogic.marathon.old.model.ResourceEnvRef(
				"BEAS", "java.lang.Integer", "50"
		);

		OneResourceEnvEntryPanel errep = new OneResourceEnvEntryPanel(null, ref);
		errep.onFirstExpose();
		jf.getContentPane().add(errep.m_mainP);
		// pack uses this 200 by 300 preferred size because m_mainP is the frame's only content.
		errep.m_mainP.setPreferredSize(new Dimension(200, 300));
		jf.pack();
		jf.setVisible(true);
		return;
	}

	protected void modelToUI() {
		initUIWithoutModel();
		if (m_resourceEnvRef != null) {
			initUIWithModel();
		}
		return;
	}

	private void onValueChanged() {

	}

	/**
	 * Not called from anywhere in this class, so Apply does not write to the reference here.
	 */
	protected void uiToModel() {}

}
