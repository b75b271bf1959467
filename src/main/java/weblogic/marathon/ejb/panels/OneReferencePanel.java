/*
 * Builds a Swing form for one EJB reference: name, type, EJB link, object class, home class and a
 * local/remote choice. The constructor only stores the reference; nothing is built until
 * onFirstExpose runs init. init lays out the components, then modelToUI applies defaults and, if a
 * reference was given, copies its values in, then calls onValueChanged. Both radio buttons also
 * route to onValueChanged, and the empty uiToModel means edits are not written back to the
 * reference here.
 */
package weblogic.marathon.ejb.panels;

import java.awt.BorderLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.TitledBorder;

import weblogic.ejb20.deployer.CompositeMBeanDescriptor;
import weblogic.marathon.old.model.Reference;
import weblogic.marathon.utils.PercentageLayout;
import weblogic.marathon.utils.UIFactory;
import weblogic.marathon.utils.UIUtils;

public class OneReferencePanel extends JPanel {

	/**
	 * Reference whose values fill the form; it may be null, as main passes, and then only the
	 * defaults are shown.
	 */
	private weblogic.marathon.old.model.Reference m_ref;
	private boolean m_isRemote = true;
	
	/**
	 * Public so main can place this inner panel straight into a frame.
	 */
	public JPanel m_mainP = new JPanel(new BorderLayout());
	private JPanel m_centerP = new JPanel(new PercentageLayout());
	private JPanel m_commonP = new JPanel(new PercentageLayout());
	private JLabel m_refNameL = UIFactory.getMandatoryLabel("Reference Name");
	private JComboBox m_refNameCB = UIFactory.getComboBox();
	private JLabel m_refTypeL = UIFactory.getMandatoryLabel("Reference Type");
	private JComboBox m_refTypeCB = UIFactory.getComboBox();
	private JLabel m_ejbLinkL = UIFactory.getMandatoryLabel("EJB Link");
	private JComboBox m_ejbLinkCB = UIFactory.getComboBox();
	private JLabel m_objectL = UIFactory.getMandatoryLabel("Object class");
	private JComboBox m_objectCB = UIFactory.getComboBox();
	private JLabel m_homeL = UIFactory.getMandatoryLabel("Home class");
	private JComboBox m_homeCB = UIFactory.getComboBox();

	private JRadioButton m_localRB = new JRadioButton("Local Reference");
	private JRadioButton m_remoteRB = new JRadioButton("Remote Reference");
	
	private Box m_buttonsBX = null;
	private JButton m_cancelB = new JButton("Cancel...");
	private JButton m_applyB = new JButton("Apply");

	/**
	 * The descriptor is not kept, and no components are laid out or filled until onFirstExpose.
	 */
	public OneReferencePanel(final CompositeMBeanDescriptor cmbd, final weblogic.marathon.old.model.Reference ref) {
		m_ref = ref;
		return;
	}

	private void init() {
		layoutUI();
		modelToUI();
		onValueChanged();
	}


	/**
	 * This method initializes the UI with the values of the Reference
	 *
	 */
	private void initUIWithModel() {
		//add the model's value to each combo box and select it
		m_refNameCB.addItem(m_ref.getEJBRefName());
		// The name combo was made editable by initUIWithoutModel; adding the value first also puts
		// it in the drop-down list.
		m_refNameCB.setSelectedItem(m_ref.getEJBRefName());
		
		// m_refTypeCB is not editable, so it only selects values already in its list; adding the
		// model's type when it is missing lets it show even when it is neither Entity nor Session.
		m_refTypeCB.setSelectedItem(m_ref.getEJBRefType());
		// For a type of "Session" the index becomes 1 and nothing is added, so the list keeps its
		// two fixed entries.
		if (m_refTypeCB.getSelectedIndex() == -1) {
			m_refTypeCB.addItem(m_ref.getEJBRefType());
			m_refTypeCB.setSelectedItem(m_ref.getEJBRefType());
		}

		m_homeCB.addItem(m_ref.getHome());
		m_homeCB.setSelectedItem(m_ref.getHome());
		
		// The object combo always takes the model's remote interface, whichever radio button is
		// selected.
		m_objectCB.addItem(m_ref.getRemote());
		m_objectCB.setSelectedItem(m_ref.getRemote());
		return;
	}

	/**
	 * This method initializes the UI with default values.
	 *
	 */
	private void initUIWithoutModel() {
		m_refNameCB.setEditable(true);
		m_refTypeCB.setEditable(false);
		m_refTypeCB.addItem("Entity");
		m_refTypeCB.addItem("Session");
		// Adding the first item selects it automatically, so this clears "Entity" and leaves the
		// type blank until chosen.
		m_refTypeCB.setSelectedIndex(-1);
		m_homeCB.setEditable(true);
		m_objectCB.setEditable(true);
		m_ejbLinkCB.setEditable(true);
		m_localRB.setSelected(true);
	}

	private void layoutUI() {
		setLayout(new PercentageLayout());
		this.add(m_mainP, new Rectangle(0, 0, 100, 100));

		m_mainP.add(m_centerP, BorderLayout.CENTER);
		m_centerP.setBorder(new TitledBorder(
			BorderFactory.createEtchedBorder(),
			"Reference"
		));

		// x and y are the offsets of the form inside its border and h is the height of each row
		// handed to addKeyValues.
		int x = 2;
		int y = 2;
		int h = 5;
		int d = 3;

		// Entries alternate between label and editor, so addKeyValues can pair them into rows; the
		// two radio buttons fill the last row.
		JComponent[] comps = new JComponent[] {
			m_refNameL, m_refNameCB,
			m_refTypeL, m_refTypeCB,
			m_ejbLinkL, m_ejbLinkCB,
			m_objectL, m_objectCB,
			m_homeL, m_homeCB,
			m_localRB, m_remoteRB
		};

		JButton[] buttons = new JButton[] {
			m_applyB,
			m_cancelB
		};

		m_centerP.add(
			m_commonP,
			new Rectangle(x, y, 100 - x, 90 - y)
		);

		UIUtils.addKeyValues(m_commonP, comps, x, y, h);
		UIUtils.installEditingListeners(comps, buttons);

		// Grouping makes the local and remote choices exclusive, so selecting one clears the
		// other.
		ButtonGroup bg = new ButtonGroup();
		bg.add(m_remoteRB);
		bg.add(m_localRB);


		//Apply - Cancel buttons
		m_buttonsBX = Box.createHorizontalBox();
		m_mainP.add(m_buttonsBX, BorderLayout.SOUTH);
		UIUtils.createRightAlignedButtons(m_buttonsBX, new JButton[] {
			m_applyB,
			m_cancelB
		});



		//Event Listeners
		m_remoteRB.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					remoteRB_actionPerformed(ae);
				}
		});
		// Both radio buttons go through onValueChanged, so any reaction to the local/remote switch
		// belongs there.
		m_localRB.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					localRB_actionPerformed(ae);
				}
		});
		return;
	}

	public void localRB_actionPerformed(ActionEvent ae) {
		onValueChanged();
		return;
	}

	public static void main(String[] args) {
		JFrame jf = new JFrame("Ref");
		OneReferencePanel errep = new OneReferencePanel(null, null);
		errep.onFirstExpose();
		// A Swing component has one parent, so adding m_mainP to the frame moves it out of this
		// panel.
		jf.getContentPane().add(errep.m_mainP);
		jf.pack();
		jf.setVisible(true);
	}

	/**
	 * Defaults run first so the type list already holds Entity and Session when the model's type
	 * is looked up.
	 */
	protected void modelToUI() {
		initUIWithoutModel();
		if (m_ref != null) {
			initUIWithModel();
		}
		return;
	}

	/**
	 * Meant to be called once; a second call would lay out the form again and add the fixed type
	 * entries a second time.
	 */
	public void onFirstExpose() {
		init();
		return;
	}

	private void onValueChanged() {

	}

	public void remoteRB_actionPerformed(ActionEvent ae) {
		onValueChanged();
		return;
	}

	/**
	 * Not called from anywhere in this class; the Apply button is not connected to it here.
	 */
	protected void uiToModel() { }
}
