/*
 * Builds a Swing split pane with a tree of EJB descriptor elements on the left and a detail
 * component on the right. Registered graphic modules are keyed by name and each declares a
 * placement bitmask. populateTree asks every module whose bits match a tree position for an MNode
 * and inserts its tree node, wrapped in a PrivateMNode that carries the module's mask. Tree clicks
 * and selections read those masks to set the static current ear, jar and bean, and onMNodeSelected
 * then swaps the right side to the node's panel. The Model singleton calls onModelModified, which
 * resets the current names and rebuilds both tree and panes.
 */
package weblogic.marathon.old.ui;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.table.TableModel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import weblogic.ejb20.deployer.CompositeMBeanDescriptor;
import weblogic.management.descriptors.cmp20.FieldMapMBean;
import weblogic.management.descriptors.cmp20.TableMapMBean;
import weblogic.management.descriptors.cmp20.WeblogicRDBMSBeanMBean;
import weblogic.management.descriptors.ejb11.CMPFieldMBean;
import weblogic.management.descriptors.ejb11.EnterpriseBeanMBean;
import weblogic.management.descriptors.ejb11.SessionMBean;
import weblogic.management.descriptors.ejb20.EntityMBean;
import weblogic.management.descriptors.ejb20.MessageDrivenMBean;
import weblogic.management.descriptors.toplevel.EJBDescriptorMBean;
import weblogic.marathon.old.core.MEJBTab;
import weblogic.marathon.old.core.MGraphicModule;
import weblogic.marathon.old.core.MMainPanel;
import weblogic.marathon.old.core.MNode;
import weblogic.marathon.old.model.CMField;
import weblogic.marathon.old.model.CMPField;
import weblogic.marathon.old.model.Debug;
import weblogic.marathon.old.model.Model;
import weblogic.marathon.old.model.ModelListener;
import weblogic.marathon.old.model.RelationDescription;
import weblogic.marathon.old.modules.BasicGraphicModule;
import weblogic.marathon.old.modules.CMPFieldGraphicModule;
import weblogic.marathon.old.modules.CMRFieldGraphicModule;
import weblogic.marathon.old.modules.ClassesGraphicModule;
import weblogic.marathon.old.modules.EnvGraphicModule;
import weblogic.marathon.old.modules.FindersGraphicModule;
import weblogic.marathon.old.modules.MethodPermissionsGraphicModule;
import weblogic.marathon.old.modules.MiscGraphicModule;
import weblogic.marathon.old.modules.ReferencesGraphicModule;
import weblogic.marathon.old.modules.RelationsGraphicModule;
import weblogic.marathon.old.modules.ResourceEnvGraphicModule;
import weblogic.marathon.old.modules.ResourceRefGraphicModule;
import weblogic.marathon.old.modules.SecurityGraphicModule;
import weblogic.marathon.old.modules.TransactionGraphicModule;
import weblogic.marathon.old.modules.TuningGraphicModule;
import weblogic.marathon.old.modules2.EJBGraphicModule;
import weblogic.marathon.old.modules2.EnvironmentResourceGraphicModule;
import weblogic.marathon.old.modules2.MethodsGraphicModule;
import weblogic.marathon.old.modules2.PersistenceGraphicModule;

/**
 * This is not a singleton
 */
public class MainPanel
implements TreeSelectionListener, ModelListener, ListSelectionListener, MMainPanel
{
  /**
   * The current ear, jar, bean and field names are static, so every MainPanel instance reads and
   * overwrites the same values.
   */
  private static String m_currentEar    = null;
  private static String m_currentJar    = null;
  private static String m_currentBean   = null;
  private static String m_currentCMPField   = null;
  JTree         m_tree          = new JTree();
  JScrollPane   m_treeSP        = new JScrollPane();
  JSplitPane    m_mainP         = new JSplitPane();
  /**
   * Holds per-bean tabs, but setCurrentComponent ignores requests to show it while m_useTabs is
   * false.
   */
  JTabbedPane   m_beanTP        = new JTabbedPane();
  JPanel        m_emptyP        = new JPanel();
  JPanel        m_jarP          = new JPanel();
  /**
   * While false, setCurrentComponent(String, Component) ignores the tab name and simply replaces
   * the right-hand component.
   */
  private boolean       m_useTabs       = false;
  /**
   * Keyed by module name; a HashMap does not keep insertion order, so tree nodes and tabs follow
   * hash order rather than registration order.
   */
  private HashMap       m_graphicModules = new HashMap();
  /**
   * The component currently shown on the right of the split pane, shared statically like the
   * current names.
   */
  private static Component  m_currentComponent = null;

  /**
   * Modules must be registered before modelToUI, because populateTree and the pane code iterate
   * m_graphicModules; the listener is added last, after the first rebuild.
   */
  public MainPanel()
  {
    try
    {
      initModules();
      initUIWithoutModel();
      // Only the jar is taken from the model here; ear and bean keep whatever static values they
      // already hold.
      m_currentJar = Model.getInstance().getJarFile();
      setCurrentComponent(m_emptyP);
      modelToUI();
      Model.getInstance().addModelListener(this);
    }
    catch(Exception exc)
    {
      // A failure at any step is only printed, leaving the panel partly built.
      exc.printStackTrace();
    }
  }

  /**
   * Registers an alternative module set; combined with initModules, any name shared by both sets
   * would trip the duplicate-name assertion.
   */
  private void _initModules()
  {
    registerGraphicModule(new MethodsGraphicModule());
    registerGraphicModule(new TuningGraphicModule());
    registerGraphicModule(new EnvironmentResourceGraphicModule());
    registerGraphicModule(new EJBGraphicModule());
    registerGraphicModule(new SecurityGraphicModule());
    registerGraphicModule(new PersistenceGraphicModule());
  }

  void addCmpField_actionPerformed(ActionEvent e)
  {
    AddCMFieldDialog ad = new AddCMFieldDialog(MainFrame.getInstance(),
      "Add CM Field", true);
    ad.setSize(500,300);
    ad.show();
  }

  /**
   * Adds one tab per module whose placement shares any bit with mask, skipping modules whose node
   * has no tab; existing tabs are not cleared first.
   */
  private void addTabsMask(int mask, CompositeMBeanDescriptor descriptor)
  {
    for (Iterator i=m_graphicModules.values().iterator(); i.hasNext(); )
    {
      MGraphicModule gm=(MGraphicModule) i.next();
      if ((gm.getTreePlacement() & mask) !=0)
      {
        MNode mNode=gm.getMNode(descriptor);
        MEJBTab tab=mNode.getEJBTab();
        if (tab != null)
        m_beanTP.addTab(tab.getName(), tab.getIcon(), tab.getPanel(),
          tab.getTooltip());
      }
    }
  }

  /**
   * Cancelling discards edits by rebuilding the tree and panes from the model.
   */
  void cancelB_actionPerformed(ActionEvent e)
  {
    modelToUI();
  }

  void deleteMI_actionPerformed(ActionEvent e)
  {
    CompositeMBeanDescriptor cmbd= getCurrentTreeBean();
    Debug.assertion(false, "MUST REMOVE CMP FIELD");
    modelToUI();
  }

  /**
   * Prefills the dialog from a CMPField built from the current bean and the current field name.
   */
  void editMI_actionPerformed(ActionEvent e)
  {
    AddCMFieldDialog ad = new AddCMFieldDialog(MainFrame.getInstance(),
      "Edit CM Field", true);
    ad.setSize(500, 300);
    String     name = getCurrentCMPField();
    CompositeMBeanDescriptor cmbd = getCurrentTreeBean();
    CMField field = new CMPField(cmbd, name);
    Debug.assertion(field != null);
    ad.getNameTF().setText(field.getName());
    ad.getColumnTF().setText(field.getColumn());
    ad.getTypeTF().setText(field.getType());
    ad.show();
  }

  /**
   * Debug helper that logs the title and then every tab title in order.
   */
  private void enumerateTabs(String title, JTabbedPane beanTab)
  {
    ppp(title);
    for (int i=0; i<beanTab.getTabCount(); i++)
    {
      ppp("   @@ " + beanTab.getTitleAt(i));
    }
  }

  void exitMI_actionPerformed(ActionEvent e)
  {
    System.exit(0);
  }

  /**
   * Scans table maps in order and returns the column of the first field map whose name matches;
   * e.g. field "id" mapped in the second table yields that map's column. Returns null when no
   * table maps it.
   */
  private String findColumnForCMPField(String cmpFieldName,
    WeblogicRDBMSBeanMBean rdbeanMBean)
  {
    TableMapMBean   tables[] = rdbeanMBean.getTableMaps();
    for (int i=0; i<tables.length; i++)
    {
      FieldMapMBean fields[] = tables[i].getFieldMaps();
      for (int j=0; j<fields.length; j++)
      {
        if (fields[j].getName().equals(cmpFieldName))
        return fields[j].getDBMSColumn();
      }
    }
    return null;
  }

  /**
   * Searches the relations of the current ear/jar descriptor and returns the first one with the
   * given name, or null.
   */
  private RelationDescription findRelationByName(String relName)
  {
    EJBDescriptorMBean ejbDescriptor = Model.getInstance().
      getEJBDescriptor(getCurrentEar(), getCurrentJar());
    Collection  relations=Model.getInstance().getRelations(ejbDescriptor);
    for (Iterator i=relations.iterator(); i.hasNext(); )
    {
      RelationDescription r= (RelationDescription) i.next();
      if (r.getName().equals(relName))
      return r;
    }
    return null;
  }

  /**
   * Precondition: the descriptor's bean must be an EntityMBean, otherwise the cast throws
   * ClassCastException. Builds one CMPField per declared field, in declaration order.
   */
  private Collection getCMPFields(CompositeMBeanDescriptor beanDesc)
  {
    LinkedList cmpFields = new LinkedList();
    EntityMBean entityBean = (EntityMBean) beanDesc.getBean();
    CMPFieldMBean[] fields = entityBean.getCMPFields();
    for (int i=0; i<fields.length; i++)
    {
      CMPFieldMBean field = fields[i];
      String name = field.getFieldName();
      cmpFields.add(new CMPField(beanDesc, name));
    }
    return cmpFields;
  }

  public static String getCurrentBean()
  {
    return m_currentBean;
  }

  public static String getCurrentCMPField()
  {
    return m_currentCMPField;
  }

  public static String getCurrentEar()
  {
    return m_currentEar;
  }

  public static String getCurrentJar()
  {
    return m_currentJar;
  }

  /**
   * Returns null whenever the right side is not a tabbed pane, for example while the empty panel
   * is shown.
   */
  private JTabbedPane getCurrentTabbedPane()
  {
    if (m_currentComponent instanceof JTabbedPane)
    return (JTabbedPane) m_currentComponent;
    return null;
  }

  /**
   * The result depends entirely on the static current ear, jar and bean names.
   */
  private CompositeMBeanDescriptor getCurrentTreeBean()
  {
    return Model.getInstance().getBean(getCurrentEar(), getCurrentJar(),
      getCurrentBean());
  }

  public JSplitPane getPanel()
  {
    return m_mainP;
  }

  /**
   * Leaves only rowNumber selected; a rowNumber outside 0..rowCount-1 leaves every row deselected.
   */
  private void highlightRowInTable(JTable table, int rowNumber)
  {
    // select the given row only
    TableModel model = table.getModel();
    int numRows      = model.getRowCount();
    for (int r=0; r<numRows; r++)
    {
      model.getValueAt(r, 0);
      if (r == rowNumber)
      table.addRowSelectionInterval(r,r);
      else // de-select every other row
      table.removeRowSelectionInterval(r,r);
    }
  }

  /**
   * Module names must be unique, or registerGraphicModule's assertion fires.
   */
  private void initModules()
  {
    registerGraphicModule(new ClassesGraphicModule());
    registerGraphicModule(new MiscGraphicModule());
    registerGraphicModule(new CMPFieldGraphicModule());
    registerGraphicModule(new CMRFieldGraphicModule());
    registerGraphicModule(new SecurityGraphicModule());
    registerGraphicModule(new ResourceRefGraphicModule());
    registerGraphicModule(new EnvGraphicModule());
    registerGraphicModule(new ResourceEnvGraphicModule());
    registerGraphicModule(new BasicGraphicModule());
    registerGraphicModule(new TransactionGraphicModule());
    registerGraphicModule(new ReferencesGraphicModule());
    registerGraphicModule(new FindersGraphicModule());
    registerGraphicModule(new TuningGraphicModule());
    registerGraphicModule(new MethodPermissionsGraphicModule());
    registerGraphicModule(new RelationsGraphicModule());
  }

  private void initUIWithoutModel()
  {
    m_treeSP.setMinimumSize(new Dimension(400,200));
    m_treeSP.setHorizontalScrollBarPolicy(JScrollPane.
      HORIZONTAL_SCROLLBAR_AS_NEEDED);
    // add the m_tree panel
    m_treeSP.getViewport().add(m_tree, null);
    m_mainP.setLeftComponent(m_treeSP);
    // add the default panel to the right
    setCurrentComponent(m_emptyP);
    // The left pane starts 300 pixels wide.
    m_mainP.setDividerLocation(300);
    m_mainP.setDividerSize(5);
    // Clicks go to jTree1_mouseClicked for popup menus; selection changes are handled separately
    // by valueChanged.
    m_tree.addMouseListener(new MouseAdapter()
    {
      public void mouseClicked(MouseEvent e)
      {
        jTree1_mouseClicked(e);
      }
    });
    int           indentSize = 2 * 1;
    final int     STEP       = 2;
    int           vGap       = 40;
    int           hGap       = 8;
    m_emptyP.add(new JLabel("Select an element in the tree or open a new JAR file"));
  }

  /**
   * Returns the last node inserted, or null if no module matches. With TP_EJB, populateTree uses
   * it as the parent for the bean's children, so when several modules match, the last one inserted
   * becomes that parent.
   */
  private DefaultMutableTreeNode insertEJBNodesMask(int mask, CompositeMBeanDescriptor beanDesc,
    JTree tree, DefaultMutableTreeNode mTreeNode, DefaultTreeModel treeModel)
  {
    DefaultMutableTreeNode result = null;
    for (Iterator i=m_graphicModules.values().iterator(); i.hasNext(); )
    {
      MGraphicModule   gm=(MGraphicModule) i.next();
      if ((gm.getTreePlacement() & mask) !=0)
      {
        MNode mNode     = gm.getMNode(beanDesc);
        result          = mNode.getTreeNode(tree);
        // The tree node's user object is replaced by a PrivateMNode carrying the module's full
        // placement mask, which updateCurrentValues later reads.
        result.setUserObject(new PrivateMNode(mNode, gm.getTreePlacement()));
        treeModel.insertNodeInto(result, mTreeNode, mTreeNode.getChildCount());
      }
    }
    return result;
  }

  /**
   * Same insertion as insertEJBNodesMask, but for descriptor-level modules, and nothing is
   * returned.
   */
  private void insertJarNodesMask(int mask, EJBDescriptorMBean desc, JTree tree,
    DefaultMutableTreeNode mTreeNode, DefaultTreeModel treeModel)
  {
    for (Iterator i=m_graphicModules.values().iterator(); i.hasNext(); )
    {
      MGraphicModule   gm=(MGraphicModule) i.next();
      if ((gm.getTreePlacement() & mask) !=0)
      {
        MNode mNode     = gm.getMNode(desc);
        DefaultMutableTreeNode node=          mNode.getTreeNode(tree);
        node.setUserObject(new PrivateMNode(mNode, gm.getTreePlacement()));
        treeModel.insertNodeInto(node, mTreeNode, mTreeNode.getChildCount());
      }
    }
  }

  /**
   * Inserts at idx, then expands the two-element path from the parent to the new child.
   */
  private void insertNodeInto(DefaultTreeModel treeModel, DefaultMutableTreeNode child,
    DefaultMutableTreeNode mTreeNode, int idx, String debugMessage)
  {
    treeModel.insertNodeInto(child, mTreeNode, idx);
    TreePath childPath = new TreePath(new Object[]
    {
      mTreeNode, child
    });
    m_tree.expandPath(childPath);
  }

  /**
   * Inserts before the current last child when one exists: with 3 children idx becomes 2, so the
   * old last child moves to position 3. With no children idx is 0.
   */
  private void insertNodeInto(DefaultTreeModel treeModel, DefaultMutableTreeNode child,
    DefaultMutableTreeNode parent, String debugMessage)
  {
    int idx=parent.getChildCount();
    if (parent.getChildCount() > 0)
    idx=parent.getChildCount() - 1;
    insertNodeInto(treeModel, child, parent, idx, debugMessage);
  }

  void jTree1_mouseClicked(MouseEvent e)
  {
    updateCurrentValues(e.getX(), e.getY());
    // The tree always has at least a root, so a nearest path is always found.
    TreePath path = m_tree.getClosestPathForLocation(e.getX(), e.getY());
    DefaultMutableTreeNode   node = (DefaultMutableTreeNode) path.
      getLastPathComponent();
    if (node.getUserObject() instanceof MNode)
    {
      MNode mNode=(MNode) node.getUserObject();
      // right click shows the node's popup menu
      if (e.getModifiers() == InputEvent.BUTTON3_MASK)
      {
        JPopupMenu popupMenu = mNode.getPopupMenu();
        if (popupMenu != null)
        {
          // The popup is attached to the tree only around show and removed as soon as show
          // returns.
          m_tree.add(popupMenu);
          popupMenu.show(m_tree,e.getX(),e.getY());
          m_tree.remove(popupMenu);
        }
      }
    }
  }

  void jTree1_mouseEntered(MouseEvent e)
  {
  }

  void jTree1_mouseExited(MouseEvent e)
  {
  }

  void jTree1_mouseReleased(MouseEvent e)
  {
  }

  /**
   * The tree is rebuilt before the panes.
   */
  public void modelToUI()
  {
    populateTree(m_tree);
    populatePanes();
  }

  /**
   * Stores the given names as the current selection before rebuilding, so the tree and panes
   * reflect them.
   */
  public void modelToUI(String earFile, String jarFile, String beanName)
  {
    m_currentEar    = earFile;
    m_currentJar    = jarFile;
    m_currentBean   = beanName;
    modelToUI();
  }

  void okB_actionPerformed(ActionEvent e)
  {
    uiToModel();
  }

  /**
   * Requires the node to have a non-null EJB tab, unlike addTabsMask, which skips nodes without
   * one.
   */
  private void onMNodeSelected(DefaultMutableTreeNode node)
  {
    populatePanes();
    MNode   mNode = (MNode) node.getUserObject();
    setCurrentComponent(mNode.getEJBTab().getName(),
      mNode.getPanel());
  }

  /**
   * Model listener callback: each model change resets the current names and rebuilds the whole UI.
   */
  public void onModelModified(String earFile, String jarFile, String beanName)
  {
    modelToUI(earFile, jarFile, beanName);
  }

  /**
   * The tab mask is chosen by the bean's kind; with tabs disabled, setCurrentComponent(m_beanTP)
   * leaves the right side unchanged. A null descriptor clears the pane only when neither a jar nor
   * an ear is selected.
   */
  private void populateEJBPanes(CompositeMBeanDescriptor beanDesc)
  {
    if (beanDesc != null)
    {
      setCurrentComponent(m_beanTP);
      if (beanDesc.getBean() instanceof weblogic.management.descriptors.ejb11.
        EntityMBean)
        addTabsMask(MGraphicModule.TP_ENTITY, beanDesc);
      else
        if (beanDesc.getBean() instanceof SessionMBean)
        addTabsMask(MGraphicModule.TP_SESSION, beanDesc);
      else
        if (beanDesc.getBean() instanceof MessageDrivenMBean)
        addTabsMask(MGraphicModule.TP_MESSAGE_DRIVEN, beanDesc);
    }
    else
      if (getCurrentJar() == null && getCurrentEar() == null)
    {
      setCurrentComponent(m_emptyP);
    }
  }

  private void populatePanes()
  {
    Model   model = Model.getInstance();
    CompositeMBeanDescriptor          cbd  = getCurrentTreeBean();
    // The empty panel is shown when the model has no jar or no current bean resolves.
    if (model.getJarFile() == null || getCurrentTreeBean() == null)
    setCurrentComponent(m_emptyP);
    else
    {
      if (cbd != null)
      populateEJBPanes(cbd);

    }
  }

  /**
   * Builds a fresh tree model on each call: root, then an "EJB's" node, then one node per bean
   * with kind-specific children, and finally jar-level module nodes appended under the root.
   */
  private void populateTree(JTree tree)
  {
    DefaultMutableTreeNode   root = null;
    String        treeSelection = null;
    DefaultTreeModel          dtm = null;
    String       jarFile = getCurrentJar();
    // The root label falls back to a placeholder when no jar is current, and the tree then holds
    // only the root.
    if (jarFile == null)
    jarFile = "<no jar selected>";
    root = new DefaultMutableTreeNode(jarFile);
    dtm = new DefaultTreeModel(root);
    if (getCurrentJar() != null)
    {
      ppp("Populating tree with:" + getCurrentJar() + " " +
        Model.getInstance().getJarFile());
      DefaultMutableTreeNode beans = new DefaultMutableTreeNode("EJB's");
      DefaultMutableTreeNode mTreeNode=beans;
      insertNodeInto(dtm, beans, root, beans.toString());
      int   mask  = 0;
      Collection  beanList  =null;
      DefaultMutableTreeNode cmpFields =mTreeNode;
      DefaultMutableTreeNode cmrFields =mTreeNode;
      DefaultMutableTreeNode classes =mTreeNode;
      // Beans are fetched with a null ear, so only the current jar selects them.
      beanList=Model.getInstance().getBeans(null, getCurrentJar());
      for (Iterator i=beanList.iterator(); i.hasNext(); )
      {
        CompositeMBeanDescriptor beanDesc= (CompositeMBeanDescriptor) i.next();
        EnterpriseBeanMBean           bean= beanDesc.getBean();
        DefaultMutableTreeNode newNode=  insertEJBNodesMask(MGraphicModule.TP_EJB, beanDesc,
          tree, mTreeNode, dtm);
        // When no module covers TP_EJB, a plain node named after the bean stands in as the parent,
        // so its children still have a place.
        if (newNode == null)
        {
          newNode= new DefaultMutableTreeNode(bean.getEJBName());
          dtm.insertNodeInto(newNode, mTreeNode, mTreeNode.getChildCount());
        }

        if (bean instanceof weblogic.management.descriptors.ejb11.EntityMBean)
        insertEJBNodesMask(MGraphicModule.TP_ENTITY, beanDesc, tree,
          newNode, dtm);
        else
          if (bean instanceof SessionMBean)
        insertEJBNodesMask(MGraphicModule.TP_SESSION, beanDesc, tree, newNode, dtm);

        else
          if (bean instanceof MessageDrivenMBean)
        insertEJBNodesMask(MGraphicModule.TP_MESSAGE_DRIVEN, beanDesc, tree,
          newNode, dtm);

      }
      // Jar-level nodes are added after the beans, so they follow the "EJB's" node under the root.
      EJBDescriptorMBean jar= Model.getInstance().getEJBDescriptor(
        getCurrentEar(), getCurrentJar());
      insertJarNodesMask(MGraphicModule.TP_JAR, jar, tree, root, dtm);

    }
    tree.setModel(dtm);
    // Removing the listener before adding it keeps this panel registered exactly once across
    // repeated rebuilds.
    tree.removeTreeSelectionListener(this);
    tree.addTreeSelectionListener(this);
    // getRowCount grows as rows expand, so the loop also reaches newly shown rows and expands the
    // whole tree.
    for (int i=0; i<this.m_tree.getRowCount(); i++)
    {
      this.m_tree.expandRow(i);

    }

  }

  /**
   * Logs to standard output with a class prefix.
   */
  private static void ppp(String s)
  {
    System.out.println("[MainPanel] " + s);
  }

  /**
   * Modules are stored under getName(), and a name already present trips the assertion.
   */
  public void registerGraphicModule(MGraphicModule module)
  {
    Debug.assertion(m_graphicModules.get(module.getName()) == null,
      "A Graphic Module named " + module.getName() + "already exists");
    m_graphicModules.put(module.getName(), module);
  }

  /**
   * With tabs off, a request to show m_beanTP is ignored. Otherwise the split pane is hidden while
   * the old component is removed and the new one installed. Unlike setCurrentComponentP, there is
   * no same-component check, so the current component is removed and added again.
   */
  private void setCurrentComponent(Component component)
  {
    if (m_useTabs)
    {
      setCurrentComponentP(component);
      return;
    }
    if (component == m_beanTP)
    return;

    m_mainP.setVisible(false);
    if (m_currentComponent != null)
    {
      m_currentComponent.setVisible(false);
      m_mainP.remove(m_currentComponent);
    }
    m_mainP.setRightComponent(component);
    m_currentComponent = component;
    m_currentComponent.setVisible(true);
    m_mainP.setVisible(true);
  }

  /**
   * With tabs on, selects the named tab, replaces that tab's contents with component, and makes
   * the tabbed pane the right-hand component; the tab must exist.
   */
  private void setCurrentComponent(String tabName, Component component)
  {
    if (tabName == null || m_useTabs == false)
    setCurrentComponent(component);
    else
    {
      setSelectedTab(tabName);
      int idx=m_beanTP.indexOfTab(tabName);
      Debug.assertion(idx != -1);
      JComponent c = (JComponent) m_beanTP.getComponentAt(idx);
      c.setVisible(false);
      c.removeAll();
      c.add(component, new Rectangle(0,0,100,100));
      setCurrentComponentP(m_beanTP);
      c.setVisible(true);
    }
  }

  /**
   * Does nothing if component is already shown; otherwise swaps it in as setCurrentComponent does.
   */
  private void setCurrentComponentP(Component component)
  {
    if (component == m_currentComponent)
    return;

    m_mainP.setVisible(false);
    if (m_currentComponent != null)
    {
      m_currentComponent.setVisible(false);
      m_mainP.remove(m_currentComponent);
    }
    m_mainP.setRightComponent(component);
    m_currentComponent = component;
    m_currentComponent.setVisible(true);
    m_mainP.setVisible(true);
  }

  /**
   * Acts only while a tabbed pane is shown, and asserts that the named tab exists.
   */
  public void setSelectedTab(String tabName)
  {
    JTabbedPane beanTabs = getCurrentTabbedPane();
    if (beanTabs != null)
    {
      int idx = beanTabs.indexOfTab(tabName);
      Debug.assertion(idx != -1, "Couldn't find a tab named " + tabName);
      beanTabs.setSelectedIndex(idx);
    }
  }

  /**
   * Only logs the current bean's XML; a current bean must exist or getBean is called on null.
   */
  public void uiToModel()
  {
    ppp(getCurrentTreeBean().getBean().toXML(0));
  }

  /**
   * List selection events are ignored.
   */
  public void valueChanged(ListSelectionEvent e)
  {
  }

  public void valueChanged(TreeSelectionEvent e)
  {
    // Null when the selection was cleared, in which case nothing changes.
    DefaultMutableTreeNode   node = (DefaultMutableTreeNode)
                          m_tree.getLastSelectedPathComponent();
    if (node == null)
    return;
    updateCurrentValues(node);
    // PrivateMNode implements MNode, so module nodes pass this check; label nodes such as the root
    // and "EJB's" only log a warning.
    if (node.getUserObject() instanceof MNode)
    onMNodeSelected(node);
    else
    ppp("Warning:  unknown user object type on this node:" +  node.getUserObject());
  }

  /**
   * Clears all four names, then applies each PrivateMNode from root to leaf; a later node of the
   * same kind overwrites an earlier one.
   */
  private void updateCurrentValues(int x, int y)
  {
    TreePath  treePath = m_tree.getClosestPathForLocation(x, y);
    int       pathCnt = treePath.getPathCount();
    m_currentEar  = null;
    m_currentJar  = null;
    m_currentBean = null;
    m_currentCMPField = null;
    for (int i=0; i<pathCnt; i++)
    {
      DefaultMutableTreeNode   node = (DefaultMutableTreeNode) treePath.
                            getPathComponent(i);
      if (node.getUserObject() instanceof PrivateMNode)
      updateCurrentValues(((PrivateMNode) node.getUserObject()));
    }
  }

  /**
   * Walks from the selected node up to the root, so when two ancestors have the same kind, the one
   * nearer the root is applied last and wins. Example: a bean node under a jar node sets both the
   * bean and the jar.
   */
  private void updateCurrentValues(DefaultMutableTreeNode startNode)
  {
    m_currentEar  = null;
    m_currentJar  = null;
    m_currentBean = null;
    m_currentCMPField = null;
    DefaultMutableTreeNode   node = startNode;
    while (node != null)
    {
      if (node.getUserObject() instanceof PrivateMNode)
      updateCurrentValues(((PrivateMNode) node.getUserObject()));
      node=(DefaultMutableTreeNode) node.getParent();
    }
  }

  /**
   * Checks the EAR bit first, then JAR, then EJB; a mask with several bits sets only the first
   * matching name. The value comes from the wrapped MNode's toString.
   */
  private void updateCurrentValues(PrivateMNode node)
  {
    if ((node.getMask() & MGraphicModule.TP_EAR) != 0)
    m_currentEar = node.toString();
    else
      if ((node.getMask() & MGraphicModule.TP_JAR) != 0)
    m_currentJar = node.toString();
    else
      if ((node.getMask() & MGraphicModule.TP_EJB) != 0)
    m_currentBean = node.toString();
  }
}
