/*
 * Shows a map of environment entries in a three-column Swing table inside a titled panel. The
 * constructor only stores the map, and nothing is built until onFirstExpose lays out the
 * components and then fills the table from the map. main builds a one-entry sample map and shows
 * the panel's inner m_mainP in a frame.
 */
package weblogic.marathon.ejb.panels;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.util.HashMap;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

import weblogic.ejb20.deployer.CompositeMBeanDescriptor;
import weblogic.marathon.old.model.BaseEnv;
import weblogic.marathon.old.model.EnvEntry;
import weblogic.marathon.utils.PercentageLayout;

public class AllEnvEntriesPanel extends JPanel {
  //---------------------------Fields------------------------------------
  private HashMap m_envEntries = null;
  /**
   * main places this public panel in a frame directly. A Swing component has one parent, so adding
   * it there removes it from this panel.
   */
  public JPanel m_mainP = new JPanel(new PercentageLayout());
  private JPanel m_centerP = new JPanel(new PercentageLayout());
  private JScrollPane m_mainSP = new JScrollPane();
  private JTable m_mainT = new JTable();
  private Box m_buttonsBX = null;
  private JButton m_cancelB = new JButton("Cancel");
  private JButton m_applyB = new JButton("Apply");
  //----------------------Constructors-----------------------------------
  public AllEnvEntriesPanel(CompositeMBeanDescriptor cmbd, HashMap envEntries) {
    super();
    m_envEntries = envEntries;
  }
  /**
   * Lays out the UI and fills it from the model.
   */
  private void init() {
    layoutUI();
    modelToUI();
    onValueChanged();
  }
  //----------------------Private methods--------------------------------
  private void initUIWithModel() {
    // A fresh model is created on each call, so calling again rebuilds the table instead of
    // appending rows.
    DefaultTableModel model = new DefaultTableModel();
    m_mainT.setModel(model);
    model.addColumn("Name");
    model.addColumn("Type");
    model.addColumn("Value");
    // Every map value must be an EnvEntry, or the cast fails. Rows follow HashMap iteration order,
    // not insertion order, and the map keys are not shown.
    Iterator it = m_envEntries.values().iterator();
    while (it.hasNext()) {
      EnvEntry envEntry = (EnvEntry)it.next();
      model.addRow(new Object[] {
        envEntry.getName(),envEntry.getType(),envEntry.getValue()});
    }
  }
  private void initUIWithoutModel() {
  }
  private void layoutUI() {
    this.setLayout(new PercentageLayout());
    this.add(m_mainP,new Rectangle(0,0,100,100));
    int preferredSpacer = 2;
    int insetSize = 2;
    int fieldHeight = 12;
    int internalVMargin = 3;
    int currentY = 2;
    // Rectangle constraints use 0 to 100 units. With an inset of 2 and currentY of 2 this gives x
    // 2, y 2, width 98 and height 88.
    m_mainP.add(m_centerP,new Rectangle(insetSize,currentY,
      100-insetSize,90-currentY));
    m_centerP.setBorder(new TitledBorder(
                          BorderFactory.createEtchedBorder(),
                          "Environment Entries"
    ));
    m_centerP.add(m_mainSP,new Rectangle(insetSize,preferredSpacer,100-insetSize,100-preferredSpacer));
    m_mainSP.getViewport().add(m_mainT);
  }
  
  public static void main(String[] args) {
    try {
      UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
    } catch(Exception e) {}
    JFrame f = new JFrame("AllEnvEntries");
    HashMap env = new HashMap();
    BaseEnv e1 = new EnvEntry("BEAS","java.lang.Integer","50");
    env.put(e1.getName(),e1);
    // The constructor does not use the descriptor argument, so null is accepted here.
    AllEnvEntriesPanel comp = new AllEnvEntriesPanel(null,env);
    comp.onFirstExpose();
    f.getContentPane().add(comp.m_mainP);
    comp.m_mainP.setPreferredSize(new Dimension(400, 200));
    f.pack();
    f.setVisible(true);
  }
  
  protected void modelToUI() {
    initUIWithoutModel();
    // With a null map the table keeps the default empty model it was created with.
    if (m_envEntries != null) {
      initUIWithModel();
    }
  }

  public void onFirstExpose() {
    init();
  }

  private void onValueChanged() {
  }
  private static void ppp(String output) { 
    System.out.println("[AllEnvEntriesPanel] "+output);
  }
  protected void uiToModel() {
  }
}
