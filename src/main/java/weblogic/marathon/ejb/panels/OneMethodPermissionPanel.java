/*
 * Displays one method permission: the method, an Unchecked box and a one-column table of allowed
 * roles, with Apply and Cancel buttons below. The constructor builds nothing. onFirstExpose runs
 * layoutUI, then modelToUI, which installs a fresh table model and fills it from the permission
 * when one is given. Ticking Unchecked disables the roles table and its scroll pane, and loading a
 * permission applies the same rule from its unchecked flag.
 */
package weblogic.marathon.ejb.panels;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

import weblogic.ejb20.deployer.CompositeMBeanDescriptor;
import weblogic.marathon.old.model.BeanMethod;
import weblogic.marathon.old.model.MethodPermission;
import weblogic.marathon.utils.PercentageLayout;
import weblogic.marathon.utils.UIFactory;
import weblogic.marathon.utils.UIUtils;

//////////////////////////////////////////////////////////////////////////////// 
// Name:                 OneMethodPermissionPanel.java
// Purpose:              UI for a single method permission 
// Location:             weblogic.marathon.ejb.panels      
//////////////////////////////////////////////////////////////////////////////// 

public class OneMethodPermissionPanel extends JPanel 
	implements ActionListener
	{	
	private MethodPermission m_methodPermission; //model of this panel
	/**
	 * Public so a caller can place the whole layout directly, as main does with its frame.
	 */
	public JPanel m_mainP = new JPanel(new BorderLayout());
	private JPanel m_centerP = new JPanel(new PercentageLayout());
	private JLabel m_methodL = UIFactory.getMandatoryLabel("Method");
	/**
	 * The no-argument constructor builds this panel's widgets at once, so it can be laid out
	 * before any method is set.
	 */
	private OneMethodPanel m_methodP = new OneMethodPanel();
	private JCheckBox m_isUncheckedCB = new JCheckBox("Unchecked");
	private JScrollPane m_rolesSP = new JScrollPane();
	private JTable m_rolesT = new JTable();
	private Box m_buttonsBX = null;
	private JButton m_cancelB = new JButton("Cancel");	
	private JButton m_applyB = new JButton("Apply");	

public OneMethodPermissionPanel(CompositeMBeanDescriptor ejb, MethodPermission methodPermission) 

	{
		this.m_methodPermission = methodPermission;
	}

public void actionPerformed(ActionEvent e)

	{
		// Unchecked and an allowed-role list are treated as exclusive. Selecting the box disables
		// the table and its scroll pane, and clearing it enables them again.
		if (e.getSource() == m_isUncheckedCB) {
			boolean b = m_isUncheckedCB.isSelected();
			m_rolesSP.setEnabled(!b);
			m_rolesT.setEnabled(!b);
		}
	}

private void init() 

	{
		// layoutUI places the table first, and then modelToUI replaces the table's model and fills
		// it.
		this.layoutUI();
		this.modelToUI();
		this.onValueChanged();
	}

private void initUIWithModel()

	{
		ppp("setting method to: "+m_methodPermission.getBeanMethod());
		m_methodP.setBeanMethod(m_methodPermission.getBeanMethod());
		// one row per role; Unchecked disables the list as a click on it does
		DefaultTableModel rolesTM = (DefaultTableModel) m_rolesT.getModel();
		String[] roles = m_methodPermission.getRoles();
		// The null check makes a permission without roles show an empty table.
		for (int i = 0; roles != null && i < roles.length; i++) {
			rolesTM.addRow(new Object[] {roles[i]});
		}
		m_isUncheckedCB.setSelected(m_methodPermission.isUnchecked());
		m_rolesSP.setEnabled(!m_methodPermission.isUnchecked());
		// setSelected fires no ActionEvent, which is why the enabled state is set here directly
		// rather than through actionPerformed.
		m_rolesT.setEnabled(!m_methodPermission.isUnchecked());
	}

private void initUIWithoutModel()

	{
		// A new model drops any earlier rows. Its single Role Name column must exist before
		// initUIWithModel adds rows, and it also makes that method's DefaultTableModel cast
		// succeed.
		DefaultTableModel rolesTM = new DefaultTableModel();
		m_rolesT.setModel(rolesTM);
		rolesTM.addColumn("Role Name");
	}

private void layoutUI()

	{
		this.setLayout(new PercentageLayout());
		this.add(m_mainP, new Rectangle(0, 0, 100 , 100));
		// center 
		m_mainP.add(this.m_centerP, BorderLayout.CENTER);
		m_centerP.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(), "Method Permission"));
		int x = 2;
		int y = 2;
		int rowHeight = 8;
		int rowGap = 3;
		JComponent[] comps = {m_methodL , m_methodP };
		// The method label and the method panel form one key/value row that starts 2 units from
		// the left and top and is 8 units tall.
		UIUtils.addKeyValues(m_centerP, comps, x, y, rowHeight);
		int topY = 25;
		m_centerP.add(this.m_isUncheckedCB, new Rectangle(x, topY, 100-x , 10));
		m_rolesSP.getViewport().add(m_rolesT);
		m_rolesSP.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(), "Roles allowed for this method"));
		// The roles list starts just below the box, at 25 + 8 + 2 = 35, and is 90 - 25 = 65 tall,
		// so it reaches the bottom edge at 100.
		m_centerP.add(m_rolesSP, new Rectangle(x, topY+rowHeight+2, 100-x	, 90-topY));
		// South, for action buttons
		m_buttonsBX = Box.createHorizontalBox();
		m_mainP.add(m_buttonsBX, BorderLayout.SOUTH); 
		// add buttons right aligned
		UIUtils.createRightAlignedButtons(m_buttonsBX, new JButton[] {m_applyB, m_cancelB});
		m_isUncheckedCB.addActionListener(this);
	}

public static void main(String[] argv)

	{
	try	{
		// If the Windows look and feel cannot be loaded, the exception is ignored and the default
		// look and feel stays.
		UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
		} catch (Exception e) { }
		
		JFrame f = new JFrame("OneMethodPermission");
		// building a methodPermission
		BeanMethod bm = new BeanMethod("Account", "void", "setFoo", null, null, null);
		String[] roles = {"Admin", "Teller"};
		MethodPermission mp = new MethodPermission(bm, roles);
		OneMethodPanel omp = new OneMethodPanel(bm);
		f.getContentPane().add(omp);
    		OneMethodPermissionPanel d = new OneMethodPermissionPanel(null, 
									mp);
		// Builds and fills the panel now, since the constructor leaves it empty.
		d.onFirstExpose();
		f.getContentPane().add(d.m_mainP);
		d.m_mainP.setPreferredSize(new Dimension(400, 300));
		f.pack();
		f.setVisible(true);
		}

protected void modelToUI() 

	{
		this.initUIWithoutModel();
		// Without a permission, only the empty one-column table is installed.
		if(m_methodPermission != null) 
		this.initUIWithModel();
	}

	/**
	 * the container panel has been exposed for the first time.
	 * It's time to read the data from the beans.	 	 
	 */
public void onFirstExpose()

	{
		this.init();			
	}

private void onValueChanged() 

	{}

private static void ppp(String msg)

	{
		System.out.println("[OneMethodPermissionPanel] "+msg);
	}

protected void uiToModel() 

	{}

	}
