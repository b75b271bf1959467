/*
 * Tests two model beans of the EJB editor. The first test attaches a property change listener to a
 * FinderBeanImpl. It checks that each of three setters fires one event named after its property,
 * with null as the old value, and that the method text is parsed into a short signature. The
 * second test loads the test jar into the Model, edits a clone of an EntityBasicCMBean for Account
 * and commits it with the original. It then reads the underlying descriptors to confirm that the
 * new name, data source, JNDI name and CMP version landed there.
 */
package weblogic.marathon.ejb.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import weblogic.ejb20.deployer.CompositeMBeanDescriptor;
import weblogic.management.descriptors.ejb11.EJBJarMBean;
import weblogic.management.descriptors.ejb20.EntityMBean;
import weblogic.management.descriptors.weblogic.PersistenceUseMBean;
import weblogic.marathon.TestJar;
import weblogic.marathon.old.model.Model;

public class ModelBeansTest {

  @Test
  public void finderSettersReportTheirChanges() {
    FinderBeanImpl f = new FinderBeanImpl("Account");
    final List events = new ArrayList();
    f.addPropertyChangeListener(new PropertyChangeListener() {
      public void propertyChange(PropertyChangeEvent e) {
        events.add(e.getPropertyName() + ":" + e.getOldValue() + "->" + e.getNewValue());
      }
    });
    f.setEJBQl("SELECT OBJECT(a) FROM AccountBean a");
    f.setMethod("findByOwner(java.lang.String)");
    f.setIncludeUpdates(true);
    assertEquals("EJBQl:null->SELECT OBJECT(a) FROM AccountBean a", events.get(0));
    assertEquals("Method:null->findByOwner(java.lang.String)", events.get(1));
    assertEquals("IncludeUpdates:null->true", events.get(2));
    // The list holds only three events, so setting each property produces exactly one event.
    assertEquals(3, events.size());
    assertEquals("findByOwner(java.lang.String)", f.getMethod());
    // The stored method keeps java.lang.String, while the short form of the parsed EJB method
    // drops the package: findByOwner(String).
    assertEquals("findByOwner(String)", f.getEJBMethod().toStringShort());
  }

  @Test
  public void commitWritesTheEditedValuesToTheDescriptors() throws Exception {
    Model model = TestJar.load();
    CompositeMBeanDescriptor account = model.getBean(null, null, "Account");
    EntityBasicCMBean original = new EntityBasicCMBean(account, null);
    assertEquals(EntityBasicCMBean.CV_2X, original.getCMPVersion());
    assertEquals(EntityBasicCMBean.PT_OTHER, original.getPersistenceType());
    // The WebLogic entity descriptor starts without a persistence element; the final assertions
    // show the commit creates one.
    assertNull(account.getWlBean().getEntityDescriptor().getPersistence());

    // Edits are made on a clone and reach the descriptors only when commit is called with the
    // unedited original.
    EntityBasicCMBean edited = (EntityBasicCMBean) original.clone();
    edited.setEJBName("SavingsAccount");
    edited.setDataSourceName("bankPool");
    edited.setJNDIName("bank.Savings");
    edited.setCMPVersion(EntityBasicCMBean.CV_1X);
    edited.commit(original);

    EntityMBean bean = (EntityMBean) account.getBean();
    assertEquals("SavingsAccount", bean.getEJBName());
    EJBJarMBean jar = account.getEJBDescriptor().getEJBJarMBean();
    // The rename also reaches the method entries of the assembly descriptor's container
    // transactions, not only the bean.
    assertEquals("SavingsAccount",
      jar.getAssemblyDescriptor().getContainerTransactions()[0].getMethods()[0].getEJBName());
    assertEquals("1.x", bean.getCMPVersion());
    assertEquals("bankPool", account.getRDBMSBean().getDataSourceName());
    assertEquals("bank.Savings", account.getJNDIName());
    PersistenceUseMBean use = account.getWlBean().getEntityDescriptor().getPersistence().getPersistenceUse();
    // After the commit to CMP 1.x, the persistence use has type version 6.0, and a freshly built
    // bean reports it as PT_60.
    assertEquals("6.0", use.getTypeVersion());
    assertEquals(EntityBasicCMBean.PT_60, new EntityBasicCMBean(account, null).getPersistenceType());
  }
}
