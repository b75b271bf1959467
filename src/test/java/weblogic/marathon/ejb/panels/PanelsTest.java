/*
 * Builds the EJB editor panels over the test jar, drives their widgets directly and checks that
 * the edits reach the shared Model. Each test loads the jar through TestJar.load before reading
 * the Model. The events helper registers a ModelListener that records each modification as
 * ear|jar|bean. The collect helper walks a component tree depth first to find widgets that the
 * test cannot reach by field. Each panel gets onFirstExpose before its fields are read or changed.
 */
package weblogic.marathon.ejb.panels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Container;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JTable;

import org.junit.Test;

import weblogic.ejb20.deployer.CompositeMBeanDescriptor;
import weblogic.management.descriptors.ejb20.EntityMBean;
import weblogic.marathon.TestJar;
import weblogic.marathon.ejb.model.EntityCMBean;
import weblogic.marathon.ejb.model.ICMPFieldBean;
import weblogic.marathon.old.model.BeanMethod;
import weblogic.marathon.old.model.CMRField;
import weblogic.marathon.old.model.MethodPermission;
import weblogic.marathon.old.model.Model;
import weblogic.marathon.old.model.ModelListener;

/** The editor panels over the test jar, built headless; their edits reach the Model. */
public class PanelsTest {

  /**
   * The returned list stays live, because the listener keeps appending to it, so callers read it
   * only after driving the panel.
   */
  private static List events(Model model) {
    final List events = new ArrayList();
    model.addModelListener(new ModelListener() {
      public void onModelModified(String ear, String jar, String bean) {
        events.add(ear + "|" + jar + "|" + bean);
      }
    });
    return events;
  }

  /**
   * Adds matching components in depth-first order and does not look inside a match; the
   * index-based lookups in the tests depend on that order.
   */
  private static void collect(Container c, Class type, List found) {
    for (int i = 0; i < c.getComponentCount(); i++) {
      if (type.isInstance(c.getComponent(i))) found.add(c.getComponent(i));
      else if (c.getComponent(i) instanceof Container) collect((Container) c.getComponent(i), type, found);
    }
  }

  @Test
  public void transactionPanelOkChangesOrAddsTheMethod() throws Exception {
    Model model = TestJar.load();
    List events = events(model);
    CompositeMBeanDescriptor account = model.getBean(null, null, "Account");
    BeanMethod all = model.getTransactionBySignature(account, "*()");
    assertEquals("Required", all.getTransactionAttribute());

    OneTransactionPanel p = new OneTransactionPanel(account, all);
    // onFirstExpose fills the widgets from the bean method given to the constructor, so it must
    // run before any field is checked.
    p.onFirstExpose();
    assertEquals("*()", p.m_methodP.getComboBox().getText());
    assertEquals("Required", p.m_txAttributeCB.getSelectedItem());
    // No isolation level is set for *(), so none is selected.
    assertEquals(-1, p.m_isolationLevelCB.getSelectedIndex());
    p.m_txAttributeCB.setSelectedItem("Mandatory");
    // Clicking OK writes the changed attribute into the Model and fires one modification event,
    // whose ear part prints as null here.
    p.m_okB.doClick();
    assertEquals("Mandatory",
      model.getTransactionBySignature(account, "*()").getTransactionAttribute());
    assertEquals("null|" + model.getJarFile() + "|Account", events.get(0));

    // A null method makes a new entry, so the method is set on the picker before OK; its signature
    // deposit() is built from the name with no parameters.
    OneTransactionPanel n = new OneTransactionPanel(account, null);
    n.onFirstExpose();
    n.m_methodP.setBeanMethod(new BeanMethod("Account", "void", "deposit", null, null, null));
    n.m_txAttributeCB.setSelectedItem("Never");
    n.m_isolationLevelCB.setSelectedItem("TRANSACTION_SERIALIZABLE");
    n.m_okB.doClick();
    BeanMethod added = model.getTransactionBySignature(account, "deposit()");
    assertEquals("Account", added.getEJBName());
    assertEquals("TRANSACTION_SERIALIZABLE", added.getIsolationLevel());
    // Adding the method fires exactly one more event, for two in all.
    assertEquals(2, events.size());
  }

  @Test
  public void transactionListShowsOnlyTheBeansMethods() throws Exception {
    Model model = TestJar.load();
    CompositeMBeanDescriptor teller = model.getBean(null, null, "Teller");
    AllTransactionsPanel p = new AllTransactionsPanel(teller,
      model.getTransactions(teller.getEJBDescriptor()).values());
    p.onFirstExpose();
    // Only transfer(double) is listed for Teller, with its signature in the first column and its
    // attribute in the second.
    assertEquals(1, p.m_transactionalMethodsT.getRowCount());
    assertEquals("transfer(double)", p.m_transactionalMethodsT.getValueAt(0, 0));
    assertEquals("RequiresNew", p.m_transactionalMethodsT.getValueAt(0, 1));
  }

  @Test
  public void methodPermissionPanelShowsTheRoles() throws Exception {
    Model model = TestJar.load();
    CompositeMBeanDescriptor teller = model.getBean(null, null, "Teller");
    // The first method permission of Teller is shown, and its role table is reached only through
    // the component tree.
    OneMethodPermissionPanel p = new OneMethodPermissionPanel(teller, (MethodPermission)
      model.getMethodPermissions(teller.getEJBDescriptor()).iterator().next());
    p.onFirstExpose();
    List tables = new ArrayList();
    collect(p, JTable.class, tables);
    assertEquals(1, ((JTable) tables.get(0)).getRowCount());
    assertEquals("teller", ((JTable) tables.get(0)).getValueAt(0, 0));
  }

  @Test
  public void cmrFieldPanelRenamesTheField() throws Exception {
    Model model = TestJar.load();
    CompositeMBeanDescriptor customer = model.getBean(null, null, "Customer");
    CMRField accounts = (CMRField) model.getCMRFields(customer).iterator().next();
    assertEquals("java.util.Collection", accounts.getType());
    OneCMRFieldPanel p = new OneCMRFieldPanel(customer, accounts);
    p.onFirstExpose();
    List combos = new ArrayList();
    // The first combo found holds the field name and the second its collection type; the
    // depth-first order from collect decides which is which.
    collect(p, JComboBox.class, combos);
    ((JComboBox) combos.get(0)).setSelectedItem("holdings");
    ((JComboBox) combos.get(1)).setSelectedItem("java.util.Set");
    // uiToModel copies the combos into the Model, and the field is renamed in place, leaving a
    // single CMR field.
    p.uiToModel();
    Iterator i = model.getCMRFields(customer).iterator();
    CMRField renamed = (CMRField) i.next();
    assertEquals("holdings", renamed.getName());
    assertEquals("java.util.Set", renamed.getType());
    assertFalse(i.hasNext());
  }

  @Test
  public void persistencePanelWritesTheEntity() throws Exception {
    Model model = TestJar.load();
    CompositeMBeanDescriptor account = model.getBean(null, null, "Account");
    EntityCMBean entity = new EntityCMBean(account, null);
    PersistenceTypePanel p = new PersistenceTypePanel(entity, new BasePanel());
    p.onFirstExpose();
    // The Account entity loads as CMP 2.x with an other persistence type and a String primary key.
    assertTrue(p.m_isCmpCBx.isSelected());
    assertTrue(p.m_cmp2.isSelected());
    assertTrue(p.m_other.isSelected());
    assertEquals("java.lang.String", p.m_primKeyClassTF.getText());

    // Each radio or check box click writes straight to the descriptor, with no OK step.
    p.m_cmp1.doClick();
    assertEquals("1.x", ((EntityMBean) account.getBean()).getCMPVersion());
    p.m_wl6.doClick();
    assertEquals(EntityCMBean.PT_60, entity.getPersistenceType());
    p.m_isBmpCBx.doClick();
    assertEquals("Bean", ((EntityMBean) account.getBean()).getPersistenceType());

    // The data source text is committed only on focus loss, so the test delivers a FOCUS_LOST
    // event to every focus listener on the field.
    p.m_dataSourceNameTF.setText("bankPool");
    FocusListener[] ls = p.m_dataSourceNameTF.getFocusListeners();
    for (int i = 0; i < ls.length; i++) {
      ls[i].focusLost(new FocusEvent(p.m_dataSourceNameTF, FocusEvent.FOCUS_LOST));
    }
    assertEquals("bankPool", account.getRDBMSBean().getDataSourceName());
  }

  @Test
  public void cmpFieldPanelIsValidWithNameAndTypeAndAddsTheField() throws Exception {
    Model model = TestJar.load();
    OneCMPFieldPanel p = new OneCMPFieldPanel(null, null, false);
    p.onFirstExpose();
    // The input is valid only once it has both a column type and a name; the type alone does not
    // make it valid.
    assertFalse(p.isInputValid());
    // The column type is typed into the combo's editor rather than picked from its list.
    p.getFieldColumnTypeCB().getEditor().setItem("NUMBER");
    assertFalse(p.isInputValid());
    p.m_nameTF.setText("opened");
    assertTrue(p.isInputValid());
    ICMPFieldBean value = (ICMPFieldBean) p.getValue();
    assertEquals("opened", value.getName());
    assertEquals("NUMBER", value.getColumnType());

    CompositeMBeanDescriptor account = model.getBean(null, null, "Account");
    // addCMPField appends, so the new field is the last CMP field in the descriptor.
    new EntityCMBean(account, null).addCMPField(value);
    EntityMBean bean = (EntityMBean) account.getBean();
    assertEquals("opened", bean.getCMPFields()[bean.getCMPFields().length - 1].getFieldName());
  }
}
