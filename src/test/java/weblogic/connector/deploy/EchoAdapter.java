/*
 * Produces the parts of the test resource adapter: both descriptors as XML strings, a rar holding
 * them plus echo.jar, and the application component that names the rar. echo.jar is compiled from
 * a source text resource with the system Java compiler the first time it is needed and cached for
 * the rest of the JVM. load parses a descriptor with whichever DDLoader ProcessorFactory picks and
 * attaches it to a component. prepareBehindLicence applies load to both descriptors of a rar and
 * copies the parsed values into the component.
 */
package weblogic.connector.deploy;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.StringReader;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import javax.tools.ToolProvider;

import weblogic.connector.deploy.dd.xml.DDLoader;
import weblogic.management.configuration.ConnectorComponentMBean;
import weblogic.management.internal.ApplicationMBeanImpl;
import weblogic.utils.jars.VirtualJarFile;
import weblogic.xml.process.ProcessorFactory;

/**
 * The test resource adapter (src/test/resources/.../Echo.java.txt, compiled into echo.jar
 * inside each rar, off the test class path) and its descriptors.
 */
public class EchoAdapter {

  private static byte[] echoJar;

  /**
   * The DOCTYPE of the document the loader class reads (its publicId field).
   */
  public static String doctype(Class loader, String root) throws Exception {
    // publicId must be a static field, since it is read with a null target; setAccessible lets a
    // private one be read. The system id is fixed.
    Field f = loader.getDeclaredField("publicId");
    f.setAccessible(true);
    return "<!DOCTYPE " + root + " PUBLIC \"" + f.get(null) + "\" \"x.dtd\">";
  }

  public static String raXml(String txSupport) throws Exception {
    // The transaction support is inserted as given, for example NoTransaction, LocalTransaction or
    // XATransaction. Every class named is nested in echo.Echo. The greeting defaults to Hello
    // here; the server descriptor's mapped value (Hi or Yo in the tests) is the one the
    // connections use.
    return doctype(weblogic.connector.deploy.dd.xml.RarLoader_Connector10.class, "connector")
      + "<connector><display-name>Echo</display-name><vendor-name>test</vendor-name>"
      + "<spec-version>1.0</spec-version><eis-type>echo</eis-type><version>1.0</version>"
      + "<resourceadapter>"
      + "<managedconnectionfactory-class>echo.Echo$MCF</managedconnectionfactory-class>"
      + "<connectionfactory-interface>echo.Echo$CF</connectionfactory-interface>"
      + "<connectionfactory-impl-class>echo.Echo$CF</connectionfactory-impl-class>"
      + "<connection-interface>echo.Echo$Conn</connection-interface>"
      + "<connection-impl-class>echo.Echo$Conn</connection-impl-class>"
      + "<transaction-support>" + txSupport + "</transaction-support>"
      + "<config-property><config-property-name>greeting</config-property-name>"
      + "<config-property-type>java.lang.String</config-property-type>"
      + "<config-property-value>Hello</config-property-value></config-property>"
      + "<reauthentication-support>false</reauthentication-support>"
      + "<security-permission><security-permission-spec>grant {};</security-permission-spec>"
      + "</security-permission></resourceadapter></connector>";
  }

  /**
   * A server descriptor in the form the loader class reads.
   */
  public static String wlRaXml(Class loader, String body) throws Exception {
    // The body is inserted without escaping, so it must already be well-formed XML.
    return doctype(loader, "weblogic-connection-factory-dd")
      + "<weblogic-connection-factory-dd>" + body + "</weblogic-connection-factory-dd>";
  }

  public static String greeting(String greeting) {
    // The value is inserted without escaping.
    return "<map-config-property><map-config-property-name>greeting</map-config-property-name>"
      + "<map-config-property-value>" + greeting + "</map-config-property-value>"
      + "</map-config-property>";
  }

  /**
   * The component name.rar of an application name in dir (null: no path).
   */
  public static ConnectorComponentMBean component(String name, File dir) {
    ApplicationMBeanImpl app = new ApplicationMBeanImpl("testdomain", name, true);
    // With a null dir the Path attribute is never set.
    if (dir != null) app.setAttribute("Path", dir.getAbsolutePath());
    return (ConnectorComponentMBean) app.addComponent(name, "ConnectorComponent", name + ".rar");
  }

  /**
   * Reads the document with the loader ProcessorFactory picks for it into ra.
   */
  public static DDLoader load(ConnectorComponentMBean ra, String xml, boolean weblogicDD)
    throws Exception
  {
    // The processor is chosen from the document's bytes, then reads the document again from the
    // string, so each document is parsed twice.
    DDLoader l = (DDLoader) new ProcessorFactory()
      .getProcessor(new ByteArrayInputStream(xml.getBytes("UTF-8")), null);
    l.setMbean(ra, weblogicDD);
    l.process(new StringReader(xml));
    return l;
  }

  /**
   * What ConnectorDeployer.prepare does behind the licence check for an adapter without
   * ra-link-ref (ConnectorDeployer.java:416-420, 450-451, 495-511).
   */
  public static void prepareBehindLicence(ConnectorComponentMBean ra, VirtualJarFile rar)
    throws Exception
  {
    // The server descriptor is read first, then the standard one, and each loader's results are
    // copied to the component before the next load.
    DDLoader p = load(ra, read(rar, "META-INF/weblogic-ra.xml"), true);
    ra.setMapConfigProperties(p.mapConfigProperties);
    ra.setSecurityPrincipalMaps(p.securityPrincipalMap);
    p = load(ra, read(rar, "META-INF/ra.xml"), false);
    ra.setConfigProperties(p.configProperties);
    ra.setAuthenticationMechanisms(p.authMechanisms);
    ra.setSecurityPermissions(p.securityPermissions);
  }

  private static String read(VirtualJarFile rar, String entry) throws Exception {
    InputStream in = rar.getInputStream(rar.getEntry(entry));
    // Reads the whole entry as UTF-8 text.
    String s = new String(in.readAllBytes(), "UTF-8");
    in.close();
    return s;
  }

  public static File rar(File dir, String name, String raXml, String wlRaXml) throws Exception {
    // An existing rar of the same name is overwritten.
    File rar = new File(dir, name + ".rar");
    JarOutputStream out = new JarOutputStream(new FileOutputStream(rar));
    put(out, "META-INF/ra.xml", raXml.getBytes("UTF-8"));
    put(out, "META-INF/weblogic-ra.xml", wlRaXml.getBytes("UTF-8"));
    put(out, "echo.jar", echoJar());
    // Closing writes the jar's central directory; the rar is unreadable until then.
    out.close();
    return rar;
  }

  private static void put(JarOutputStream out, String name, byte[] b) throws Exception {
    out.putNextEntry(new JarEntry(name));
    out.write(b);
    out.closeEntry();
  }

  /**
   * Synchronized, so callers running at the same time trigger only one compile; the result stays
   * in the static field for the life of the JVM.
   */
  private static synchronized byte[] echoJar() throws Exception {
    if (echoJar != null) return echoJar;
    File dir = Files.createTempDirectory("echo").toFile();
    File src = new File(dir, "Echo.java");
    // Resolved relative to this class's package.
    InputStream in = EchoAdapter.class.getResourceAsStream("Echo.java.txt");
    Files.write(src.toPath(), in.readAllBytes());
    in.close();
    // The compile class path is the jar or directory that the javax.resource.spi classes are
    // loaded from.
    String api = new File(javax.resource.spi.ManagedConnection.class.getProtectionDomain()
                          .getCodeSource().getLocation().toURI()).getPath();
    // run returns 0 on success; null streams mean the compiler uses System.in, System.out and
    // System.err.
    if (ToolProvider.getSystemJavaCompiler().run(null, null, null, "-nowarn", "-cp", api,
                                                   "-d", dir.getPath(), src.getPath()) != 0) {
      throw new IllegalStateException("Echo.java does not compile");
    }
    ByteArrayOutputStream b = new ByteArrayOutputStream();
    JarOutputStream jar = new JarOutputStream(b);
    // The compiled classes land in the echo package directory: Echo and each of its nested
    // classes.
    File[] classes = new File(dir, "echo").listFiles();
    for (int i = 0; i < classes.length; i++) {
      put(jar, "echo/" + classes[i].getName(), Files.readAllBytes(classes[i].toPath()));
    }
    jar.close();
    // Caches the bytes and returns them in one step.
    return echoJar = b.toByteArray();
  }
}
