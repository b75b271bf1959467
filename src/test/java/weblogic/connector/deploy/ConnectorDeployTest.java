/*
 * Builds rar files in a temporary directory from EchoAdapter's descriptors. Except in the licence
 * test, it deploys them with EchoAdapter.prepareBehindLicence followed by
 * ConnectorDeployer.activate. The bound connection factories are looked up in JNDI and used
 * through reflection, because the adapter classes come from the echo.jar inside each rar, not from
 * the test class path. The static log that the adapter keeps, reached through that rar's class
 * loader, records the calls the container made, and the tests compare it with the expected
 * transaction steps. Linked adapters are put into ConnectorDeployer's static waiting maps by hand.
 * Only one test undeploys its adapter, so each test uses its own rar and JNDI names.
 */
package weblogic.connector.deploy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static weblogic.connector.deploy.EchoAdapter.component;
import static weblogic.connector.deploy.EchoAdapter.greeting;
import static weblogic.connector.deploy.EchoAdapter.prepareBehindLicence;
import static weblogic.connector.deploy.EchoAdapter.raXml;
import static weblogic.connector.deploy.EchoAdapter.rar;
import static weblogic.connector.deploy.EchoAdapter.wlRaXml;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Files;
import java.util.List;
import java.util.Vector;

import javax.naming.NameNotFoundException;
import javax.transaction.RollbackException;
import javax.transaction.TransactionManager;

import org.junit.BeforeClass;
import org.junit.Test;

import weblogic.connector.common.internal.ConnectionPool;
import weblogic.connector.common.internal.ConnectionPoolManager;
import weblogic.connector.deploy.dd.xml.DDLoader;
import weblogic.connector.deploy.dd.xml.WeblogicRarLoader_Connector12;
import weblogic.jndi.Environment;
import weblogic.management.ApplicationContainerFactory;
import weblogic.management.DeploymentException;
import weblogic.management.configuration.ApplicationMBean;
import weblogic.management.configuration.ConnectorComponentMBean;
import weblogic.management.internal.ComponentMBeanImpl;
import weblogic.transaction.TxHelper;
import weblogic.utils.classloaders.GenericClassLoader;
import weblogic.utils.classloaders.MultiClassFinder;
import weblogic.utils.jars.VirtualJarFile;

/**
 * Deploying a resource adapter: on the server the licence check refuses it; behind the check
 * (the descriptors read as prepare reads them, then activate) the adapter's connection factory
 * is bound and its pool serves connections, in no, local and XA transactions.
 */
public class ConnectorDeployTest {

  /**
   * One directory for all tests; each rar is named after its test's adapter.
   */
  private static File dir;

  @BeforeClass
  public static void makeDir() throws Exception {
    dir = Files.createTempDirectory("rars").toFile();
  }

  @Test
  public void licenceRefusesRarOnTheServer() throws Exception {
    // An empty link adds nothing to the server descriptor.
    rar(dir, "lic", raXml("NoTransaction"), server("eis/Lic", "LicCF", "Hi", ""));
    ConnectorComponentMBean ra = component("lic", dir);
    ApplicationMBean app = ((ComponentMBeanImpl) ra).getApplication();
    try {
      // The full prepare path, which includes the licence check that the other tests avoid.
      new ApplicationContainerFactory().getOrCreateApplicationContainer(app, dir.getPath())
        .prepare("1", app, null);
      fail("prepared");
    } catch (DeploymentException e) {
      assertEquals("J2EE Connector Architecture License Failure", e.getMessage());
    }
    // A refused adapter leaves no JNDI binding.
    assertUnbound("eis/Lic");
  }

  @Test
  public void noTransactionPoolServesConnectionsUntilUndeployed() throws Exception {
    // The server descriptor gives the pool an initial capacity of 1 and a maximum of 2.
    ConnectorComponentMBean ra = deploy("plain", "NoTransaction",
                                        server("eis/EchoCF", "EchoCF", "Hi", ""));
    Object cf = lookup("eis/EchoCF");
    ConnectionPool pool = ConnectionPoolManager.getPoolManager().getPool("eis/EchoCF");
    Object c1 = call(cf, "getConnection");
    assertEquals("Hi x", call(c1, "echo", "x"));
    // The pool's single managed connection is in use, so none is free until close returns it.
    assertEquals(0, pool.getFreeCount());
    call(c1, "close");
    assertEquals(1, pool.getFreeCount());
    // max-capacity 2: a third open connection is refused
    c1 = call(cf, "getConnection");
    Object c2 = call(cf, "getConnection");
    try {
      call(cf, "getConnection");
      fail("a third connection");
    } catch (InvocationTargetException e) {
      // Reflection wraps the exception thrown by getConnection in an InvocationTargetException, so
      // the message is read from its cause.
      assertTrue(e.getCause().getMessage().contains("No resources currently available"));
    }
    // a connection error destroys its managed connection
    call(c2, "fail");
    // Only c1's managed connection is left in the pool once c2's is destroyed.
    assertEquals(1, pool.getSize());
    assertTrue(log(cf).contains("destroy"));
    call(c1, "close");

    try {
      // A second adapter with the same JNDI name is refused while the first is deployed.
      deploy("twin", "NoTransaction", server("eis/EchoCF", "TwinCF", "Hi", ""));
      fail("deployed twice");
    } catch (DeploymentException e) {
      assertTrue(e.getMessage(), e.getMessage().contains("eis/EchoCF already deployed"));
    }

    // Undeploying removes the JNDI binding.
    new ConnectorDeployer().undeploy(ra);
    assertUnbound("eis/EchoCF");
  }

  @Test
  public void linkedAdapterIsBoundWhenItsTargetActivates() throws Exception {
    // Left waiting for TargetCF, which is not yet deployed.
    ConnectorComponentMBean linked = waitingLinked("linked", "eis/Linked", "LinkedCF", "TargetCF");

    deploy("target", "NoTransaction", server("eis/Target", "TargetCF", "Hi", ""));
    // Activating the target binds the linked adapter too; its connections greet with the linked
    // descriptor's Yo, while the target's own connections greet with Hi.
    assertEquals("Yo x", call(call(lookup("eis/Linked"), "getConnection"), "echo", "x"));
    assertEquals("Hi x", call(call(lookup("eis/Target"), "getConnection"), "echo", "x"));
    assertTrue(ConnectorDeployer.deployedRAs.containsKey(linked));
  }

  @Test
  public void undeployedLinkedAdapterIsNotBoundWhenItsTargetActivates() throws Exception {
    ConnectorComponentMBean linked = waitingLinked("gone", "eis/Gone", "GoneCF", "LateCF");

    // Undeploying the waiting adapter must take it off the waiting lists, so the later activation
    // of its target binds nothing for it.
    new ConnectorDeployer().undeploy(linked);
    deploy("late", "NoTransaction", server("eis/Late", "LateCF", "Hi", ""));
    assertUnbound("eis/Gone");
    assertFalse(ConnectorDeployer.deployedRAs.containsKey(linked));
  }

  @Test
  public void localTransactionBeginsCommitsAndRollsBack() throws Exception {
    deploy("local", "LocalTransaction", server("eis/Local", "LocalCF", "Hi", ""));
    Object cf = lookup("eis/Local");
    ConnectionPool pool = ConnectionPoolManager.getPoolManager().getPool("eis/Local");
    TransactionManager tm = TxHelper.getTransactionManager();
    tm.begin();
    call(call(cf, "getConnection"), "close");
    tm.commit();
    tm.begin();
    call(call(cf, "getConnection"), "close");
    tm.rollback();
    // the connection closed inside the transaction is cleaned up once it ends
    assertEquals("[begin, commit, cleanup, begin, rollback, cleanup]", log(cf).toString());
    assertEquals(1, pool.getFreeCount());
  }

  @Test
  public void localTransactionAfterConnectionErrorDoesNotCommit() throws Exception {
    deploy("localfail", "LocalTransaction", server("eis/LocalFail", "LocalFailCF", "Hi", ""));
    Object cf = lookup("eis/LocalFail");
    TransactionManager tm = TxHelper.getTransactionManager();
    tm.begin();
    // A connection error inside the transaction must mark it for rollback: commit throws
    // RollbackException and the adapter never logs a commit.
    call(call(cf, "getConnection"), "fail");
    try {
      tm.commit();
      fail("committed after the connection failed");
    } catch (RollbackException expected) {
    }
    // Checks for an element equal to "commit", so it matches the local transaction's entry and not
    // a longer entry such as "commit true".
    assertFalse(log(cf).toString(), log(cf).contains("commit"));
  }

  @Test
  public void xaConnectionClosedInTransactionReturnsOnceAfterCommit() throws Exception {
    // without connection-factory-name: no adapter can link to it
    deploy("xa", "XATransaction", server("eis/XA", null, "Hi", ""));
    // The XA resource is started and ended around the work and committed, and only then is the
    // connection cleaned up.
    Object cf = lookup("eis/XA");
    ConnectionPool pool = ConnectionPoolManager.getPoolManager().getPool("eis/XA");
    TransactionManager tm = TxHelper.getTransactionManager();
    tm.begin();
    call(call(cf, "getConnection"), "close");
    tm.commit();
    assertEquals("[start, end, commit true, cleanup]", log(cf).toString());
    assertEquals(1, pool.getFreeCount());
    // the managed connection is in use again, no longer free
    Object c = call(cf, "getConnection");
    assertEquals(0, pool.getFreeCount());
    call(c, "close");
    assertEquals(1, pool.getFreeCount());
  }

  /**
   * Builds the server descriptor: the optional connection-factory-name, the JNDI name, the link
   * fragment inserted as given, a pool of initial capacity 1 and maximum 2, and the greeting as a
   * mapped config property. A null cfName leaves the element out; an empty link adds nothing.
   */
  private static String server(String jndiName, String cfName, String greeting, String link)
    throws Exception
  {
    return wlRaXml(WeblogicRarLoader_Connector12.class,
                   (cfName == null ? ""
                    : "<connection-factory-name>" + cfName + "</connection-factory-name>")
                   + "<jndi-name>" + jndiName + "</jndi-name>" + link
                   + "<pool-params><initial-capacity>1</initial-capacity>"
                   + "<max-capacity>2</max-capacity></pool-params>" + greeting(greeting));
  }

  /**
   * A linked adapter queued as prepare queues one whose target is not deployed.
   */
  private static ConnectorComponentMBean waitingLinked(String name, String jndiName, String cfName,
                                                       String target) throws Exception
  {
    // No rar is built for the linked adapter; only its server descriptor is read into the
    // component.
    ConnectorComponentMBean linked = component(name, dir);
    DDLoader l = EchoAdapter.load(linked, server(jndiName, cfName, "Yo",
                                                 "<ra-link-ref>" + target + "</ra-link-ref>"), true);
    linked.setMapConfigProperties(l.mapConfigProperties);
    Vector v = new Vector();
    v.add(linked);
    // Keyed by the target's connection factory name; the vector holds the adapters waiting for
    // that target.
    ConnectorDeployer.undeployedRaLinkrefs.put(target, v);
    ConnectorDeployer.undeployedRAs.put(linked, new ConnectorDeployer());
    // Marks the adapter so that it is bound later rather than at once.
    linked.setDelayedBinding(true);
    return linked;
  }

  private static ConnectorComponentMBean deploy(String name, String txSupport, String server)
    throws Exception
  {
    // The rar is written to disk and then opened for both the prepare and the activate steps.
    VirtualJarFile rar = new VirtualJarFile(rar(dir, name, raXml(txSupport), server));
    ConnectorComponentMBean ra = component(name, dir);
    prepareBehindLicence(ra, rar);
    // The finder starts empty and the parent is the test loader, so the echo classes must come
    // from the rar.
    new ConnectorDeployer().activate(ra, rar, new GenericClassLoader(
                                       new MultiClassFinder(), EchoAdapter.class.getClassLoader()));
    return ra;
  }

  private static Object lookup(String name) throws Exception {
    // A new initial context for each lookup.
    return new Environment().getInitialContext().lookup(name);
  }

  private static void assertUnbound(String name) throws Exception {
    try {
      lookup(name);
      fail(name + " is bound");
    } catch (NameNotFoundException expected) {
    }
  }

  private static Object call(Object o, String method, String arg) throws Exception {
    // getMethod sees only public methods; an exception thrown by the method reaches the caller
    // wrapped in InvocationTargetException.
    return o.getClass().getMethod(method, new Class[] {String.class}).invoke(o, arg);
  }

  private static Object call(Object o, String method) throws Exception {
    return o.getClass().getMethod(method).invoke(o);
  }

  /**
   * The calls logged by the adapter the connection factory belongs to.
   */
  private static List log(Object cf) throws Exception {
    // Loads echo.Echo through the factory's own class loader, which the test loader cannot see,
    // and reads its static log field; each rar gets its own loader, so each adapter has its own
    // log.
    return (List) cf.getClass().getClassLoader().loadClass("echo.Echo").getField("log").get(null);
  }
}
