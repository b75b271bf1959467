/*
 * Lists the method permissions of one EJB in a one-column table and opens OneTransactionPanel
 * windows to add or edit one. The constructor stores the descriptor and the collection.
 * onFirstExpose lays out the table, its button bar and the Apply and Cancel buttons, then fills
 * the table. Rows come from the shared Model singleton for the descriptor's EJB descriptor,
 * filtered by EJB name; the collection passed in only decides whether that lookup happens. The
 * edit handler finds the permission again by matching the short signature in the selected row.
 */
package weblogic.marathon.ejb.panels;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

import weblogic.ejb20.deployer.CompositeMBeanDescriptor;
import weblogic.marathon.old.model.BeanMethod;
import weblogic.marathon.old.model.MethodPermission;
import weblogic.marathon.old.model.Model;
import weblogic.marathon.old.ui.MainFrame;
import weblogic.marathon.utils.PercentageLayout;
import weblogic.marathon.utils.TableButtonPanel;
import weblogic.marathon.utils.UIFactory;
import weblogic.marathon.utils.UIUtils;
import weblogic.utils.Debug;

public class AllMethodPermissionsPanel extends JPanel {
  //--------------------------Fields-------------------------------------
  JPanel m_mainP = new JPanel(new PercentageLayout());
  TableButtonPanel m_methodPermissionsTablesP = null;
  JTable m_transactionalMethodsT = new JTable();
  JButton m_txRemoveB = null;
  JButton m_txEditB = null;
  JButton m_txAddB = null;
  Box m_buttonsBX = null;
  JButton m_cancelB = new JButton("Cancel");
  JButton m_applyB = new JButton("Apply");
  private CompositeMBeanDescriptor m_cmbd = null;
  /**
   * modelToUI only tests this against null; its contents are never read.
   */
  private Collection m_allMethodPermissions = null;
  //--------------------------Constructors-------------------------------
  public AllMethodPermissionsPanel(CompositeMBeanDescriptor cmbd, Collection methodPermissions) {
    super();
    m_cmbd = cmbd;
    m_allMethodPermissions = methodPermissions;
  }
  /**
   * Lays out the UI and fills it from the model.
   */
  private void init() {
    layoutUI();
    modelToUI();
    onValueChanged();
  }
  //--------------------------Private methods----------------------------
  private void initUIWithModel() {
    // Relies on initUIWithoutModel having installed a DefaultTableModel with the single Method
    // column; otherwise the cast fails.
    DefaultTableModel model = (DefaultTableModel)m_transactionalMethodsT.getModel();
      Iterator it = Model.getInstance().
         getMethodPermissions(m_cmbd.getEJBDescriptor()).iterator();
      while (it.hasNext()) {
        BeanMethod bm = ((MethodPermission)it.next()).getBeanMethod();
        // The Model returns the permissions for the whole EJB descriptor, so only those for this
        // bean's EJB name are shown.
        if (bm.getEJBName().equals(m_cmbd.getEJBName())) {
          model.addRow(new Object[] { bm.getShortSignature() });
        }
      }
  }
  private void initUIWithoutModel() {
    DefaultTableModel model = new DefaultTableModel();
    model.addColumn("Method");
    m_transactionalMethodsT.setModel(model);
  }
  private void layoutUI() {
    this.setLayout(new PercentageLayout());
    // m_mainP takes the top 90 units and the button box takes the bottom 10, starting at y 90.
    this.add(m_mainP,new Rectangle(0,0,100,90));
    m_mainP.setBorder(new TitledBorder(
                          BorderFactory.createEtchedBorder(),
                          "MethodPermissions"
    ));
    int preferredSpacer = 2;
    int fieldHeight = 0;
    int buttonWidth = 40;
    int buttonHSpacing = 8;
    int preferredHeight = 35;
    int marginHeight = 10;
    int currentY = marginHeight;
    m_methodPermissionsTablesP = new TableButtonPanel(
      new JTable[]{m_transactionalMethodsT},
      new String[]{"Method Permissions" });
    // With marginHeight 10 and fieldHeight 0, the table panel sits at x 2, y 10, width 98 and
    // height 100 - 10 - 10 = 80.
    m_mainP.add(m_methodPermissionsTablesP,
      new     Rectangle(preferredSpacer, currentY+fieldHeight, 100-preferredSpacer, 100-currentY-marginHeight));
    int buttonPanelHeight = 40;
    m_txRemoveB = m_methodPermissionsTablesP.getRemoveButton();
    m_txEditB = m_methodPermissionsTablesP.getEditButton();
    m_txAddB = m_methodPermissionsTablesP.getAddButton();
    // The Add and Edit buttons come from TableButtonPanel and are wired to the handlers below.
    m_txAddB.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        txAddB_actionPerformed(e);
      }
    });
    m_txEditB.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        txEditB_actionPerformed(e);
      }
    });
    m_buttonsBX = Box.createHorizontalBox();
    UIUtils.createRightAlignedButtons(m_buttonsBX,
                                      new JButton[] {m_applyB, m_cancelB});
    // Add the apply and cancel buttons to the main panel
    this.add(m_buttonsBX,new Rectangle(preferredSpacer, 90, 100-preferredSpacer,10));
  }
  public static void main(String[] args) {
    try {
      UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
    } catch(Exception e) {}
    JFrame f = new JFrame("AllMethodPermissions");
    // With a null collection, modelToUI only installs the empty one-column model, so the Model
    // lookup that needs a descriptor is skipped.
    AllMethodPermissionsPanel comp = new AllMethodPermissionsPanel(null,null);
    comp.onFirstExpose();
    f.getContentPane().add(comp);
    comp.m_mainP.setPreferredSize(new Dimension(400, 200));
    f.pack();
    f.setVisible(true);
  }
  protected void modelToUI() {
    // The model is always reset first, so repeated calls do not stack rows.
    initUIWithoutModel();
    if (m_allMethodPermissions == null) {
    } else {
      initUIWithModel();
    }
  }

  public void onFirstExpose() {
    init();
  }

  private void onValueChanged() {
  }
  private static void ppp(String output) {
    System.out.println("[AllMethodPermissionsPanel] "+output);
  }
  protected void uiToModel() {
  }

  void txAddB_actionPerformed(ActionEvent e) {
    JFrame f = UIFactory.getFrame("New Transactional Method");
    // Passes a null method, unlike the edit path, which passes the matched BeanMethod.
    OneTransactionPanel otp =
      new OneTransactionPanel(m_cmbd,null,f,MainFrame.getInstance());
    otp.onFirstExpose();
    f.setVisible(true);
  }

  void txEditB_actionPerformed(ActionEvent e) {
    int selectedRow = m_transactionalMethodsT.getSelectedRow();
    // A value of -1 means no row is selected, and then nothing opens.
    if (selectedRow != -1) {
      Object selectedSignature = m_transactionalMethodsT.getValueAt(selectedRow,0);
      // Looked up by the short signature shown in column 0, which is expected to match an existing
      // method permission of this bean.
      BeanMethod bm = null;
      Iterator it = Model.getInstance().
        getMethodPermissions(m_cmbd.getEJBDescriptor()).iterator();
      // Stops at the first match. If two permissions of the bean share a short signature, the
      // earlier one in the Model's order is edited.
      while (bm == null && it.hasNext()) {
        BeanMethod candidate = ((MethodPermission)it.next()).getBeanMethod();
        if (candidate.getEJBName().equals(m_cmbd.getEJBName()) &&
            selectedSignature.toString().equals(candidate.getShortSignature())) {
          bm = candidate;
        }
      }
      Debug.assertion(bm != null);
      JFrame f = UIFactory.getFrame("Transactional Method");
      OneTransactionPanel otp =
        new OneTransactionPanel(m_cmbd,bm,f,MainFrame.getInstance());
      otp.onFirstExpose();
      f.setVisible(true);
    }
  }
}
