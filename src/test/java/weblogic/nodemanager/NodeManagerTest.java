package weblogic.nodemanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.EncryptedPrivateKeyInfo;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * A Node Manager daemon and an admin server (AdminDriver), each in its own process on free
 * loopback ports, with keys and certificates made here; the admin starts, queries and stops
 * managed server ms1 (a child process of the daemon) through the daemon.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class NodeManagerTest {

  /**
   * Store password for every keystore built here; it matches the -storepass given to keytool, so
   * the .p12 files load and socket() can build key managers from them.
   */
  private static final char[] PW = "changeit".toCharArray();
  /**
   * Both child processes run here, so the relative file names in their system properties and in
   * config.xml resolve against it.
   */
  private static File root;
  /**
   * Listen port of the daemon and of machine m1's NodeManager entry; socket() connects here.
   */
  private static int nmPort;
  private static KeyStore admin;
  private static KeyStore nm;
  private static Process daemon;
  private static Process driver;
  /**
   * Autoflush, so each op line reaches the driver's stdin at once.
   */
  private static PrintWriter toDriver;
  private static BufferedReader fromDriver;

  @BeforeClass
  public static void startDaemonAndAdmin() throws Exception {
    // The canonical form gives one absolute spelling of root for the RootDirectory values written
    // into config.xml.
    root = Files.createTempDirectory("nodemanager").toFile().getCanonicalFile();
    nmPort = freePort();
    nm = identity("nm");
    admin = identity("admin");
    // The daemon gets an unencrypted PKCS#8 key; the admin's key is encrypted by encrypt() under
    // the passphrase the driver later receives as weblogic.management.pkpassword.
    writePem("nm.key", "PRIVATE KEY", nm.getKey("nm", PW).getEncoded());
    writePem("nm.crt", "CERTIFICATE", nm.getCertificate("nm").getEncoded());
    writePem("admin.key", "ENCRYPTED PRIVATE KEY", encrypt(admin.getKey("admin", PW).getEncoded()));
    writePem("admin.crt", "CERTIFICATE", admin.getCertificate("admin").getEncoded());
    // trusted.jks holds the admin certificate and is the daemon's trustedCerts; admin-trust.jks
    // holds the daemon certificate and is the driver's javax.net.ssl.trustStore, so each side
    // accepts the other's self-signed certificate.
    trustStore("trusted.jks", admin.getCertificate("admin"));
    trustStore("admin-trust.jks", nm.getCertificate("nm"));
    // Only the IPv4 loopback host is listed, which is why a_ is refused when it connects from
    // another loopback address.
    write("nodemanager.hosts", "# admin host\n127.0.0.1\n");
    // Shared tail of the ms1, ms2 and ms3 elements: it closes the opening Server tag, sets
    // RestartDelaySeconds to 0 so a dead server is restarted without waiting, and nests
    // ServerStart with credentials. The password contains a space, and b_ checks that it does not
    // appear on the child's command line.
    String ms = " ListenAddress='127.0.0.1' RootDirectory='" + root + "' RestartDelaySeconds='0'>"
      + "<ServerStart RootDirectory='" + root + "' Username='system' Password='pw one'/>";
    // m1 points at the running daemon, while m2 points at a port nobody listens on. ms2 has no
    // Machine and the admin server uses the encrypted key. d_ relies on each of these.
    write("config.xml", "<Domain Name='nmdomain'>"
          + "<Machine Name='m1'><NodeManager ListenAddress='127.0.0.1' ListenPort='" + nmPort
          + "'/></Machine>"
          + "<Machine Name='m2'><NodeManager ListenAddress='127.0.0.1' ListenPort='" + freePort()
          + "'/></Machine>"
          + "<Server Name='admin' ListenPort='" + freePort() + "' HttpPort='" + freePort()
          + "' RootDirectory='" + root + "'><SSL ServerKeyFileName='admin.key'"
          + " ServerCertificateFileName='admin.crt'/></Server>"
          + "<Server Name='ms1' Machine='m1' ListenPort='" + freePort() + "' HttpPort='"
          + freePort() + "'" + ms + "</Server>"
          + "<Server Name='ms2' ListenPort='" + freePort() + "'" + ms + "</Server>"
          + "<Server Name='ms3' Machine='m2' ListenPort='" + freePort() + "'" + ms + "</Server>"
          + "</Domain>");

    // java() names the stderr file after the last argument, here the main class name plus ".err".
    daemon = java(new String[] {"-Dweblogic.nodemanager.listenAddress=127.0.0.1",
      "-Dweblogic.nodemanager.listenPort=" + nmPort, "-Dweblogic.nodemanager.keyFile=nm.key",
      "-Dweblogic.nodemanager.certFile=nm.crt", "-Dweblogic.nodemanager.trustedCerts=trusted.jks",
      "-Dweblogic.nodemanager.trustedHosts=nodemanager.hosts", NodeManager.class.getName()},
      "daemon.out");
    // Polls about 30 seconds (300 × 100 ms); read returns "" until the daemon creates daemon.out.
    for (int i = 0; i < 300 && !read("daemon.out").contains("Node Manager listening on"); i++) {
      Thread.sleep(100);
    }
    assertTrue(read("daemon.out"), read("daemon.out").contains("Node Manager listening on 127.0.0.1:"
                                                              + nmPort + ".."));

    // Started with no stdout file, so the driver's output stays a pipe that fromDriver reads.
    driver = java(new String[] {"-Dweblogic.Name=admin",
      "-Djavax.net.ssl.trustStore=" + new File(root, "admin-trust.jks"),
      "-Dweblogic.management.pkpassword=secret", AdminDriver.class.getName(), "config.xml"}, null);
    toDriver = new PrintWriter(driver.getOutputStream(), true);
    fromDriver = new BufferedReader(new InputStreamReader(driver.getInputStream()));
    String line;
    // Skips the server's startup output; if the driver dies first, line is null and the assertion
    // below fails.
    while ((line = fromDriver.readLine()) != null && !line.equals("READY")) {
      // server start lines
    }
    assertEquals("READY", line);
  }

  @AfterClass
  public static void stopAll() throws Exception {
    // "quit" makes the driver shut down its server and exit; after 30 seconds it is killed
    // instead.
    if (driver != null) {
      toDriver.println("quit");
      if (!driver.waitFor(30, java.util.concurrent.TimeUnit.SECONDS)) driver.destroyForcibly();
    }
    if (daemon != null) {
      // The managed servers are children of the daemon, and destroying a process does not end its
      // children, so they are killed first.
      daemon.descendants().forEach(p -> p.destroyForcibly());
      daemon.destroyForcibly();
      daemon.waitFor();
    }
    // Reverse order deletes each file before the directory that holds it.
    Files.walk(root.toPath()).sorted(java.util.Comparator.reverseOrder())
      .forEach(p -> p.toFile().delete());
  }

  @Test(timeout = 60000)
  public void a_daemonAnswersOnlyTrustedHostsWithCertificates() throws Exception {
    // The driver joins the reply's lines with " | "; the ping answer must have six lines, the
    // first prefixed with "OK ".
    String[] ping = op("ping m1").split(" \\| ");
    assertEquals(Arrays.asList(ping).toString(), 6, ping.length);
    assertEquals("OK NodeManager is running", ping[0]);

    // a trusted certificate from a host not in the trusted-hosts file
    SSLSocket s = socket(admin, "127.0.0.2");
    // The daemon answers with an error line and still ends with the done marker.
    BufferedReader in = send(s, "ping");
    assertTrue(in.readLine().endsWith(
      "NodeManager not configured to receive commands from host : /127.0.0.2"));
    assertEquals("__COMMAND_DONE__", in.readLine());
    s.close();

    // no certificate from a trusted host
    s = socket(null, "127.0.0.1");
    try {
      send(s, "ping").readLine();
      fail("handshake without a client certificate");
    } catch (IOException expected) {
    } finally {
      s.close();
    }
  }

  @Test(timeout = 180000)
  public void b_startQueryShutdown() throws Exception {
    String started = op("start ms1");
    assertTrue(started.startsWith("OK Server ms1 started, process id"));
    // the password is not in the server's command line, which other users can read
    assertFalse(ProcessHandle.of(pid(started)).get().info().commandLine().get().contains("pw one"));
    waitForLog("ms1", 1);
    assertEquals("OK RUNNING", op("getState ms1"));
    assertTrue(op("getLogs ms1 WL_output").contains("<Notice> Starting server ms1 of domain nmdomain"));
    assertTrue(op("start ms1").contains("Server ms1 is already running"));
    String nmLog = op("getNMLog m1");
    assertTrue(nmLog, nmLog.contains("Received command 'start' for server ms1"));
    assertEquals("OK Server ms1 shut down", op("shutdown ms1"));
    assertEquals("OK SHUTDOWN", op("getState ms1"));
    assertTrue(op("getLogs ms1 WL_output").contains("Server shut down"));
  }

  @Test(timeout = 180000)
  public void c_monitorRestartsDeadServerUnlessKilledOrStopped() throws Exception {
    // Counts earlier "is RUNNING" lines left by b_. The -1 limit keeps a trailing empty piece, so
    // "x is RUNNING" splits into two pieces and counts as 1.
    int runs = op("getLogs ms1 WL_output").split("is RUNNING", -1).length - 1;
    // Starts ms1 and kills its process from outside the daemon, which should make the monitor
    // restart it.
    ProcessHandle.of(pid(op("start ms1"))).get().destroyForcibly();
    for (int i = 0; i < 300 && !op("getNMLog m1").contains("Restarting server ms1"); i++) {
      Thread.sleep(100);
    }
    // One more "is RUNNING" than before shows that the restarted server came up.
    waitForLog("ms1", runs + 1);
    assertEquals("OK RUNNING", op("getState ms1"));

    // A kill through the Node Manager must not trigger a restart, so two seconds later the state
    // is still SHUTDOWN.
    assertEquals("OK Server ms1 killed", op("kill ms1"));
    Thread.sleep(2000);
    assertEquals("OK SHUTDOWN", op("getState ms1"));
    assertTrue(op("kill ms1").contains("Server ms1 is not running"));

    long pid = pid(op("start ms1"));
    // Once monitoring is stopped, an outside kill leaves the server down.
    assertEquals("OK Monitoring of server ms1 stopped", op("stopMonitoring ms1"));
    ProcessHandle.of(pid).get().destroyForcibly();
    Thread.sleep(2000);
    assertEquals("OK SHUTDOWN", op("getState ms1"));
  }

  private static long pid(String started) {
    // Keeps the digits between "process id " and the next comma, so "OK Server ms1 started,
    // process id 4242, ..." gives 4242. Without a comma nothing is replaced and parseLong throws
    // NumberFormatException.
    return Long.parseLong(started.replaceAll(".*process id (\\d+),.*", "$1"));
  }

  @Test(timeout = 60000)
  public void d_refusedCommands() throws Exception {
    // The cases are the admin server itself, an unknown log type, a server without a Machine, and
    // a Machine whose Node Manager does not listen.
    assertTrue(op("start admin").startsWith("ERR Could not execute command start for server admin"));
    assertTrue(op("getLogs ms1 WL_bogus").startsWith("ERR Could not execute command getLogs"));
    assertTrue(op("start ms2").startsWith("ERR Could not execute command start for server ms2"));
    assertTrue(op("start ms3"), op("start ms3").contains(
      "Could not create a socket to the NodeManager running on host '127.0.0.1:"));
  }

  /** Waits until the server's output shows it running for the count-th time. */
  private static void waitForLog(String server, int count) throws Exception {
    // Up to 900 polls 200 ms apart; more than count pieces after the split means at least count
    // "is RUNNING" lines.
    for (int i = 0; i < 900; i++) {
      String log = op("getLogs " + server + " WL_output");
      if (log.split("is RUNNING", -1).length > count) return;
      Thread.sleep(200);
    }
    fail(server + " did not start");
  }

  private static String op(String line) throws IOException {
    toDriver.println(line);
    String r;
    // The driver prints the server's log lines to the same stream, so only a line starting with
    // "OK " or "ERR " ends the wait; null means the driver's output closed.
    while ((r = fromDriver.readLine()) != null && !r.startsWith("OK ") && !r.startsWith("ERR ")) {
      // server log lines
    }
    return r;
  }

  private static SSLSocket socket(KeyStore identity, String localAddress) throws Exception {
    KeyManagerFactory kmf = KeyManagerFactory.getInstance("PKIX");
    kmf.init(identity, PW);
    TrustManagerFactory tmf = TrustManagerFactory.getInstance("PKIX");
    // Trusting only the nm keystore makes the client accept exactly the daemon's self-signed
    // certificate.
    tmf.init(nm);
    SSLContext ctx = SSLContext.getInstance("TLS");
    ctx.init(identity == null ? null : kmf.getKeyManagers(), tmf.getTrustManagers(), null);
    SSLSocket s = (SSLSocket) ctx.getSocketFactory().createSocket();
    // Binding before connecting picks the source address the daemon sees; port 0 lets the system
    // pick the local port.
    s.bind(new InetSocketAddress(InetAddress.getByName(localAddress), 0));
    s.connect(new InetSocketAddress("127.0.0.1", nmPort));
    // A 30-second read timeout makes a silent daemon surface as an exception instead of a hang.
    s.setSoTimeout(30000);
    return s;
  }

  private static BufferedReader send(SSLSocket s, String command) throws IOException {
    // One request: a line "1", the command line, and the same done marker that ends the daemon's
    // reply.
    s.getOutputStream().write(("1\ncommand " + command + "\n__COMMAND_DONE__\n").getBytes());
    s.getOutputStream().flush();
    return new BufferedReader(new InputStreamReader(s.getInputStream()));
  }

  /**
   * Starts a child JVM with this JVM's java.home and class path in root; stdout goes to the out
   * file, or stays a pipe when out is null.
   */
  private static Process java(String[] args, String out) throws IOException {
    List cmd = new ArrayList();
    cmd.add(System.getProperty("java.home") + "/bin/java");
    cmd.add("-cp");
    cmd.add(System.getProperty("java.class.path"));
    cmd.addAll(Arrays.asList(args));
    ProcessBuilder pb = new ProcessBuilder(cmd).directory(root);
    pb.redirectError(new File(root, args[args.length - 1] + ".err"));
    if (out != null) pb.redirectOutput(new File(root, out));
    return pb.start();
  }

  /** A key pair and self-signed certificate made by keytool. */
  private static KeyStore identity(String alias) throws Exception {
    File p12 = new File(root, alias + ".p12");
    // RSA 2048 with CN=localhost, valid 30 days, stored as <alias>.p12.
    Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
      "-alias", alias, "-keyalg", "RSA", "-keysize", "2048", "-dname", "CN=localhost",
      "-validity", "30", "-storetype", "PKCS12", "-keystore", p12.getPath(), "-storepass",
      "changeit").redirectErrorStream(true).start();
    // Draining keytool's output before waitFor keeps it from blocking on a full pipe.
    p.getInputStream().readAllBytes();
    assertEquals(0, p.waitFor());
    KeyStore ks = KeyStore.getInstance("PKCS12");
    ks.load(new FileInputStream(p12), PW);
    return ks;
  }

  private static byte[] encrypt(byte[] pkcs8) throws Exception {
    // Random 8-byte salt and 2048 iterations; c.getParameters() carries both into the
    // EncryptedPrivateKeyInfo, so a reader needs only the passphrase.
    byte[] salt = new byte[8];
    new SecureRandom().nextBytes(salt);
    Cipher c = Cipher.getInstance("PBEWithSHA1AndDESede");
    c.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("PBEWithSHA1AndDESede")
           .generateSecret(new PBEKeySpec("secret".toCharArray())), new PBEParameterSpec(salt, 2048));
    return new EncryptedPrivateKeyInfo(c.getParameters(), c.doFinal(pkcs8)).getEncoded();
  }

  /**
   * Writes a JKS store holding the certificate as one trusted entry under alias "trusted".
   */
  private static void trustStore(String name, Certificate cert) throws Exception {
    KeyStore ks = KeyStore.getInstance("JKS");
    ks.load(null, null);
    ks.setCertificateEntry("trusted", cert);
    java.io.FileOutputStream out = new java.io.FileOutputStream(new File(root, name));
    ks.store(out, PW);
    out.close();
  }

  private static void writePem(String name, String label, byte[] der) throws IOException {
    // The MIME encoder wraps the base64 body into lines of 76 characters.
    write(name, "-----BEGIN " + label + "-----\n" + Base64.getMimeEncoder().encodeToString(der)
          + "\n-----END " + label + "-----\n");
  }

  private static void write(String name, String text) throws IOException {
    Files.write(new File(root, name).toPath(), text.getBytes("UTF-8"));
  }

  /**
   * Returns an empty string for a missing file, so polling can start before the file exists.
   */
  private static String read(String name) throws IOException {
    File f = new File(root, name);
    return f.exists() ? new String(Files.readAllBytes(f.toPath()), "UTF-8") : "";
  }

  /** A free loopback port, never one handed out before in this run. */
  private static int freePort() throws IOException {
    // A port the system hands out twice is drawn again, which keeps nmPort and the ports in
    // config.xml distinct.
    int port;
    do {
      ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
      port = s.getLocalPort();
      s.close();
    } while (!usedPorts.add(Integer.valueOf(port)));
    return port;
  }

  private static final java.util.Set usedPorts = new java.util.HashSet();
}
