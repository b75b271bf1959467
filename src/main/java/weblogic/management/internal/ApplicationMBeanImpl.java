/*
 * Keeps an application's settings as string attributes and its components in a list, and finds its
 * files: getSource picks the ear, or else the first component's archive or directory under the
 * resolved Path, and that choice feeds the internal type, the deployment type, both stream methods
 * and load. Staging decisions combine the application's own StagingMode with the server's, and the
 * servers already staged are kept in one comma-separated attribute. Deployment progress goes out
 * as JMX notifications with an increasing sequence number. getSource and getDeploymentType need at
 * least one component when the application is not an ear, and ConfigFile requires one before it
 * registers an application.
 */
package weblogic.management.internal;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import javax.management.InstanceNotFoundException;
import javax.management.JMException;
import javax.management.ListenerNotFoundException;
import javax.management.MBeanNotificationInfo;
import javax.management.Notification;
import javax.management.NotificationBroadcasterSupport;
import javax.management.NotificationEmitter;
import javax.management.NotificationFilter;
import javax.management.NotificationListener;

import weblogic.management.Admin;
import weblogic.management.ManagementException;
import weblogic.management.configuration.ApplicationMBean;
import weblogic.management.configuration.ComponentMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.configuration.WebAppComponentMBean;

/**
 * An application. Its Path is the directory holding its component archives (or the ear
 * itself), relative to the root directory unless absolute. The admin bean has type
 * "Application"; the server's local copy, made when a component is first targeted at this
 * server, has type "ApplicationConfig".
 */
public class ApplicationMBeanImpl extends ConfigurationMBeanImpl
  implements ApplicationMBean, NotificationEmitter
{
  /**
   * Guarded by its own lock; getComponents hands out an array copy, so callers can iterate while
   * components are being added.
   */
  private final List components = new ArrayList();
  private final NotificationBroadcasterSupport broadcaster = new NotificationBroadcasterSupport();
  /**
   * Notification sequence number, incremented under the object lock in notifyDeployment so each
   * notification gets a distinct value.
   */
  private long sequence;
  /**
   * Set by load to the source path; null until load succeeds.
   */
  private String jarName;

  public ApplicationMBeanImpl(String domain, String name, boolean admin) {
    // The admin flag only picks the type string, which isAdmin reads back later.
    super(name, admin ? "Application" : "ApplicationConfig", domain, null);
  }

  boolean isAdmin() {
    return "Application".equals(getType());
  }

  /**
   * Adds a component; types starting with "WebAppComponent" are web applications, those
   * starting with "ConnectorComponent" resource adapters.
   */
  public ComponentMBeanImpl addComponent(String name, String type, String uri) {
    // A prefix match, so the local copy's types, such as WebAppComponentConfig, still get the
    // specialised class.
    ComponentMBeanImpl c = type.startsWith("WebAppComponent")
      ? new WebAppComponentMBeanImpl(this, name, type, uri)
      : type.startsWith("ConnectorComponent")
      ? new ConnectorComponentMBeanImpl(this, name, type, uri)
      : new ComponentMBeanImpl(this, name, type, uri);
    synchronized (components) {
      components.add(c);
    }
    return c;
  }

  /**
   * Registers the application and its components in the home.
   */
  public void register(MBeanHomeImpl home) throws JMException {
    home.register(this, ApplicationMBean.class);
    ComponentMBean[] comps = getComponents();
    for (int i = 0; i < comps.length; i++) {
      // Web components are registered under the WebAppComponentMBean interface and all others
      // under ComponentMBean.
      home.register(comps[i], comps[i] instanceof WebAppComponentMBean
                    ? WebAppComponentMBean.class : ComponentMBean.class);
    }
  }

  /**
   * Makes this server's local copy (ApplicationConfig) unless there is one.
   */
  void createLocalCopy() {
    MBeanHomeImpl home = (MBeanHomeImpl) Admin.getInstance().getMBeanHome();
    // Locking the home makes the lookup and the registration one step, so two components targeting
    // this server at the same time create only one copy.
    synchronized (home) {
      try {
        // A copy that is found means there is nothing to do; only InstanceNotFoundException falls
        // through to building one.
        home.getConfigurationMBean(getName(), "ApplicationConfig");
        return;
      } catch (InstanceNotFoundException e) {
        // none yet
      }
      ApplicationMBeanImpl copy =
        new ApplicationMBeanImpl(getObjectName().getDomain(), getName(), false);
      copy.getAttributesFrom(this);
      ComponentMBean[] comps = getComponents();
      for (int i = 0; i < comps.length; i++) {
        // Each component keeps its name and URI, but its type gets the Config suffix, e.g.
        // EJBComponent becomes EJBComponentConfig.
        ComponentMBeanImpl c =
          copy.addComponent(comps[i].getName(), comps[i].getType() + "Config", comps[i].getURI());
        for (int j = 0; j < comps[i].getTargets().length; j++) {
          try {
            // The copy's application is not an admin bean, so addTarget here never starts another
            // copy.
            c.addTarget(comps[i].getTargets()[j]);
          } catch (javax.management.InvalidAttributeValueException e) {
            // targets are never null
          }
        }
      }
      try {
        copy.register(home);
      } catch (JMException e) {
        // A failed registration surfaces as an unchecked exception, because callers such as
        // addTarget declare only InvalidAttributeValueException.
        throw new IllegalStateException("Cannot register the local copy of " + getName()
                                        + ": " + e);
      }
    }
  }

  private void getAttributesFrom(ConfigurationMBeanImpl other) {
    java.util.Map m = other.getAttributes();
    for (java.util.Iterator it = m.keySet().iterator(); it.hasNext();) {
      String k = (String) it.next();
      // Copies each attribute by name and depends on the map's values being strings.
      setAttribute(k, (String) m.get(k));
    }
  }

  public int getLoadOrder() {
    // Each getter below passes its own default to the superclass: LoadOrder 100, TwoPhase true,
    // InternalApp false, Deployed true.
    return getInt("LoadOrder", 100);
  }

  public void setLoadOrder(int order) {
    setAttribute("LoadOrder", Integer.toString(order));
  }

  public boolean isTwoPhase() {
    return getBoolean("TwoPhase", true);
  }

  public void setTwoPhase(boolean twoPhase) {
    setAttribute("TwoPhase", String.valueOf(twoPhase));
  }

  public boolean isInternalApp() {
    return getBoolean("InternalApp", false);
  }

  public void setInternalApp(boolean internal) {
    setAttribute("InternalApp", String.valueOf(internal));
  }

  public boolean isDeployed() {
    return getBoolean("Deployed", true);
  }

  public String getStagingMode() {
    return getAttribute("StagingMode");
  }

  public void setStagingMode(String mode) {
    setAttribute("StagingMode", mode);
  }

  public String getPath() {
    return getAttribute("Path");
  }

  public String getFullPath() {
    // A relative Path is resolved against the local server's root directory, e.g. Path apps/shop
    // with root /srv/domain gives /srv/domain/apps/shop.
    return new File(BootStrap.getPathRelativeRootDirectory(getPath())).getAbsolutePath();
  }

  public ComponentMBean[] getComponents() {
    synchronized (components) {
      return (ComponentMBean[]) components.toArray(new ComponentMBean[0]);
    }
  }

  public boolean isEar() {
    String full = getFullPath();
    return full.endsWith(".ear") || new File(full, "META-INF/application.xml").exists();
  }

  /**
   * The ear, or else the first component's archive or directory.
   */
  private File getSource() {
    if (isEar()) return new File(getFullPath());
    // Uses only the first component's URI, taken relative to the full path.
    return new File(getFullPath(), getComponents()[0].getURI());
  }

  public int getInternalType() {
    // Codes traced from the branches: 0 for a packed ear, 2 for an exploded ear, 1 for a packed
    // module, 3 for an exploded module.
    boolean exploded = getSource().isDirectory();
    if (isEar()) return exploded ? 2 : 0;
    return exploded ? 3 : 1;
  }

  public String getDeploymentType() {
    // For a single module the result is the first component's type, e.g. WebAppComponent.
    return isEar() ? "Ear" : getComponents()[0].getType();
  }

  public InputStream findInputStream() throws IOException {
    File source = getSource();
    if (!source.exists()) throw new FileNotFoundException(source.getPath());
    // An archive file is streamed directly; a directory is zipped into memory, so callers always
    // receive archive bytes.
    if (!source.isDirectory()) return new FileInputStream(source);
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    ZipOutputStream out = new ZipOutputStream(bytes);
    addToZip(out, source, "");
    // Closing writes the zip's central directory, which must happen before the bytes are taken.
    out.close();
    return new ByteArrayInputStream(bytes.toByteArray());
  }

  private static void addToZip(ZipOutputStream out, File dir, String prefix)
    throws IOException
  {
    File[] files = dir.listFiles();
    // listFiles returns null when the directory cannot be read, and that becomes an IOException
    // rather than a NullPointerException.
    if (files == null) throw new IOException("Cannot list " + dir);
    for (int i = 0; i < files.length; i++) {
      String name = prefix + files[i].getName();
      if (files[i].isDirectory()) {
        // A directory gets its own entry ending in a slash, and then its contents are added under
        // that prefix, e.g. WEB-INF/ then WEB-INF/web.xml.
        out.putNextEntry(new ZipEntry(name + "/"));
        out.closeEntry();
        addToZip(out, files[i], name + "/");
      } else {
        out.putNextEntry(new ZipEntry(name));
        InputStream in = new FileInputStream(files[i]);
        try {
          byte[] buf = new byte[8192];
          int n;
          while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
        } finally {
          in.close();
        }
        out.closeEntry();
      }
    }
  }

  public InputStream getInputStream(String fileName) throws IOException {
    File source = getSource();
    // In an exploded source the name is a path below the directory; in an archive it is an entry
    // name.
    if (source.isDirectory()) return new FileInputStream(new File(source, fileName));
    ZipFile zip = new ZipFile(source);
    try {
      ZipEntry e = zip.getEntry(fileName);
      if (e == null) throw new FileNotFoundException(fileName + " in " + source);
      // The entry is buffered in full because the zip is closed in finally before the caller reads
      // anything.
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      InputStream in = zip.getInputStream(e);
      byte[] buf = new byte[8192];
      int n;
      while ((n = in.read(buf)) != -1) bytes.write(buf, 0, n);
      return new ByteArrayInputStream(bytes.toByteArray());
    } finally {
      zip.close();
    }
  }

  private Set getStagedTargets() {
    Set s = new LinkedHashSet();
    String v = getAttribute("StagedTargets");
    // Splits on commas, trimming the spaces around them, e.g. " a , b" gives {a, b}; the linked
    // set keeps the order and drops duplicates.
    if (v != null && v.trim().length() > 0) s.addAll(Arrays.asList(v.trim().split("\\s*,\\s*")));
    return s;
  }

  private void setStagedTargets(Set s) {
    StringBuffer sb = new StringBuffer();
    for (java.util.Iterator it = s.iterator(); it.hasNext();) {
      if (sb.length() > 0) sb.append(',');
      sb.append(it.next());
    }
    // An empty set stores null rather than an empty string.
    setAttribute("StagedTargets", sb.length() == 0 ? null : sb.toString());
  }

  /**
   * Synchronized so that this read-modify-write of the attribute cannot interleave with another
   * add or remove.
   */
  public synchronized void addStagedTarget(String server) {
    Set s = getStagedTargets();
    s.add(server);
    setStagedTargets(s);
  }

  public synchronized void removeStagedTarget(String server) {
    Set s = getStagedTargets();
    s.remove(server);
    setStagedTargets(s);
  }

  /**
   * True for "nostage" applications (used where they are) and for servers the application
   * has been staged on.
   */
  public synchronized boolean staged(String server) {
    // nostage counts as staged on every server because its files are used where they are;
    // otherwise the server must appear in StagedTargets.
    return "nostage".equals(lookupStagingMode(server)) || getStagedTargets().contains(server);
  }

  /**
   * True if the server copies the application's files (staging mode "stage").
   */
  public boolean stagingEnabled(String server) {
    return "stage".equals(lookupStagingMode(server));
  }

  /**
   * The application's own staging mode, else the server's.
   */
  public String lookupStagingMode(String server) {
    String mode = getStagingMode();
    if (mode != null) return mode;
    try {
      return ((ServerMBean) Admin.getInstance().getAdminMBeanHome()
              .getAdminMBean(server, "Server")).getStagingMode();
    } catch (InstanceNotFoundException e) {
      // A server that cannot be found falls back to "stage".
      return "stage";
    }
  }

  /**
   * Where the application lives below a staging or active directory: dir/name; a "nostage"
   * application (its own mode, else the local server's) stays at its own path.
   */
  public String resolveStagingPath(String dir) {
    // The mode is looked up for the local server, not for any target.
    if ("nostage".equals(lookupStagingMode(Admin.getInstance().getLocalServer().getName()))) {
      return getFullPath();
    }
    // E.g. dir /stage and application shop give /stage/shop.
    return new File(dir, getName()).getPath();
  }

  public void notifyDeployment(String server, String state, String taskId) {
    Notification n;
    synchronized (this) {
      // The state string becomes the notification type; only the sequence increment needs the
      // lock, and sending happens outside it.
      n = new Notification(state, getObjectName(), ++sequence, System.currentTimeMillis(),
                           getName() + " on " + server + (taskId == null ? "" : ", task " + taskId));
    }
    broadcaster.sendNotification(n);
  }

  /**
   * Checks that the application's files are there.
   */
  public void load(boolean force) throws ManagementException {
    File source = getSource();
    if (!source.exists()) {
      throw new ManagementException("Application " + getName() + " not found at " + source);
    }
    // A missing source throws before jarName changes, so findJarName keeps the previous value.
    jarName = source.getPath();
  }

  public String findJarName() {
    return jarName;
  }

  public void addNotificationListener(NotificationListener l, NotificationFilter f, Object hb) {
    broadcaster.addNotificationListener(l, f, hb);
  }

  public void removeNotificationListener(NotificationListener l)
    throws ListenerNotFoundException
  {
    broadcaster.removeNotificationListener(l);
  }

  public void removeNotificationListener(NotificationListener l, NotificationFilter f, Object hb)
    throws ListenerNotFoundException
  {
    broadcaster.removeNotificationListener(l, f, hb);
  }

  public MBeanNotificationInfo[] getNotificationInfo() {
    // Advertises the state names used as notification types, from preparing through failed.
    return new MBeanNotificationInfo[] {
      new MBeanNotificationInfo(new String[] {
        "weblogic.management.deployment.preparing", "weblogic.management.deployment.prepared",
        "weblogic.management.deployment.activating", "weblogic.management.deployment.activated",
        "weblogic.management.deployment.deactivating",
        "weblogic.management.deployment.deactivated",
        "weblogic.management.deployment.unpreparing",
        "weblogic.management.deployment.unprepared", "weblogic.management.deployment.failed"},
        Notification.class.getName(), "Deployment state of the application on a server")
    };
  }
}
