/*
 * Boots a domain server as a child Java process from a generated config.xml and drives CommandLine
 * in this process against it, capturing what it prints. All tests share that one server and its
 * growing state, so the letter prefixes together with NAME_ASCENDING fix the order: attributes are
 * read, changed and saved; an application is deployed and undeployed; a migratable target is
 * moved; console pages are fetched; argument errors are checked; and z_ kills the server last. A
 * daemon thread copies the server's merged output into serverOut, which startup and the console
 * checks search, while run and runNoUrl swap System.out and System.err to fill out and err.
 */
package weblogic.management.commandline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import javax.management.ObjectName;
import javax.management.remote.JMXConnector;
import javax.management.remote.JMXConnectorFactory;
import javax.management.remote.JMXServiceURL;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * Starts a server in its own process (free loopback ports, temporary root, console
 * enabled) and runs the admin command line against it, in this process; then the console
 * pages; at last stops the server and asks again.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class CommandLineTest {

  /**
   * Temporary domain directory and the server's working directory, so config.xml and apps/app1.war
   * are read and rewritten there.
   */
  private static File root;
  /**
   * Used both for t3 command-line connections and for the JMX RMI connection in b_.
   */
  private static int jmxPort;
  private static int httpPort;
  /**
   * Node Manager port written into config.xml for machine m1; c_ expects a ping to it to fail.
   */
  private static int nmPort;
  private static Process server;
  /**
   * Filled by the reader thread and read by serverSaid on the test thread, hence the synchronized
   * list.
   */
  private static final List serverOut = Collections.synchronizedList(new ArrayList());
  /**
   * out and err hold what the last run or runNoUrl printed; each call replaces both.
   */
  private static String out;
  private static String err;

  @BeforeClass
  public static void startServer() throws Exception {
    root = Files.createTempDirectory("cmdline").toFile();
    jmxPort = freePort();
    httpPort = freePort();
    nmPort = freePort();
    new File(root, "apps").mkdirs();
    // A one-entry WAR whose index.html holds the text app one; c_ and e_ deploy it by path and
    // fetch the page.
    JarOutputStream war = new JarOutputStream(
      Files.newOutputStream(new File(root, "apps/app1.war").toPath()));
    war.putNextEntry(new JarEntry("index.html"));
    war.write("app one".getBytes("UTF-8"));
    war.close();
    // ms2 and ms4 get fixed low ports and only myserver is started; mt1 lists myserver and ms2 as
    // candidates, so ms4 is outside them, which d_ relies on.
    write(new File(root, "config.xml"),
          "<Domain Name='dom' ConsoleEnabled='true'>"
          + "<Machine Name='m1'><NodeManager ListenAddress='127.0.0.1' ListenPort='" + nmPort
          + "'/></Machine>"
          + "<Server Name='myserver' ListenPort='" + jmxPort + "' HttpPort='" + httpPort + "'/>"
          + "<Server Name='ms2' ListenPort='1' HttpPort='2'/>"
          + "<Server Name='ms4' ListenPort='3' HttpPort='4'/>"
          + "<MigratableTarget Name='mt1' UserPreferredServer='myserver'"
          + " ConstrainedCandidateServers='myserver,ms2'/>"
          + "</Domain>");
    // The child runs with the test's own java binary and classpath, and config.xml is resolved
    // against the working directory set next.
    ProcessBuilder pb = new ProcessBuilder(
      new File(System.getProperty("java.home"), "bin/java").getPath(),
      "-cp", System.getProperty("java.class.path"), "-Dweblogic.Name=myserver",
      "weblogic.t3.srvr.ServerStart", "config.xml");
    pb.directory(root);
    // Stderr is merged into stdout so one reader thread sees all server output; an unread pipe
    // could otherwise fill up and block the server.
    pb.redirectErrorStream(true);
    server = pb.start();
    final BufferedReader r = new BufferedReader(new InputStreamReader(server.getInputStream()));
    Thread t = new Thread() {
      public void run() {
        try {
          for (String line; (line = r.readLine()) != null;) serverOut.add(line);
        } catch (IOException e) {
          // the server has gone
        }
      }
    };
    // Daemon, so the reader never keeps the test JVM alive.
    t.setDaemon(true);
    t.start();
    // Waits up to 60 seconds, polling every 100 ms, for a line containing is RUNNING; a dead
    // process or the deadline aborts the class with the output collected so far.
    long end = System.currentTimeMillis() + 60000;
    while (!serverSaid("is RUNNING")) {
      if (System.currentTimeMillis() > end || !server.isAlive()) {
        throw new IllegalStateException("server did not start: " + serverOut);
      }
      Thread.sleep(100);
    }
  }

  @AfterClass
  public static void stopServer() throws Exception {
    // server is null when startup failed before start; by this point z_ has normally destroyed it
    // already, so this repeats a stop on an ended process.
    if (server != null) {
      server.destroy();
      server.waitFor(30, TimeUnit.SECONDS);
    }
  }

  @Test
  public void a_getListsAttributesOfEveryMatch() throws Exception {
    run("GET", "-type", "Server");
    // GET -type prints each match as its MBeanName followed by its attributes in braces; ms2
    // appears as well as myserver.
    assertTrue(out, out.contains("{MBeanName=\"dom:Name=myserver,Type=Server\"{"));
    assertTrue(out, out.contains("{ListenPort=" + jmxPort + "}"));
    assertTrue(out, out.contains("{MBeanName=\"dom:Name=ms2,Type=Server\"{"));
    assertFalse(out, out.contains("MBeanInfo"));
    run("GET", "-pretty", "-oname", "dom:Name=ms2,Type=Server", "-property", "HttpPort");
    // -pretty prints a dashed separator, the quoted name and one tab-indented line for each
    // requested property.
    assertEquals("---------------------------\nMBeanName: \"dom:Name=ms2,Type=Server\"\n"
                 + "\tHttpPort: 2\n", out);
    run("GET", "-type", "NodeManager", "-property", "ListenPort");
    assertTrue(out, out.contains("\"dom:Name=m1,Type=NodeManager\"{ListenPort=" + nmPort));
  }

  @Test
  public void b_setCreateDeleteSaveTheDomain() throws Exception {
    run("SET", "-oname", "dom:Name=ms2,Type=Server", "-property", "ListenPort", "7005");
    // SET answers Ok, and the change is already in config.xml before any explicit save.
    assertEquals("Ok\n", out);
    String config = read(new File(root, "config.xml"));
    assertTrue(config, config.contains("ListenPort=\"7005\""));
    // The JMX RMI connector is reached on the same port as t3.
    JMXConnector c = JMXConnectorFactory.connect(new JMXServiceURL(
      "service:jmx:rmi://127.0.0.1:" + jmxPort + "/jndi/rmi://127.0.0.1:" + jmxPort + "/jmxrmi"));
    // saveDomain on the Repository MBean rewrites config.xml; the migratable target then appears
    // with double quotes and its attributes in the order ConstrainedCandidateServers, Name,
    // UserPreferredServer.
    c.getMBeanServerConnection().invoke(new ObjectName("dom:Name=Default,Type=Repository"),
      "saveDomain", new Object[] {"dom"}, new String[] {"java.lang.String"});
    c.close();
    config = read(new File(root, "config.xml"));
    assertTrue(config, config.contains("<MigratableTarget ConstrainedCandidateServers=\"myserver,"
                                       + "ms2\" Name=\"mt1\" UserPreferredServer=\"myserver\"/>"));

    run("CREATE", "-name", "ms3", "-type", "Server");
    assertEquals("Ok\n", out);
    assertTrue(read(new File(root, "config.xml")).contains("Name=\"ms3\""));
    run("DELETE", "-oname", "dom:Name=ms3,Type=Server");
    assertEquals("Ok\n", out);
    assertFalse(read(new File(root, "config.xml")).contains("Name=\"ms3\""));

    // CREATE refuses an unknown type and a runtime type with different messages.
    run("CREATE", "-name", "q1", "-type", "JMSQueue");
    assertTrue(err, err.contains("No MBean type JMSQueue"));
    run("CREATE", "-name", "r1", "-type", "ServerRuntime");
    assertTrue(err, err.contains("Runtime MBeans"));
  }

  @Test
  public void c_invokeDeploysThroughTheMaster() throws Exception {
    String master = "dom:Name=dom,Type=ApplicationsMaster";
    // deploy takes the application name and the archive path; the reply holds its return value and
    // ends with Ok.
    run("INVOKE", "-oname", master, "-method", "deploy", "app1",
        new File(root, "apps/app1.war").getPath());
    assertTrue(out, out.contains("{Return value for deploy="));
    assertTrue(out, out.endsWith("Ok\n"));
    assertEquals("app one", get("/app1/index.html"));
    run("GET", "-type", "DeploymentTaskRuntime", "-property", "Status");
    assertTrue(out, out.contains("{Status=3}"));

    // The upper-case method name is accepted for undeploy, after which the page answers 404.
    run("INVOKE", "-oname", master, "-method", "UNDEPLOY", "app1");
    assertTrue(out, out.endsWith("Ok\n"));
    assertEquals(404, status("/app1/index.html"));

    // A wrong argument count and an unknown operation are reported on err, each with its own
    // message.
    run("INVOKE", "-oname", master, "-method", "deploy", "onlyone");
    assertTrue(err, err.contains("deploy takes 2 argument(s), 1 given"));
    run("INVOKE", "-oname", master, "-method", "nosuch");
    assertTrue(err, err.contains("No operation nosuch"));

    String nm = "dom:Name=myserver,Type=NodeManagerRuntime";
    // Node Manager commands go through the NodeManagerRuntime MBean; pinging m1 fails, and
    // starting an unknown server fails on the lookup of its MBean.
    run("INVOKE", "-oname", nm, "-method", "ping", "dom:Name=m1,Type=NodeManager");
    assertTrue(err, err.contains("Could not execute Node Manager command ping"));
    run("INVOKE", "-oname", nm, "-method", "start", "dom:Name=nosuch,Type=Server");
    assertTrue(err, err.contains("No MBean dom:Name=nosuch,Type=Server"));
  }

  @Test
  public void d_migrateMovesTargetAmongCandidates() throws Exception {
    // On mt1: to ms2, to ms2 again, which fails on out rather than err because it is already
    // there, back to myserver with -sourcedown, then to ms2 once more.
    run("MIGRATE", "-migratabletarget", "mt1", "-destination", "ms2");
    assertEquals("Migration of mt1 to ms2 started.\nMigration succeeded.\nOk\n", out);
    run("MIGRATE", "-migratabletarget", "mt1", "-destination", "ms2");
    assertTrue(out, out.contains("Migration failed: mt1 is already hosted by ms2"));
    run("MIGRATE", "-migratabletarget", "mt1", "-destination", "myserver", "-sourcedown");
    assertTrue(out, out.endsWith("Migration succeeded.\nOk\n"));
    run("MIGRATE", "-migratabletarget", "mt1", "-destination", "ms2");
    assertTrue(out, out.endsWith("Migration succeeded.\nOk\n"));
    // mt2 is created and then given its preferred and candidate servers in one SET carrying two
    // -property pairs.
    run("CREATE", "-name", "mt2", "-type", "MigratableTarget");
    run("SET", "-oname", "dom:Name=mt2,Type=MigratableTarget", "-property", "UserPreferredServer",
        "myserver", "-property", "ConstrainedCandidateServers", "myserver,ms2");
    run("MIGRATE", "-migratabletarget", "mt2", "-destination", "ms2");
    assertEquals("Migration of mt2 to ms2 started.\nMigration succeeded.\nOk\n", out);
    // ms4 is outside mt1's candidates; with -jta the target named is the server myserver, whose
    // cluster must hold the destination; an unknown target name is refused.
    run("MIGRATE", "-migratabletarget", "mt1", "-destination", "ms4");
    assertTrue(err, err.contains("ms4 is not among the candidate servers of mt1"));
    run("MIGRATE", "-jta", "-migratabletarget", "myserver", "-destination", "ms2");
    assertTrue(err, err.contains("ms2 is not a member of the cluster of myserver"));
    run("MIGRATE", "-migratabletarget", "nomt", "-destination", "ms2");
    assertTrue(err, err.contains("Unknown migratable target nomt"));
  }

  @Test
  public void e_consolePagesAreServed() throws Exception {
    // Console pages are fetched over the server's HTTP port; get fails the test on any status
    // other than 200.
    assertTrue(get("/console/security/Group.jsp").contains("NAME='groupName'"));
    assertTrue(get("/console/security/RoleMap.jsp").contains("tag value"));
    String page = get("/console/action?class="
                      + "weblogic.management.console.actions.security.GroupAction"
                      + "&selectedUsers=u1");
    assertTrue(page, page.contains("NAME='newGroupForm'"));
    // The action's parameter and the extension's startup show up only in the server log, searched
    // through serverSaid.
    assertTrue(serverSaid("selectedUsers is u1"));
    assertTrue(serverSaid("Example Extension Initialized!"));
    assertTrue(get("/console/server.jsp").contains("Example extension: groups"));
    // app1 was undeployed in c_, so it is deployed again to give the activity page an entry.
    run("INVOKE", "-oname", "dom:Name=dom,Type=ApplicationsMaster", "-method", "deploy", "app1",
        new File(root, "apps/app1.war").getPath());
    page = get("/console/deploy/activity.jsp?app=app1");
    assertTrue(page, page.contains("<h3>Deployment Activity</h3>"));
    assertTrue(page, page.contains(": deploy application app1 on [myserver]</td><td>3</td>"));
    assertFalse(page, page.contains("<form"));
  }

  @Test
  public void f_usageAndBadArguments() throws Exception {
    // runNoUrl leaves out -url; a missing command and an unknown argument each print an error, the
    // first one with usage text.
    runNoUrl();
    assertTrue(err, err.contains("Error: No command given"));
    assertTrue(err, err.contains("Usage:"));
    runNoUrl("GET", "-bogus");
    assertTrue(err, err.contains("Unknown argument: -bogus"));
    run("GET", "-oname", "dom:Name=nosuch,Type=Server");
    assertTrue(err, err.contains("Could not find the MBean dom:Name=nosuch,Type=Server"));
  }

  @Test
  public void z_serverDownIsReported() throws Exception {
    // Kills the server for good; this test sorts last, so no later test needs it.
    server.destroy();
    server.waitFor(30, TimeUnit.SECONDS);
    run("GET", "-type", "Server");
    assertTrue(err, err.contains("Cannot connect to the server at t3://127.0.0.1:" + jmxPort));
    // Nothing reaches stdout when the connection fails.
    assertEquals("", out);
  }

  /**
   * Prepends -url with the t3 address on jmxPort to the given arguments.
   */
  private static void run(String... args) {
    String[] all = new String[args.length + 2];
    all[0] = "-url";
    all[1] = "t3://127.0.0.1:" + jmxPort;
    System.arraycopy(args, 0, all, 2, args.length);
    runNoUrl(all);
  }

  private static void runNoUrl(String... args) {
    // The streams are swapped for buffers around CommandLine.main and restored in finally, so a
    // throwing command cannot leave them redirected; out and err are set only after a normal
    // return.
    PrintStream oldOut = System.out;
    PrintStream oldErr = System.err;
    ByteArrayOutputStream o = new ByteArrayOutputStream();
    ByteArrayOutputStream e = new ByteArrayOutputStream();
    System.setOut(new PrintStream(o, true));
    System.setErr(new PrintStream(e, true));
    try {
      CommandLine.main(args);
    } finally {
      System.setOut(oldOut);
      System.setErr(oldErr);
    }
    out = o.toString();
    err = e.toString();
  }

  private static boolean serverSaid(String s) {
    // Iterating a synchronized list needs its lock held, since the reader thread may add lines
    // meanwhile.
    synchronized (serverOut) {
      for (int i = 0; i < serverOut.size(); i++) {
        if (((String) serverOut.get(i)).contains(s)) return true;
      }
    }
    return false;
  }

  /** A free loopback port, never one handed out before in this run. */
  private static int freePort() throws IOException {
    int port;
    do {
      ServerSocket s = new ServerSocket(0, 0, InetAddress.getLoopbackAddress());
      port = s.getLocalPort();
      s.close();
    } while (!usedPorts.add(Integer.valueOf(port)));
    return port;
  }

  /**
   * Every port freePort has returned in this test run.
   */
  private static final java.util.Set usedPorts = new java.util.HashSet();

  /**
   * Writes with the platform default charset and replaces any existing file.
   */
  private static void write(File f, String s) throws IOException {
    FileWriter w = new FileWriter(f);
    w.write(s);
    w.close();
  }

  private static String read(File f) throws IOException {
    return new String(Files.readAllBytes(f.toPath()), "UTF-8");
  }

  /**
   * Returns the HTTP status without reading the body, as used for the 404 check.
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
    // The path is the assertion message; the body is then decoded as UTF-8.
    assertEquals(path, 200, c.getResponseCode());
    InputStream in = c.getInputStream();
    String s = new String(in.readAllBytes(), "UTF-8");
    in.close();
    return s;
  }
}
