/*
 * Edits the transaction attribute and isolation level of one bean method, either inside its own
 * frame or embedded with a titled border. All constructors chain to the four-argument one, which
 * only stores its arguments; onFirstExpose builds the form and fills it from the BeanMethod, if
 * one was given. OK calls uiToModel, which reads the method signature and both combos, creates or
 * updates the BeanMethod and hands it to the shared Model instance, then hides the frame. Cancel
 * only hides the frame and leaves the model untouched.
 */
package weblogic.marathon.ejb.panels;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JRootPane;
import javax.swing.border.TitledBorder;

import weblogic.ejb20.deployer.CompositeMBeanDescriptor;
import weblogic.marathon.old.model.BeanMethod;
import weblogic.marathon.old.model.Model;
import weblogic.marathon.utils.PercentageLayout;
import weblogic.marathon.utils.UIFactory;
import weblogic.marathon.utils.UIUtils;

public class OneTransactionPanel extends JPanel {
	/**
	 * Used both as the frame size and as the main panel's preferred size.
	 */
	private final static Dimension PREFERRED_SIZE = new Dimension(400, 250);

	/**
	 * Null until OK is pressed for a new method; uiToModel then creates it and later presses
	 * update the same object.
	 */
	private BeanMethod m_beanMethod = null;
	/**
	 * Supplies the root pane for the OK/Cancel buttons and is the frame that the dialog frame is
	 * centred against.
	 */
	private JFrame m_ownerF = null;
	private CompositeMBeanDescriptor m_cmbd;
	/**
	 * When set, the panel installs itself in this frame and OK or Cancel hides it; when null, both
	 * buttons leave visibility alone.
	 */
	JFrame m_mainF = null;
	JPanel m_mainP = new JPanel(new BorderLayout());

	JPanel m_centerP = new JPanel(new PercentageLayout());
	JLabel m_methodNameL = UIFactory.getMandatoryLabel("Method");
	OneMethodPanel m_methodP = new OneMethodPanel();

	JLabel m_txAttributeL = UIFactory.getMandatoryLabel("Transaction Attribute");
	JComboBox m_txAttributeCB = UIFactory.getComboBox();
	JLabel m_isolationLevelL = UIFactory.getLabel("Isolation Level");
	JComboBox m_isolationLevelCB = UIFactory.getComboBox();
	JPanel m_toggleButtonP = new JPanel(new PercentageLayout());
	JRadioButton m_localTB = new JRadioButton ("Local");
	JRadioButton m_localHomeTB = new JRadioButton("LocalHome");
	JRadioButton m_remoteTB = new JRadioButton("Remote");
	JRadioButton m_remoteHomeTB = new JRadioButton("Remote Home");
	JComponent m_buttonsP = null;
	JButton m_okB = new JButton();
	JButton m_cancelB = new JButton();


	public OneTransactionPanel(CompositeMBeanDescriptor cmbd) {
		this(cmbd, null, null, null);
		return;
	}

	public OneTransactionPanel(CompositeMBeanDescriptor cmbd, JFrame mainF, JFrame ownerF) {
		this(cmbd, null, mainF, ownerF);
		return;
	}

	public OneTransactionPanel(
		CompositeMBeanDescriptor cmbd,
		BeanMethod beanMethod) {
		this(cmbd, beanMethod, null, null);	
		return;
	}

	/**
	 * Nothing is laid out here; the UI is built on onFirstExpose.
	 */
	public OneTransactionPanel(
		CompositeMBeanDescriptor cmbd,
		BeanMethod beanMethod,
		JFrame mainF,
		JFrame ownerF) {

		m_cmbd = cmbd;
		m_beanMethod = beanMethod;
		m_mainF = mainF;
		m_ownerF = ownerF;
		return;
	}
	
	
	/**
	 * Only hides the frame, so edits since opening are dropped without changing m_beanMethod.
	 */
	void cancelB_actionPerformed(ActionEvent ae) {
		if (m_mainF != null) {
			m_mainF.setVisible(false);
		}
		return;
	}

	public JPanel getMainPanel() {
		m_mainP.setPreferredSize(PREFERRED_SIZE);
		return m_mainP;
	}


	private void init() {
		layoutUI();
		modelToUI();
		onValueChanged(null);
	}

	/**
	 * This method initializes the UI with the values of the bean method
	 *
	 */
	private void initUIWithModel(BeanMethod beanMethod) {
		m_methodP.setBeanMethod(beanMethod);
		// The combos were already seeded with these same values in initUIWithoutModel; this also
		// hands the method to the method panel.
		m_txAttributeCB.setSelectedItem(beanMethod.getTransactionAttribute());
		m_isolationLevelCB.setSelectedItem(beanMethod.getIsolationLevel());
	}

	private void initUIWithoutModel() {
		//initialize transaction attributes with default value (null)
		String txAttribute = null;
		// The current values are passed to the UIUtils initializers so the lists can be built with
		// them preselected; null leaves no selection.
		if (m_beanMethod != null) {
			txAttribute = m_beanMethod.getTransactionAttribute();
		}
		UIUtils.initializeComboBoxWithTxAttributes(
			m_txAttributeCB,
			txAttribute
		);

		//initialize isolation levels with default value (null)
		String isolationLevel = null;
		if (m_beanMethod != null) {
			isolationLevel = m_beanMethod.getIsolationLevel();
		}
		UIUtils.initializeComboBoxWithIsolationLevels(
			m_isolationLevelCB,
			isolationLevel
		);

		// All the java interfaces are selected by default
		m_localTB.setSelected(true);
		m_localHomeTB.setSelected(true);
		m_remoteTB.setSelected(true);
		m_remoteHomeTB.setSelected(true);
		return;
	}


	private void layoutUI() {
		setLayout(new PercentageLayout());
		add(m_mainP, new Rectangle(0, 0, 100, 50));
		// The frame branch reads the EJB name from m_cmbd, so a frame needs a non-null descriptor;
		// main passes null for both and takes the embedded branch.
		if (m_mainF != null) {
			m_mainF.setTitle(
				new StringBuffer("Transactional Methods for EJB ")
					.append(m_cmbd.getEJBName())
					.toString());
			m_mainF.getContentPane().add(this);
			m_mainF.setSize(PREFERRED_SIZE);
			UIUtils.centerDialog(m_mainF, m_ownerF);
		} else {
			m_mainP.setBorder(new TitledBorder(
				BorderFactory.createEtchedBorder(),
				"Transactional Method" 
			));
		}
		// The interface box sits below the three rows at y = 5 + 3 * (12 + 4) = 53 and is 40 high,
		// ending at 93.
		int x = 5;
		int y = 5;
		int h = 12;
		int d = 4;
	
		JComponent[] comps = new JComponent[] {
			m_methodNameL, m_methodP,
			m_txAttributeL, m_txAttributeCB,
			m_isolationLevelL, m_isolationLevelCB
		};
		m_mainP.add(m_centerP, BorderLayout.CENTER);
		UIUtils.addKeyValues(m_centerP, comps, x, y, h);
		UIUtils.addToolTip(
			m_txAttributeCB,
			"Select a transaction attribute from those listed below or don't select any if you "
			+ "want to use the default transaction attribute setting (SUPPORTS)"
		);

		UIUtils.addToolTip(
			m_isolationLevelCB,
			"Select an isolation level for this method from those listed below or don't select "
			+ "any if you want to use the default isolation level set by your database"
		);

		/** Java Interfaces **/
		m_centerP.add(
			m_toggleButtonP, 
			new Rectangle(x, y + (3 * (h + d)), 100 - x, 40)
		);
		m_toggleButtonP.setBorder(new TitledBorder(
			BorderFactory.createEtchedBorder(),
			"Java Interfaces"
		));
		
		// The four toggles form a 2 by 2 grid: columns at x 5 and 45, rows at y 2 and 52, each
		// cell 40 by 50.
		int buttons_x = 5;
		int buttons_y = 2;
		int buttons_w = 40;
		int buttons_h = 50;
		m_toggleButtonP.add(
			m_localTB,
			new Rectangle(buttons_x, buttons_y, buttons_w, buttons_h)
		);
		UIUtils.addToolTip(
			m_localTB,
			"Check this box if you want the above settings to apply only to the "
			+ "method defined on the local object interface of your EJB"
		);

		m_toggleButtonP.add(
			m_localHomeTB,
			new Rectangle(
				buttons_x,
				buttons_y + buttons_h,
				buttons_w,
				buttons_h
		));
		UIUtils.addToolTip(
			m_localHomeTB,
			"Check this box if you want the above settings to apply only to the "
		  + "method defined on the local home interface of your EJB"
		);

		m_toggleButtonP.add(
			m_remoteTB,
			new Rectangle(
				buttons_x + buttons_w,
				buttons_y,
				buttons_w,
				buttons_h
		));
		UIUtils.addToolTip(
			m_remoteTB,
			"Check this box if you want the above settings to apply only to the "
			+ "method defined on the remote object interface of your EJB"
		);

		m_toggleButtonP.add(
			m_remoteHomeTB,
			new Rectangle(
				buttons_x + buttons_w, 
				buttons_y + buttons_h,
				buttons_w,
				buttons_h)
		);
		UIUtils.addToolTip(
			m_remoteHomeTB,
			"Check this box if you want the above settings to apply only to the "
		  	+ "method defined on the remote home interface of your EJB"
		);
	
		// With no owner frame, null is passed as the root pane.
		JRootPane rootPane = null;
		if (m_ownerF != null) {
			rootPane = m_ownerF.getRootPane();
		}
	
		m_buttonsP = UIUtils.createOkCancelButtons(
			rootPane,
			new JButton[] {
				m_okB,
				m_cancelB
		});
		m_mainP.add(m_buttonsP, BorderLayout.SOUTH);

		// OK saves before it hides; Cancel only hides.
		m_okB.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					okB_actionPerformed(ae);
				}
			}
		);

		m_cancelB.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					cancelB_actionPerformed(ae);
				}
			}
		);
		return;
	}


	/**
	 * Runs embedded with a null descriptor and no bean method, so the form starts with unselected
	 * defaults.
	 */
	public static void main(String[] args) {
		JFrame jf = new JFrame("Transactions");
		OneTransactionPanel tep = new OneTransactionPanel(null);
		tep.onFirstExpose();
		jf.getContentPane().add(tep);
		jf.pack();
		jf.setVisible(true);
	}


	private void modelToUI() {
		initUIWithoutModel();
		if (m_beanMethod != null) {
			initUIWithModel(m_beanMethod);
		}
		return;
	}

	/**
	 * uiToModel runs first, so the model is updated before the frame is hidden.
	 */
	void okB_actionPerformed(ActionEvent ae) {
		uiToModel();
		if (m_mainF != null) {
			m_mainF.setVisible(false);
		}
		return;
	}

	public void onFirstExpose() {
		init();
		return;
	}

	/**
	 * Called only from init, with a null event.
	 */
	private void onValueChanged(ActionEvent e) {
		return;
	}


	/**
	 * Prints to standard output, prepending [TransactionalPanel] to the message
	 */
	private void ppp(String msg) {
		System.out.println(new StringBuffer("[TransactionalPanel] ").append(msg).toString());
		return;
	}



	private void uiToModel() {
		// The signature comes from whichever method the method panel currently holds.
		String signature = m_methodP.getMethod().getShortSignature();
		// Nothing selected gives null, which the tooltip describes as using the default attribute.
		String txAttribute = 
			m_txAttributeCB.getSelectedItem() != null
				? m_txAttributeCB.getSelectedItem().toString()
				: null;
		String isolationLevel = 
			m_isolationLevelCB.getSelectedItem() != null
				? m_isolationLevelCB.getSelectedItem().toString()
				: null;
		
		// The first OK creates a BeanMethod under the descriptor's EJB name; later ones update
		// that same object in place.
		if (m_beanMethod == null) {
			m_beanMethod = new BeanMethod(
				m_cmbd.getEJBName(),
				signature,
				txAttribute,
				isolationLevel
			);
		} else {
			ppp(new StringBuffer("SIGNATURE:").append(signature).toString());
			m_beanMethod.setSignature(signature);
			m_beanMethod.setTransactionAttribute(txAttribute);
			m_beanMethod.setIsolationLevel(isolationLevel);
		}
		ppp(new StringBuffer("NEW BEANMETHOD:").append(m_beanMethod).toString());
		// Called on every OK, whether the method was just created or updated.
		Model.getInstance().addOrReplaceTransactionalMethod(m_cmbd, m_beanMethod);
		return;
	}
}
