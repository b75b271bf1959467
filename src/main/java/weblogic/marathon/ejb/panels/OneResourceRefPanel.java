/*
 * Builds a Swing form for one resource reference: name, type, auth, sharing scope and JNDI name,
 * plus Apply and Cancel buttons. The constructor only stores the reference. onFirstExpose runs
 * init: the form is laid out, then modelToUI fills the default lists and, for a non-null
 * reference, selects its values and disables both buttons. Auth and scope offer fixed choices,
 * while name, type and JNDI name are free text.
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
import weblogic.marathon.old.model.ResourceRef;
import weblogic.marathon.utils.PercentageLayout;
import weblogic.marathon.utils.UIFactory;
import weblogic.marathon.utils.UIUtils;

/**
 * Panel for managing a specific ResourceRef
 *
 */
public class OneResourceRefPanel extends JPanel {
	/**
	 * Null means the fixed lists are filled but no values are selected.
	 */
	private ResourceRef m_resource = null;
	private JPanel m_mainP = new JPanel(new PercentageLayout());
	private JPanel m_centerP = new JPanel(new PercentageLayout());
	private JComboBox m_nameCB = UIFactory.getComboBox();
	private JComboBox m_typeCB = UIFactory.getComboBox();
	private JComboBox m_authCB = UIFactory.getComboBox();
	private JComboBox m_scopeCB = UIFactory.getComboBox();
	private JComboBox m_jndiNameCB = UIFactory.getComboBox();
	private Box m_buttonsBX = null;
	private JButton m_cancelB = new JButton("Cancel");
	private JButton m_applyB = new JButton("Apply");

	/**
	 * The descriptor argument is not kept.
	 */
	public OneResourceRefPanel(CompositeMBeanDescriptor cmbd, ResourceRef res) {
		m_resource = res;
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
	 * This method initializes the UI with the value of the ResourceRef
	 *
	 */
	private void initUIWithModel() {
		// Name, type and JNDI name are editable, so any value is shown; auth and scope are not
		// editable, so only their listed values match.
		m_nameCB.setSelectedItem(m_resource.getName());
		m_typeCB.setSelectedItem(m_resource.getType());
		m_authCB.setSelectedItem(m_resource.getAuth());
		// A scope that is not "Shareable" or "Unshareable" leaves the selection at index -1;
		// "Shareable" selects index 0.
		m_scopeCB.setSelectedItem(m_resource.getScope());
		m_jndiNameCB.setSelectedItem(m_resource.getJNDIName());

		// Both buttons start disabled, since the form now matches the reference.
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
		// Auth and scope are left non-editable, so only these two choices each can be entered.
		m_authCB.addItem("Application");
		m_authCB.addItem("Container");
		// Clears the automatic selection of the first added item, so auth and scope start blank.
		m_authCB.setSelectedIndex(-1);
		m_scopeCB.addItem("Shareable");
		m_scopeCB.addItem("Unshareable");
		m_scopeCB.setSelectedIndex(-1);
		m_jndiNameCB.setEditable(true);
	}

	private void layoutUI() {
		//set coordinates
		int x = 2;
		int y = 2;
		// Five rows of height 6, starting at y 2, fit well inside the 85-unit field area.
		int h = 6;

		setLayout(new PercentageLayout());
		// The form takes the top 70% of this panel.
		add(m_mainP, new Rectangle(0, 0, 100, 70));
		m_mainP.add(m_centerP, new Rectangle(x, y, 100 - x, 85));

		JComponent[] comps = new JComponent[] {
			UIFactory.getMandatoryLabel("Name"), m_nameCB,
			UIFactory.getMandatoryLabel("Type"), m_typeCB,
			UIFactory.getMandatoryLabel("Auth"), m_authCB,
			UIFactory.getLabel("Scope"), m_scopeCB,
			UIFactory.getMandatoryLabel("JNDI Name"), m_jndiNameCB
		};

		UIUtils.addKeyValues(m_centerP, comps, x, y, h);
		m_centerP.setBorder(new TitledBorder(
			BorderFactory.createEtchedBorder(),
			"Resource Reference"
		));

		JButton[] buttons = new JButton[] {
			m_applyB,
			m_cancelB
		};

	//Apply - Cancel buttons
		m_buttonsBX = Box.createHorizontalBox();
		// The button box is added to this outer panel at y 90, not to m_mainP like the field area.
		add(m_buttonsBX, new Rectangle(x, 90, 100 - x, 10));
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
		// Sample values whose auth and scope match the fixed list entries, so those combos show a
		// selection.
		weblogic.marathon.old.model.ResourceRef ref =
			new weblogic.marathon.old.model.ResourceRef(
				"jdbc/demoPool",
				"javax.sql.DataSource",
				"Container",
				"Shareable",
				"examples-dataSource-demoPool"
		);

		OneResourceRefPanel errep = new OneResourceRefPanel(null, ref);
		errep.onFirstExpose();
		jf.getContentPane().add(errep.m_mainP);
		// pack uses this preferred size because m_mainP is the frame's only content.
		errep.m_mainP.setPreferredSize(new Dimension(200, 300));
		jf.pack();
		jf.setVisible(true);
		return;
	}

	protected void modelToUI() {
		initUIWithoutModel();
		if (m_resource != null) {
			initUIWithModel();
		}
		return;
	}

	private void onValueChanged() {}

	/**
	 * Not called from anywhere in this class, so Apply does not write to the reference here.
	 */
	protected void uiToModel() {}

}
