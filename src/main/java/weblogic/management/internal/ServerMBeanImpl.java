/*
 * Exposes one server's configuration as typed values read from its stored attributes, with a fixed
 * default for each unset one. Name-valued attributes such as Cluster and Machine are turned into
 * beans by looking them up in the shared MBeanHome under the same domain, and null is returned
 * when the lookup fails. The directory getters chain: the active directory falls back to the
 * staging directory, which falls back to a per-server path, and BootStrap resolves each path
 * against the root. updateDeployments deploys on this server the applications that target it and
 * have no container yet, gathers any failures and throws once at the end. The ServerStart and SSL
 * child beans are created lazily and cached.
 */
package weblogic.management.internal;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.management.InstanceNotFoundException;

import weblogic.management.ApplicationContainer;
import weblogic.management.ApplicationContainerFactory;
import weblogic.management.DistributedManagementException;
import weblogic.management.MBeanHome;
import weblogic.management.configuration.ApplicationMBean;
import weblogic.management.configuration.ClusterMBean;
import weblogic.management.configuration.ComponentMBean;
import weblogic.management.configuration.DeploymentMBean;
import weblogic.management.configuration.MigratableTargetMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.configuration.TargetMBean;
import weblogic.management.deploy.DeployerRuntime;
import weblogic.management.deploy.internal.DeployHelper;
import weblogic.management.configuration.MachineMBean;
import weblogic.management.configuration.SSLMBean;
import weblogic.management.configuration.ServerStartMBean;

/**
 * A server of the domain. Its directories default to below its root directory (the working
 * directory unless RootDirectory is set): staging in &lt;name&gt;/stage, active the same.
 */
public class ServerMBeanImpl extends ConfigurationMBeanImpl implements ServerMBean {

  /**
   * Used for every lookup of related beans (cluster, machine, JTA target, applications); domain is
   * passed with each lookup by name.
   */
  private final MBeanHome home;
  private final String domain;

  public ServerMBeanImpl(String domain, String name, MBeanHome home) {
    super(name, "Server", domain, null);
    this.domain = domain;
    this.home = home;
  }

  public ClusterMBean getCluster() {
    // The attribute holds the cluster's name; unset means no cluster, and a name with no
    // registered bean also gives null rather than an exception.
    String c = getAttribute("Cluster");
    if (c == null) return null;
    try {
      return (ClusterMBean) home.getMBean(c, "Cluster", domain);
    } catch (InstanceNotFoundException e) {
      return null;
    }
  }

  public int getListenPort() {
    return getInt("ListenPort", 7001);
  }

  public int getHttpPort() {
    return getInt("HttpPort", 7002);
  }

  public String getRootDirectory() {
    String root = getAttribute("RootDirectory");
    // A relative RootDirectory is made absolute against the working directory, e.g. "servers"
    // under /opt/wl becomes /opt/wl/servers.
    return new File(root == null ? System.getProperty("user.dir") : root).getAbsolutePath();
  }

  public String getStagingDirectoryName() {
    String dir = getAttribute("StagingDirectoryName");
    // For a server named "s1" the default is "s1" + separator + "stage", which is then resolved
    // against the root directory.
    if (dir == null) dir = getName() + File.separator + "stage";
    return BootStrap.getPathRelativeRootDirectory(dir);
  }

  public String getActiveDirectoryName() {
    String dir = getAttribute("ActiveDirectoryName");
    // With no ActiveDirectoryName the active directory equals the staging directory, so the two
    // follow each other until one is set explicitly.
    if (dir == null) return getStagingDirectoryName();
    return BootStrap.getPathRelativeRootDirectory(dir);
  }

  public String getStagingMode() {
    String mode = getAttribute("StagingMode");
    return mode == null ? "stage" : mode;
  }

  public void updateDeployments() throws DistributedManagementException {
    ApplicationContainerFactory factory = DeployerRuntime.getApplicationContainerFactory();
    List failures = new ArrayList();
    // Walks the "ApplicationConfig" beans of the home, while getDeployments walks "Application"
    // beans.
    for (Iterator it = home.getMBeansByType("ApplicationConfig").iterator(); it.hasNext();) {
      ApplicationMBean app = (ApplicationMBean) it.next();
      // Skips two-phase applications, those not marked deployed, those that already have a
      // container and those whose server targets do not include this server's name, so a repeated
      // call deploys nothing twice.
      if (app.isTwoPhase() || !app.isDeployed()
          || factory.hasApplicationContainer(app)
          || !DeployHelper.getAllServerTargets(app).contains(getName())) {
        continue;
      }
      try {
        ApplicationContainer ac =
          factory.getOrCreateApplicationContainer(app, app.getFullPath());
        // prepare must run before activate, and both use the container created for this
        // application and its full path.
        ac.prepare(null, app, null);
        ac.activate(app.getFullPath());
      } catch (Exception e) {
        // Removing the container lets a later call retry this application; the loop then goes on
        // with the next one.
        factory.removeApplicationContainer(app);
        failures.add(app.getName() + ": " + e.getMessage());
      }
    }
    // One exception carries every failure, e.g. "Deployment failed on server s1 for [app1: msg]".
    if (!failures.isEmpty()) {
      throw new DistributedManagementException("Deployment failed on server " + getName()
                                               + " for " + failures);
    }
  }

  public DeploymentMBean[] getDeployments() {
    List result = new ArrayList();
    for (Iterator it = home.getMBeansByType("Application").iterator(); it.hasNext();) {
      ComponentMBean[] comps = ((ApplicationMBean) it.next()).getComponents();
      for (int i = 0; i < comps.length; i++) {
        TargetMBean[] targets = comps[i].getTargets();
        for (int j = 0; j < targets.length; j++) {
          // Compares by identity with this object and adds once per matching target, so a
          // component that lists this server twice appears twice.
          if (targets[j] == this) result.add(comps[i]);
        }
      }
    }
    return (DeploymentMBean[]) result.toArray(new DeploymentMBean[0]);
  }

  public void setListenPort(int port) {
    setAttribute("ListenPort", Integer.toString(port));
  }

  /**
   * The target of this server's transaction recovery service (type JTAMigratableTarget,
   * registered with the server's name at start), or null.
   */
  public MigratableTargetMBean getJTAMigratableTarget() {
    try {
      return (MigratableTargetMBean) home.getMBean(getName(), "JTAMigratableTarget", domain);
    } catch (InstanceNotFoundException e) {
      return null;
    }
  }

  /**
   * Created on first use by getServerStart and getSSL under this object's lock, then reused.
   */
  private ServerStartMBeanImpl serverStart;
  private SSLMBeanImpl ssl;

  public MachineMBean getMachine() {
    String m = getAttribute("Machine");
    if (m == null) return null;
    try {
      return (MachineMBean) home.getMBean(m, "Machine", domain);
    } catch (InstanceNotFoundException e) {
      return null;
    }
  }

  /**
   * The ServerStart settings; attributes set by the ServerStart element.
   */
  public synchronized ServerStartMBean getServerStart() {
    // Being synchronized, the method creates at most one instance even when called from several
    // threads.
    if (serverStart == null) serverStart = new ServerStartMBeanImpl(domain, getName());
    return serverStart;
  }

  /**
   * The SSL settings; attributes set by the SSL element.
   */
  public synchronized SSLMBean getSSL() {
    if (ssl == null) ssl = new SSLMBeanImpl(domain, getName());
    return ssl;
  }

  public String getListenAddress() {
    return getAttribute("ListenAddress");
  }

  public boolean isListenPortEnabled() {
    return getBoolean("ListenPortEnabled", true);
  }

  public boolean isAdministrationPortEnabled() {
    return getBoolean("AdministrationPortEnabled", false);
  }

  public int getAdministrationPortAfterOverride() {
    return getInt("AdministrationPort", 9002);
  }

  public boolean getHostsMigratableServices() {
    return getBoolean("HostsMigratableServices", true);
  }

  public boolean getAutoKillIfFailed() {
    return getBoolean("AutoKillIfFailed", false);
  }

  public boolean getAutoRestart() {
    return getBoolean("AutoRestart", true);
  }

  public int getRestartMax() {
    return getInt("RestartMax", 2);
  }

  public int getRestartIntervalSeconds() {
    return getInt("RestartIntervalSeconds", 3600);
  }

  public int getRestartDelaySeconds() {
    return getInt("RestartDelaySeconds", 0);
  }

  public int getHealthCheckStartDelaySeconds() {
    return getInt("HealthCheckStartDelaySeconds", 120);
  }

  public int getHealthCheckIntervalSeconds() {
    return getInt("HealthCheckIntervalSeconds", 180);
  }

  public int getHealthCheckTimeoutSeconds() {
    return getInt("HealthCheckTimeoutSeconds", 60);
  }
}
