/*
 * Starts ServerStart in this JVM over a temporary root with a config.xml and four exploded web
 * apps, then drives deployments through the ApplicationsMaster bean over a JMX connector. A
 * listener on the MBean server delegate attaches stateListener to each Application bean registered
 * after setup, so states collects "name state" entries in arrival order. Tests run in name order
 * with z_ last, so each earlier test relies on the server still running.
 */
package weblogic.t3.srvr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.lang.management.ManagementFactory;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.management.MBeanServer;
import javax.management.MBeanServerConnection;
import javax.management.MBeanServerDelegate;
import javax.management.MBeanServerNotification;
import javax.management.Notification;
import javax.management.NotificationListener;
import javax.management.ObjectName;
import javax.management.remote.JMXConnector;
import javax.management.remote.JMXConnectorFactory;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import weblogic.drs.Slave;
import weblogic.drs.SlaveCoordinator;
import weblogic.drs.Version;
import weblogic.drs.DataIdentifier;
import weblogic.drs.internal.DataReplicationService;
import weblogic.management.Admin;
import weblogic.management.configuration.ApplicationMBean;
import weblogic.management.deploy.DeployerRuntime;
import weblogic.management.deploy.DeploymentTaskRuntime;
import weblogic.management.deploy.OamVersion;
import weblogic.management.internal.ServerMBeanImpl;
import weblogic.management.runtime.DeploymentTaskRuntimeMBean;

/**
 * Starts one server (on free loopback ports, in a temporary root directory) and runs its
 * jobs in order: startup deployments, a two-phase deploy and undeploy through the master,
 * a cancel, shutdown.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ServerStartTest {

  private static File root;
  private static int httpPort;
  private static ServerStart start;
  private static JMXConnector connector;
  private static MBeanServerConnection jmx;
  private static ObjectName master;
  /**
   * Synchronized because notifications can arrive on threads other than the test's.
   */
  private static final List states = Collections.synchronizedList(new ArrayList());

  @BeforeClass
  public static void startServer() throws Exception {
    root = Files.createTempDirectory("server").toFile();
    int jmxPort = freePort();
    httpPort = freePort();
    webApp("conf1", "configured app");
    webApp("app2", "deployed app");
    webApp("app3", "cancelled app");
    webApp("app4", "app in place");
    // conf1 is deployed at startup with DeploymentOrder 5. bad1 points at a war that does not
    // exist, which gives a_ a failed task.
    write(new File(root, "config.xml"),
          "<Domain Name='testdomain'>"
          + "<Server Name='myserver' ListenPort='" + jmxPort + "' HttpPort='" + httpPort
          + "' RootDirectory='" + root + "'/>"
          + "<Application Name='conf1' Path='apps'>"
          + "<WebAppComponent Name='conf1' URI='conf1' Targets='myserver' DeploymentOrder='5'/>"
          + "</Application>"
          + "<Application Name='bad1' Path='apps'>"
          + "<WebAppComponent Name='bad1' URI='missing.war' Targets='myserver'/></Application>"
          + "</Domain>");
    start = new ServerStart(new File(root, "config.xml"));
    start.start();
    connector = JMXConnectorFactory.connect(start.getJMXServiceURL());
    jmx = connector.getMBeanServerConnection();
    master = new ObjectName("testdomain:Name=testdomain,Type=ApplicationsMaster");
    // records the deployment states of every application (admin bean and local copy) from
    // its registration on
    final MBeanServer mbs = ManagementFactory.getPlatformMBeanServer();
    // Keeps the bean's Name key and the last dotted part of the type, so a notification from app2
    // whose type ends in ".activated" adds "app2 activated".
    final NotificationListener stateListener = new NotificationListener() {
      public void handleNotification(Notification n, Object hb) {
        states.add(((ObjectName) n.getSource()).getKeyProperty("Name") + " "
                   + n.getType().substring(n.getType().lastIndexOf('.') + 1));
      }
    };
    // Added after start(), so only beans registered from now on are followed.
    mbs.addNotificationListener(MBeanServerDelegate.DELEGATE_NAME, new NotificationListener() {
      public void handleNotification(Notification n, Object hb) {
        ObjectName on = ((MBeanServerNotification) n).getMBeanName();
        if (n.getType().equals(MBeanServerNotification.REGISTRATION_NOTIFICATION)
            && on.getKeyProperty("Type").startsWith("Application")) {
          try {
            mbs.addNotificationListener(on, stateListener, null, null);
          } catch (Exception e) {
            // handleNotification cannot throw a checked exception, so the failure is wrapped.
            throw new IllegalStateException(e);
          }
        }
      }
    }, null, null);
  }

  @AfterClass
  public static void closeConnector() throws IOException {
    if (connector != null) {
      try {
        // After z_ the server is down, so closing can fail.
        connector.close();
      } catch (IOException e) {
        // the server is gone
      }
    }
  }

  @Test
  public void a_startDeploysInternalAndConfiguredApps() throws Exception {
    assertTrue(get("/wl_management_internal1/").contains("internal1 up"));
    assertTrue(new File(root, "myserver/.internal/wl_management_internal1.war").isFile());
    assertTrue(get("/conf1/").contains("configured app"));
    assertTrue(new File(root, "myserver/stage/conf1/conf1/index.jsp").isFile());
    // Startup tasks get ids in order, "1" for conf1 and "2" for bad1; status 3 marks the finished
    // task and 2 the failed one.
    DeploymentTaskRuntimeMBean conf1 = DeployerRuntime.getDeployerRuntime().query("1");
    assertEquals("conf1", conf1.getApplicationName());
    assertEquals(3, conf1.getStatus());
    // the bad application fails its task with the logged reason; the server runs on
    DeploymentTaskRuntime bad1 = (DeploymentTaskRuntime) DeployerRuntime.getDeployerRuntime()
      .query("2");
    assertEquals("bad1", bad1.getApplicationName());
    assertEquals(2, bad1.getStatus());
    assertEquals("Staging of application bad1 failed.",
                 bad1.getTargetReason("myserver").getMessage());
    assertEquals(404, status("/bad1/"));
    // the failed application has no container to deactivate, yet it can be undeployed
    String id = (String) jmx.invoke(master, "undeploy", new Object[] {"bad1"},
                                    new String[] {"java.lang.String"});
    assertEquals(3, DeployerRuntime.getDeployerRuntime().query(id).getStatus());
    // a component keeps its own attributes when the domain is saved
    jmx.invoke(new ObjectName("testdomain:Name=Default,Type=Repository"), "saveDomain",
               new Object[] {"testdomain"}, new String[] {"java.lang.String"});
    assertTrue(new String(Files.readAllBytes(new File(root, "config.xml").toPath()), "UTF-8")
               .contains("DeploymentOrder=\"5\""));
  }

  @Test
  public void b_twoPhaseDeployAndUndeployThroughMaster() throws Exception {
    states.clear();
    String id = (String) jmx.invoke(master, "deploy",
                                    new Object[] {"app2", new File(root, "apps/app2").getPath()},
                                    new String[] {"java.lang.String", "java.lang.String"});
    // Asserted right after invoke, so all four states must be recorded by the time deploy returns.
    assertEquals(Arrays.asList(new String[] {"app2 preparing", "app2 prepared",
                                             "app2 activating", "app2 activated"}), states);
    // Taken after deploy returned; after the 10 ms sleep, an EndTime stamped at query time would
    // exceed it.
    long ended = System.currentTimeMillis();
    ObjectName task = new ObjectName("testdomain:Name=" + id + ",Type=DeploymentTaskRuntime");
    assertEquals(Integer.valueOf(3), jmx.getAttribute(task, "Status"));
    Thread.sleep(10);
    assertTrue(((Long) jmx.getAttribute(task, "EndTime")).longValue() <= ended);
    assertTrue(new File(root, "myserver/stage/app2/app2/index.jsp").isFile());
    assertTrue(get("/app2/").contains("deployed app"));

    states.clear();
    id = (String) jmx.invoke(master, "undeploy", new Object[] {"app2"},
                             new String[] {"java.lang.String"});
    assertEquals(Arrays.asList(new String[] {"app2 deactivating", "app2 deactivated"}), states);
    assertEquals(3, DeployerRuntime.getDeployerRuntime().query(id).getStatus());
    assertEquals(404, status("/app2/"));
    assertFalse(new File(root, "myserver/stage/app2").exists());
    // Undeploy must also remove the staging copy and the Application bean.
    assertFalse(jmx.isRegistered(new ObjectName("testdomain:Name=app2,Type=Application")));
  }

  @Test
  public void c_cancelRollsBackPreparedUpdate() throws Exception {
    // a second server that prepares nothing holds the update before its commit
    HoldingSlave other = new HoldingSlave();
    SlaveCoordinator coordinator = DataReplicationService.getDataReplicationService();
    coordinator.registerSlave(new OamVersion(Integer.MAX_VALUE), other);
    try {
      String id = (String) jmx.invoke(master, "deploy",
                                      new Object[] {"app3",
                                                    new File(root, "apps/app3").getPath()},
                                      new String[] {"java.lang.String", "java.lang.String"});
      DeploymentTaskRuntimeMBean task = DeployerRuntime.getDeployerRuntime().query(id);
      // deploy returned while the task is still in progress, held by the extra slave.
      assertTrue(task.isRunning());
      assertEquals(1, other.prepared);
      ApplicationMBean local = (ApplicationMBean) Admin.getInstance().getMBeanHome()
        .getConfigurationMBean("app3", "ApplicationConfig");
      assertTrue(DeployerRuntime.getApplicationContainerFactory().hasApplicationContainer(local));

      jmx.invoke(master, "cancel", new Object[] {id}, new String[] {"java.lang.String"});
      // After cancel, the task and its myserver target both show status 2, and the slave saw one
      // cancelUpdate.
      assertEquals(2, task.getStatus());
      assertEquals(2, task.findTarget("myserver"));
      assertEquals(1, other.cancelled);
      assertFalse(DeployerRuntime.getApplicationContainerFactory().hasApplicationContainer(local));
      assertEquals(404, status("/app3/"));
      // the model and the staging directory are as before the deploy
      assertFalse(jmx.isRegistered(new ObjectName("testdomain:Name=app3,Type=Application")));
      assertFalse(new File(root, "myserver/stage/app3").exists());
    } finally {
      // In finally, so later deploys are not held by this slave.
      coordinator.unregisterSlave(DataIdentifier.getDataIdentifier("Applications"), other);
    }
  }

  @Test
  public void d_serverThatDoesNotStageDeploysInPlace() throws Exception {
    ServerMBeanImpl server = (ServerMBeanImpl) Admin.getInstance().getLocalServer();
    // A StagingMode of "nostage" makes the server serve the app from apps/app4 without a stage
    // copy; null restores it.
    server.setAttribute("StagingMode", "nostage");
    try {
      jmx.invoke(master, "deploy", new Object[] {"app4", new File(root, "apps/app4").getPath()},
                 new String[] {"java.lang.String", "java.lang.String"});
      assertTrue(get("/app4/").contains("app in place"));
      assertFalse(new File(root, "myserver/stage/app4").exists());
    } finally {
      server.setAttribute("StagingMode", null);
    }
  }

  @Test
  public void z_shutdownStopsEverything() throws Exception {
    // After shutdown the HTTP port must refuse connections, the JMX connector must be gone, and no
    // testdomain bean may remain.
    start.shutdown();
    try {
      status("/conf1/");
      fail("the web container still listens");
    } catch (ConnectException expected) {
    }
    try {
      JMXConnectorFactory.connect(start.getJMXServiceURL());
      fail("the JMX connector still listens");
    } catch (IOException expected) {
    }
    assertTrue(ManagementFactory.getPlatformMBeanServer()
               .queryNames(new ObjectName("testdomain:*"), null).isEmpty());
  }

  /**
   * Counts prepares and cancels; a commit fails the test, since the slave never confirmed a
   * prepare.
   */
  static class HoldingSlave implements Slave {
    int prepared;
    int cancelled;

    public void prepareUpdate(ArrayList deltas, boolean commit) {
      prepared++;
    }

    public void commitUpdate(Version version) {
      fail("commit of an update this slave never prepared");
    }

    public void cancelUpdate(Version version, Version startVersion) {
      cancelled++;
    }
  }

  /** A free loopback port, never one handed out before in this run. */
  private static int freePort() throws IOException {
    int port;
    do {
      // A backlog of 0 uses the default; a port already handed out is drawn again, so jmxPort and
      // httpPort differ.
      ServerSocket s = new ServerSocket(0, 0, InetAddress.getLoopbackAddress());
      port = s.getLocalPort();
      s.close();
    } while (!usedPorts.add(Integer.valueOf(port)));
    return port;
  }

  private static final java.util.Set usedPorts = new java.util.HashSet();

  /**
   * A minimal web app: a web.xml with no content and an index.jsp that prints text, which get()
   * later looks for.
   */
  private static void webApp(String name, String text) throws IOException {
    File dir = new File(root, "apps/" + name);
    new File(dir, "WEB-INF").mkdirs();
    write(new File(dir, "WEB-INF/web.xml"), "<web-app version='2.5'/>");
    write(new File(dir, "index.jsp"), "<%= \"" + text + "\" %>");
  }

  private static void write(File f, String s) throws IOException {
    FileWriter w = new FileWriter(f);
    w.write(s);
    w.close();
  }

  /**
   * Returns the status without reading the body, for checks such as 404 after an undeploy.
   */
  private static int status(String path) throws IOException {
    HttpURLConnection c = (HttpURLConnection)
      new URL("http://127.0.0.1:" + httpPort + path).openConnection();
    int status = c.getResponseCode();
    c.disconnect();
    return status;
  }

  private static String get(String path) throws IOException {
    HttpURLConnection c = (HttpURLConnection)
      new URL("http://127.0.0.1:" + httpPort + path).openConnection();
    // Fails the test on any status other than 200 before reading the body.
    assertEquals(200, c.getResponseCode());
    InputStream in = c.getInputStream();
    String s = new String(in.readAllBytes(), "UTF-8");
    in.close();
    return s;
  }
}
