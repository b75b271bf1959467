package weblogic.management.deploy.slave;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.management.InstanceNotFoundException;
import javax.management.InvalidAttributeValueException;
import javax.management.MBeanException;

import weblogic.Home;
import weblogic.drs.DataIdentifier;
import weblogic.drs.NotificationException;
import weblogic.drs.RegisterException;
import weblogic.drs.Slave;
import weblogic.drs.SlaveCoordinator;
import weblogic.drs.UpdateNotFoundException;
import weblogic.drs.Version;
import weblogic.drs.internal.DataReplicationService;
import weblogic.logging.Loggable;
import weblogic.management.Admin;
import weblogic.management.ApplicationContainer;
import weblogic.management.ApplicationContainerFactory;
import weblogic.management.ApplicationException;
import weblogic.management.DeploymentException;
import weblogic.management.DistributedManagementException;
import weblogic.management.MBeanHome;
import weblogic.management.ManagementException;
import weblogic.management.configuration.ApplicationMBean;
import weblogic.management.configuration.ClusterMBean;
import weblogic.management.configuration.ComponentMBean;
import weblogic.management.configuration.DeploymentMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.configuration.TargetMBean;
import weblogic.management.configuration.VirtualHostMBean;
import weblogic.management.configuration.WebServerMBean;
import weblogic.management.deploy.DeployerRuntime;
import weblogic.management.deploy.DeploymentData;
import weblogic.management.deploy.OamDelta;
import weblogic.management.deploy.OamVersion;
import weblogic.management.deploy.internal.DeployHelper;
import weblogic.management.deploy.internal.SlaveDeployerLogger;
import weblogic.management.internal.BootStrap;
import weblogic.management.internal.ManagementLogger;
import weblogic.management.runtime.DeployerRuntimeMBean;
import weblogic.management.runtime.DeploymentTaskRuntimeMBean;
import weblogic.utils.Debug;
import weblogic.utils.DebugCategory;
import weblogic.utils.FileUtils;
import weblogic.utils.NestedException;
import weblogic.utils.jars.JarUtils;

/*
 * The slave deployer receives application updates from the admin server
 * through data replication and directs the application containers to
 * prepare, activate and deactivate the applications on this server.
 */
public class SlaveDeployer implements Slave
{
  /**
   * Subdirectory name joined under the server-named directory by getInternalStagingDirName; the
   * internal war files are copied there and the internal applications are staged and activated
   * from there.
   */
  private final static String INTERNAL_APPS_DIR = ".internal";

  /**
   * Created on the first getSlaveDeployer call and returned by every later call.
   */
  private static SlaveDeployer singleton = null;

  /**
   * Assigned only in initialize, from DeployerRuntime. Every container lookup in prepare, commit,
   * cancel and activation goes through it, so none of those paths can run before initialize.
   */
  private ApplicationContainerFactory factory;

  /**
   * Identifier for the "Applications" data set; in this class it is used only to unregister from
   * the coordinator at shutdown.
   */
  private DataIdentifier dataIdentifier;

  private SlaveDeployerLogger logger;

  /**
   * Cached once at construction. clusterName stays null for an unclustered server, and that null
   * is what inCluster and the cluster lookups in getCompsFromTask and getTargetVirtualHost test.
   */
  private ServerMBean server;
  private String serverName;
  private ClusterMBean cluster;
  private String clusterName;

  /**
   * mbeanHome supplies this server's "ApplicationConfig" beans, while adminMBeanHome supplies the
   * admin-side "Application", "Server" and "VirtualHost" beans; most paths look up the same
   * application name in both.
   */
  private MBeanHome mbeanHome;
  private MBeanHome adminMBeanHome;

  private static final DebugCategory debugging =
      Debug.getCategory("weblogic.slaveDeployer");

  /**
   * Starts false. resume sets it, and suspend and prepareSuspend clear it. While it is false, an
   * auto-committed prepare records a delayed task instead of activating, and commitUpdate copies
   * files but leaves the container unactivated.
   */
  private Semaphore performingActivations;

  /**
   * Data replication service that receives registration and every prepare or commit success and
   * failure notification for a version.
   */
  private SlaveCoordinator slaveCoordinator;

  /**
   * Holds, per version, the deployment task, its state (prepared, cancelled, failed, complete) and
   * the stream being staged. cancelUpdate and the staging code both consult it, which is how a
   * cancel arriving during staging is detected.
   */
  private VersionTracker versionTracker;

  // this semaphore is for the application specific update events that a
  // slave deployer gets after it registers
  private Semaphore initialDeploymentComplete;
  /**
   * initialDeploymentStarted is set by the first prepareUpdate and ends initialize's first wait.
   * processingInitialUpdates is true while prepareUpdate runs, and initialize keeps waiting on
   * initialDeploymentComplete for as long as it stays true.
   */
  private Semaphore initialDeploymentStarted;
  private boolean processingInitialUpdates = false;

  /**
   * Timeouts passed to Semaphore.waitFor in initialize: the short one bounds the wait for the
   * first update to begin, and the long one is the length of each repeated wait while updates are
   * still being processed.
   */
  private static final long STARTED_PREPARE_TIMEOUT = 2000;
  private static final long COMPLETE_PREPARE_TIMEOUT = 120000;

  /**
   * Set by prepare failures during startup and by failed deltas in prepareUpdate, and cleared at
   * the start of initialize; failForErrorsInCluster reads it to abort startup on a clustered
   * server.
   */
  private boolean initError;

  /**
   * Orders ApplicationMBeans by ascending load order. For example, load orders 5 and 0 sort the 0
   * bean first, and equal orders compare as 0, so the stable Collections.sort keeps their set
   * iteration order. Internal apps get load order 0 in createAndDeployGlobalWebApp, so they sort
   * ahead of any app with a larger order. It casts both arguments and only accepts
   * ApplicationMBeans.
   */
  public static Comparator loadComparator = new Comparator() {
    public int compare(Object o1, Object o2) {
      int order = 0;
      int loadOrder1 = ((ApplicationMBean) o1).getLoadOrder();
      int loadOrder2 = ((ApplicationMBean) o2).getLoadOrder();
      if (loadOrder1 < loadOrder2) {
        order = -1;
      }
      if (loadOrder2 < loadOrder1) {
        order = 1;
      }
      if (debugging.isEnabled()) {
        if (order == -1) {
          Debug.say(((ApplicationMBean)o1).getName()+" before "+((ApplicationMBean)o2).getName());
        }
        if (order == 1) {
          Debug.say(((ApplicationMBean)o1).getName()+" after "+((ApplicationMBean)o2).getName());
        }
      }
      return order;
    }
  };

  /**
   * Application name mapped to task id, filled by addDelayedTask when an auto-committed prepare
   * could not activate because activations were off; setActivationStateForAllApplications reads it
   * through getDelayedTask to finish those tasks.
   */
  private HashMap delayedTasks = new HashMap();

  /**
   * Deployer runtime fetched lazily by getDelayedTask and kept once it is non-null.
   */
  private DeployerRuntimeMBean deployer = null;

  /**
   * Reads the local server, its cluster and both MBean homes from Admin, so the first
   * getSlaveDeployer call needs Admin to be set up. All three semaphores start false, and the
   * factory is left unset until initialize.
   */
  private SlaveDeployer() {
    if(debugging.isEnabled()) Debug.say(" Constructing ");

    dataIdentifier = DataIdentifier.getDataIdentifier("Applications");

    logger = new SlaveDeployerLogger();

    server = Admin.getInstance().getLocalServer();
    serverName = server.getName();
    cluster = server.getCluster();
    if (cluster != null) {
      clusterName = cluster.getName();
    }
    else {
      clusterName = null;
    }

    adminMBeanHome = Admin.getInstance().getAdminMBeanHome();
    mbeanHome = Admin.getInstance().getMBeanHome();

    versionTracker = new VersionTracker();

    slaveCoordinator = DataReplicationService.getDataReplicationService();

    initialDeploymentStarted = new Semaphore(false);

    initialDeploymentComplete = new Semaphore(false);

    performingActivations = new Semaphore(false);

    if(debugging.isEnabled()) Debug.say(" Constructed ");
  }

  /**
   * Copies the whole staged tree or file to the active location. File.equals compares abstract
   * paths, so the copy is skipped only when both strings name the same path, as happens for
   * internal apps, whose staging and active paths resolve to the same directory.
   */
  private void activateAllApplicationData(ApplicationMBean ambean,
                                          String stagingPath,
                                          String activePath)
      throws IOException
  {
    File stagedFile = new File(stagingPath);
    File activeFile = new File(activePath);

    if (debugging.isEnabled()) {
      Debug.say("Using "+stagedFile.getPath()+" as staging path");
      Debug.say("Using "+activeFile.getPath()+" as active path");
    }

    if (stagedFile.equals(activeFile)) return;

    // activate all application files
    if (debugging.isEnabled()) {
      Debug.say(" activating application - " + stagedFile + " to " + activeFile);
    }

    FileUtils.copyFileOrDirectory(stagedFile, activeFile);
  }

  /**
   * Copies only the changed files from staging to active when it can. For a non-ear application
   * both roots are extended by the first component URI. For example, staging "/s/app", URI "web"
   * and files {"WEB-INF/web.xml"} copy /s/app/web/WEB-INF/web.xml to the same relative spot under
   * the active root.
   */
  private void activatePartialApplicationData(ApplicationMBean ambean,
                                              DeploymentData depData,
                                              String stagingPath,
                                              String activePath)
      throws IOException, DeploymentException
  {
    String stagingDir, activeDir;
    // Ears are staged directly at the application path, and other types one level below it in the
    // component URI directory, matching where stageApplicationFromData writes them.
    if (!ambean.isEar()) {
      // if there are multiple dirs then what?
      stagingDir = stagingPath + File.separator + getComponentURI(ambean);
      activeDir = activePath + File.separator + getComponentURI(ambean);
    } else {
      stagingDir = stagingPath;
      activeDir = activePath;
    }

    if (debugging.isEnabled()) {
      Debug.say("Using "+stagingDir+" as staging path");
      Debug.say("Using "+activeDir+" as active path");
    }

    if (stagingDir.equals(activeDir)) return;

    // An archived application, a missing delta file list or an empty one falls back to copying the
    // whole staged application, because single entries cannot be copied out of an archive.
    String files[] = depData.getFiles();

    // activate all application files
    if (!isExploded(ambean) || files == null || files.length <= 0) {
      activateAllApplicationData(ambean, stagingDir, activeDir);
    } else {
      // Both roots are validated before any copy, so no listed name can read from outside the
      // staging directory or write outside the active directory.
      checkStagedFileNames(ambean, stagingDir, files);
      checkStagedFileNames(ambean, activeDir, files);
      for (int i=0; i<files.length; i++) {
        String f = files[i];
        File stagedFile = new File(stagingDir + File.separator + f);
        File activeFile = new File(activeDir + File.separator + f);

        if (debugging.isEnabled()) {
          Debug.say(" activating application file - " + stagedFile + " to " + activeFile);
        }

        FileUtils.copyFileOrDirectory(stagedFile, activeFile);
      }
    }
  }

  /**
   * Rejects any listed name whose canonical path leaves dir. Each name is resolved against dir and
   * canonicalized, and it must equal the canonical dir itself or start with it plus a separator.
   * For example, with base "/s/app", the name "../other/x" becomes "/s/other/x" and fails, which
   * logs a staging failure and throws DeploymentException.
   */
  private void checkStagedFileNames(ApplicationMBean ambean, String dir, String[] files)
      throws IOException, DeploymentException
  {
    String base = new File(dir).getCanonicalPath();
    // The trailing separator keeps a sibling such as "/s/app2" from passing as a child of
    // "/s/app"; a base that already ends in a separator, like a filesystem root, is used as it is.
    String prefix = base.endsWith(File.separator) ? base : base + File.separator;
    for (int i = 0; i < files.length; i++) {
      String p = new File(dir, files[i]).getCanonicalPath();
      if (!p.equals(base) && !p.startsWith(prefix)) {
        Loggable l = SlaveDeployerLogger
                       .logApplicationStagingFailedLoggable(files[i], ambean.getName());
        l.log();
        throw new DeploymentException(l.getMessage());
      }
    }
  }

  /**
   * A second delayed task for the same application name replaces the first, because the map is
   * keyed by name.
   */
  private void addDelayedTask(String absName, String taskId) {
    delayedTasks.put(absName, taskId);
    if (debugging.isEnabled()) {
      Debug.say("Adding delayed task. App: "+absName+", task: "+taskId);
    }
  }

  /**
   * Cancels every version from startVersion through vers inclusive; for example, start 4 and end 6
   * checks versions 4, 5 and 6, and a start above the end does nothing. A single OamVersion is
   * reused by setting each number into it. Versions without a recorded task are skipped.
   */
  public void cancelUpdate(Version vers, Version startVersion) {
    if (debugging.isEnabled()) {
      Debug.say(" cancelUpdate started");
    }

    OamVersion startingVersion = (OamVersion) startVersion;
    OamVersion endingVersion = (OamVersion) vers;
    OamVersion v = new OamVersion();

    int startingVersionID = startingVersion.getVersionNumber();
    int endingVersionID = endingVersion.getVersionNumber();

    if (debugging.isEnabled()) {
      Debug.say("Cancelling versions "+startingVersionID+" thru "+endingVersionID);
    }

    for (int i = startingVersionID; i <= endingVersionID; i++) {
      // see if we have a task for the specified version
      v.setVersionNumber(i);
      DeploymentTaskRuntimeMBean pendingTask =
          versionTracker.getTaskForVersion(v);
      if (pendingTask != null) {
        if (debugging.isEnabled()) {
          Debug.say("Cancelling task: "+pendingTask.getDescription());
        }
        // if currently in progress of preparing...
        if (versionTracker.cancelIfStaging(v) == VersionTracker.STATE_PREPARED) {
          ApplicationMBean pendingMBean =
              pendingTask.getDeploymentObject();
          try {
            ApplicationMBean ambean = localizeMBean(pendingMBean);
            ApplicationContainer ac =
              factory.getApplicationContainer(ambean);
            ac.rollback();
            factory.removeApplicationContainer(ambean);

            // undo staged files...
            revertApplicationData(ambean, pendingTask.getDeploymentData());

            SlaveDeployerLogger.logCancelUpdateSucceededLoggable(
                Integer.toString(pendingTask.getTask()),
                ambean.getName()).log();
          } catch (Throwable t) {
            Exception e = convertThrowable(t);
            SlaveDeployerLogger.logCancelUpdateFailedLoggable(
                Integer.toString(pendingTask.getTask()),
                pendingMBean.getName(), e).log();
          }
        }
        // Set even when the rollback above failed, so prepareUpdate will skip any later delta for
        // this version; the task then gets status 2 for this server.
        versionTracker.setState(v, VersionTracker.STATE_CANCELLED);
        pendingTask.updateTargetStatus(
            this.serverName, 2, null);
      }
    }
    if (debugging.isEnabled()) {
      Debug.say(" cancelUpdate completed");
    }
  }

  /**
   * Finishes a version prepared earlier by processPrepareTask, looking up the task that
   * processPrepareTask recorded for it. Task code 1 copies the changed files to the active path
   * and may activate them, while codes 3, 4 and 5 go through processRemoveOrDeactivate. Failures
   * are collected in ex and reported once at the end.
   */
  public void commitUpdate(Version version) {
    if (debugging.isEnabled()) {
      Debug.say(" commitUpdate started");
    }

    Exception ex = null;
    DeploymentTaskRuntimeMBean task = versionTracker.getTaskForVersion((OamVersion) version);
    // No recorded task means nothing was prepared for this version, so a commit failure is
    // reported to the coordinator and the version is marked failed.
    if (task == null) {
      Loggable l = SlaveDeployerLogger.logCommitUpdateMissingTaskLoggable(version
          .toString());
      l.log();
      DeploymentException de = new DeploymentException(l.getMessage());
      try {
        slaveCoordinator.notifyCommitFailure(version, this, de);
        versionTracker.setState((OamVersion) version, VersionTracker.STATE_FAILED);
      } catch (NotificationException ne) {
        SlaveDeployerLogger.logFailedToNotifyOfFailureLoggable(ne).log();
      }
      return;
    }
    ApplicationMBean ambean = null;
    try {
      ApplicationMBean mbean = task.getDeploymentObject();
      ambean = localizeMBean(mbean);

      if (debugging.isEnabled()) {
        Debug.say(" Committing update to application: "
            + ambean.getObjectName() + " to version: " + version);
      }

      switch (task.getTask()) {

      case 1: {
        // XXX: check the virtual host also
        if (targeted(mbean)) {
          // The task's admin bean is used for the targeting check and the local copy for the
          // container and the paths, because localizeMBean returns this server's own
          // ApplicationConfig.
          ApplicationContainer ac =
            factory.getApplicationContainer(ambean);
          DeploymentData delta = task.getDeploymentData();
          String stagedPath = resolveStagingPath(ambean, false);
          String activePath = resolveStagingPath(ambean, true);
          // Files are copied even when activation is skipped below, so a later activation reads
          // the updated active tree.
          activatePartialApplicationData(ambean, delta, stagedPath, activePath);
          // When activations are off, or the app is not deployed, the container is not activated
          // here; on resume, setActivationStateForAllApplications activates deployed, targeted and
          // staged two-phase apps from the staged root.
          if (performingActivations.getValue() && ambean.isDeployed()) {
            ambean.notifyDeployment(serverName,
                         "weblogic.management.deployment.activating",
                         task.getId());
            ComponentMBean[] comps = null;
            if (delta != null) {
              comps = getCompsFromTask(delta, ambean);
            }
            // A null component list means getCompsFromTask found no delta or no targets, so the
            // whole application is activated.
            if (comps == null) {
              ac.activate(activePath);
            } else {
              ac.activate(activePath, comps);
            }
            ambean.notifyDeployment(serverName,
                         "weblogic.management.deployment.activated",
                         task.getId());
          }
        }
        else if(debugging.isEnabled())
          Debug.say("server not targeted");
        // A server that is not targeted still reports success, so the coordinator's commit
        // completes for it.
        slaveCoordinator.notifyCommitSuccess(version, this);
        versionTracker.setState((OamVersion) version, VersionTracker.STATE_COMPLETE);
        task.updateTargetStatus(this.serverName, 3, null);
        break;
      }

      // Deactivation, removal and unprepare are all handled by processRemoveOrDeactivate, which
      // reads the exact task code itself.
      case 3:
      case 4:
      case 5: {
        processRemoveOrDeactivate(mbean, ambean, task);
        slaveCoordinator.notifyCommitSuccess(version, this);
        versionTracker.setState((OamVersion) version, VersionTracker.STATE_COMPLETE);
        break;
      }
      }
    } catch (InstanceNotFoundException infex) {
      // A missing bean is treated as nothing to do on this server: the task gets status 2 with the
      // logged message, but ex stays null, so the version follows the non-failure path below.
      Loggable l = SlaveDeployerLogger.logNothingToDoLoggable(
                        task.getDeploymentObject().getName(), serverName);
      l.log();
      if (debugging.isEnabled()) Debug.say(l.getMessage());
      if (task != null) {
        ManagementException me = new ManagementException(l.getMessage());
        task.updateTargetStatus(serverName, 2, me);
      }
    } catch (ApplicationException aex) {
      ex = aex;
    } catch (IllegalStateException ise) {
      ex = ise;
    } catch (DeploymentException dex) {
      ex = dex;
    } catch (NotificationException nex) {
      ex = nex;
    } catch (IOException ioex) {
      // The IOException is replaced by a plain Exception carrying the logged message, which is
      // what the task status and the coordinator receive.
      Loggable l = SlaveDeployerLogger.logCommitUpdateFailedLoggable(
          Integer.toString(task.getTask()), ambean.getName());
      l.log();
      ex = new Exception(l.getMessage());
    } catch (Throwable t) {
      // Errors and other non-exception throwables are wrapped, so the failure path below only ever
      // handles an Exception.
      ex = convertThrowable(t);
    }
    // ambean can still be null here when localizeMBean failed, which is why the null-safe
    // notifyDeployment helper is used. The task, the tracker and the coordinator are each told of
    // the failure in turn.
    if (ex != null) {
      String taskId = null;
      if (task != null) {
        taskId = task.getId();
      }
      notifyDeployment(ambean, serverName, "weblogic.management.deployment.failed", taskId);
      if (task != null) {
        task.updateTargetStatus(serverName, 2, ex);
      }

      try {
        versionTracker.setState((OamVersion) version, VersionTracker.STATE_FAILED);
        slaveCoordinator.notifyCommitFailure(version, this, ex);
      } catch (NotificationException e) {
        SlaveDeployerLogger.logFailedToNotifyOfFailureLoggable(e).log();
      }
    } else {
      versionTracker.setState((OamVersion) version, VersionTracker.STATE_COMPLETE);
    }

    if (debugging.isEnabled()) {
      Debug.say(" commitUpdate completed");
    }
  }

  /**
   * Returns an Exception unchanged. Any other Throwable is wrapped in a ManagementException whose
   * message comes from logUnexpectedThrowable, with the original kept as its cause.
   */
  private Exception convertThrowable(Throwable t) {
    Exception e;
    if (t instanceof Exception) {
      e = (Exception)t;
    } else {
      String msg = SlaveDeployerLogger.logUnexpectedThrowable();
      e = new ManagementException(msg, t);
    }
    return e;
  }

  /**
   * Without a path, the war is expected in the internal staging directory as appName plus ".war",
   * where stageGlobalWarFile and stageUDDIWarFile put it.
   */
  private void createAndDeployGlobalWebApp(String appName, boolean isAdminApp)
      throws DeploymentException
  {
    createAndDeployGlobalWebApp(appName, isAdminApp, null);
  }

  /**
   * Reuses the domain's admin Application bean for appName if one exists, or else has the factory
   * create one from the war file. It then marks it two-phase, internal, not persisted, nostage and
   * load order 0, and targets every component to this server. Preparing and activating happen
   * later in initialize, through the general passes that select beans by these flags.
   */
  private void createAndDeployGlobalWebApp(String appName, boolean isAdminApp, String path)
      throws DeploymentException
  {
    Exception ex = null;

    // Admin-only applications are silently skipped on a managed server.
    if (isAdminApp && !Admin.getInstance().isAdminServer()) {
      return;
    }

    try {
      ApplicationMBean ambean;
      // A missing bean is not an error here; it only means the bean must be created from the war.
      try {
        ambean = (ApplicationMBean)adminMBeanHome.getMBean(appName, "Application",
                                                           Admin.getInstance().getDomainName());
      }
      catch (InstanceNotFoundException infex) {
        if (debugging.isEnabled()) Debug.say("Creating mbeans for " + appName);
        ambean = null;
      }
      if (ambean == null) {
        File absApp = null;
        if (path == null) {
          absApp = new File(getInternalStagingDirName(), appName+".war");
        } else {
          absApp = new File(path);
        }
        ambean = factory.initializeDeployment(absApp, appName);
      }
      // The two-phase and internal flags are what setActivationStateForAllApplications filters on,
      // and load order 0 makes these apps sort first in loadComparator.
      ambean.setTwoPhase(true);
      ambean.setInternalApp(true);
      ambean.setPersistenceEnabled(false);
      if (!"nostage".equals(ambean.getStagingMode())) {
        ambean.setStagingMode("nostage");
      }
      ambean.setLoadOrder(0);

      if (debugging.isEnabled()) {
        Debug.say("Using app mbean: "+ambean.getObjectName()+", with path: "+ambean.getPath());
      }

      // The only target is the admin-side bean of this server's own name, so each internal app
      // component is targeted to the server it is loaded on.
      TargetMBean[] targets =
          new TargetMBean[]{
            (TargetMBean)adminMBeanHome.getAdminMBean(Admin.getInstance().getServerName(),
                                                      "Server")
          };

      // Components are marked not persisted before being targeted, in line with the application
      // bean itself.
      ComponentMBean[] comps = ambean.getComponents();
      for (int i = 0; i < comps.length; i++) {
        comps[i].setPersistenceEnabled(false);
        comps[i].addTarget(targets[0]);
        if (debugging.isEnabled()) {
          Debug.say("Added "+targets[0].getName()+" to component: "+comps[i].getObjectName());
        }
      }
    }
    catch (InstanceNotFoundException infe) { ex = infe; }
    catch (IOException ioe) { ex = ioe; }
    catch (ApplicationException ae) { ex = ae; }
    catch (Exception e)     { ex = getBaseException(e); }

    // Every caught failure is logged and rethrown as one DeploymentException carrying the logged
    // message.
    if (ex != null) {
      Loggable l = SlaveDeployerLogger.logUnableToDeployInternalAppLoggable(ex);
      l.log();
      throw new DeploymentException(l.getMessage());
    }
  }

  /**
   * Each name is resolved under dir: directories are removed recursively and plain files deleted.
   * The only caller validates the names with checkStagedFileNames first.
   */
  private void deleteStagedFiles(String dir, String[] fn) {
    for (int i=0;i<fn.length;i++) {
      File f = new File(dir, fn[i]);
      if (debugging.isEnabled()) Debug.say("Deleting: " + f);
      if (f.isDirectory()) FileUtils.rmdir(f);
      else f.delete();
    }
  }

  /**
   * Copies the named war from the classpath and creates its beans only when the resource was
   * found. IO and security failures become a DeploymentException that is thrown only when fail is
   * true; loadInternalApplications passes false each time, so there they are only logged. A
   * DeploymentException from createAndDeployGlobalWebApp is not caught here and propagates
   * whatever fail is.
   */
  private void deployInternalApp(String appName, boolean isAdminApp, boolean fail)
      throws DeploymentException
  {
    DeploymentException ex = null;

    if (debugging.isEnabled()) Debug.say("deploying " + appName);
    try {
      if (stageGlobalWarFile(appName + ".war")) {
        createAndDeployGlobalWebApp(appName, isAdminApp);
      }
    }
    catch (IOException ioe) {
      Loggable l = ManagementLogger.logDeployFailedForInternalAppLoggable(appName, ioe);
      l.log();
      ex = new DeploymentException(l.getMessage());
    }
    catch (SecurityException se) {
      Loggable l = ManagementLogger.logDeployFailedForInternalAppLoggable(appName, se);
      l.log();
      ex = new DeploymentException(l.getMessage());
    }

    if (fail && ex != null) throw ex;
  }

  /**
   * Like deployInternalApp, but the war comes from the lib directory and every other exception,
   * including a DeploymentException from bean creation, is unwrapped and only logged. Only IO and
   * security failures can be thrown, and only when fail is true.
   */
  private void deployInternalUDDIApp(String appName, boolean fail)
  throws DeploymentException
  {
    DeploymentException depex = null;
    Exception otherex = null;

    if (debugging.isEnabled()) Debug.say("deploying " + appName);
    try {
      if (stageUDDIWarFile(appName + ".war")) {
        createAndDeployGlobalWebApp(appName, false);
      }
    }
    catch (IOException ioe) {
      Loggable l = ManagementLogger.logDeployFailedForInternalAppLoggable(appName, ioe);
      l.log();
      depex = new DeploymentException(l.getMessage());
    }
    catch (SecurityException se) {
      Loggable l = ManagementLogger.logDeployFailedForInternalAppLoggable(appName, se);
      l.log();
      depex = new DeploymentException(l.getMessage());
    }
    catch (Exception e) {
      otherex = getBaseException(e);
    }

    if (otherex != null) {
      Loggable l = ManagementLogger.logDeployFailedForInternalAppLoggable(appName, otherex);
      l.log();
    }

    if (fail && depex != null) throw depex;
  }

  /**
   * A clustered server with startup errors refuses to start; an unclustered one continues and
   * initialize only notes the failures in the debug log.
   */
  private void failForErrorsInCluster() throws DeploymentException {
    if (getInitErrors() && inCluster()) {
      Loggable l = SlaveDeployerLogger.logStartupFailedLoggable(serverName, clusterName);
      l.log();
      throw new DeploymentException(l.getMessage());
    }
  }

  private String getActiveDirName() {
    return server.getActiveDirectoryName();
  }

  /**
   * Last element of the application's full path; for example "/apps/shop.ear" gives "shop.ear".
   */
  private static String getApplicationFileName(ApplicationMBean applicationMBean) {
    String applicationFullPath = applicationMBean.getFullPath();
    if (debugging.isEnabled())
      Debug.say("applicationFullPath = "  + applicationFullPath);
    return new File(applicationFullPath).getName();
  }

  /**
   * Get an input stream to a file for this application
   * @param fileName the file in the application to look for, or null for the whole application
   * @return InputStream to the application file
   */
  private InputStream getApplicationInputStream(ApplicationMBean ambean,
                                                String fileName)
          throws DeploymentException
  {
    // A null fileName asks the bean for the whole application; an IOException is logged as a
    // staging failure and rethrown as a DeploymentException, with a null file name in the log for
    // the whole-application case.
    try {
      if (fileName == null) return ambean.findInputStream();
      else return ambean.getInputStream(fileName);
    } catch (IOException ioe) {
      if(debugging.isEnabled()) ioe.printStackTrace();
      Loggable l = SlaveDeployerLogger
                     .logApplicationStagingFailedLoggable(
                         fileName, ambean.getName());
      l.log();
      throw new DeploymentException(l.getMessage());
    }
  }

  /**
   * Given an exception, recursively descends to find the base exception
   * @return Exception the base exception
   */
  private Exception getBaseException(Exception ex) {
    // Unwraps NestedException and MBeanException layers until neither is left. For example, an
    // MBeanException wrapping a NestedException wrapping an IOException returns the IOException; a
    // null nested exception fails both instanceof tests and is returned as null.
    if (ex instanceof NestedException) {
      ex = getBaseException((Exception)((NestedException)ex).getNestedException());
    }
    else if (ex instanceof MBeanException) {
      ex = getBaseException(((MBeanException)ex).getTargetException());
    }
    return ex;
  }

  /**
   * Returns the first component whose name equals uri, or null if none matches, so arrays built
   * from it can hold null entries.
   */
  private ComponentMBean getComp(ApplicationMBean ambean, String uri) {
    ComponentMBean comp = null;
    ComponentMBean[] comps = ambean.getComponents();
    for (int j=0; j<comps.length; j++) {
      if (comps[j].getName().equals(uri)) {
        comp = comps[j];
        break;
      }
    }
    return comp;
  }

  /**
   * Duplicate components, by equals, collapse to one entry in the HashSet.
   */
  private Set getCompSet(ComponentMBean[] comps) {
    Set compSet = new HashSet();
    for (int i=0; i<comps.length; i++) {
      compSet.add(comps[i]);
    }
    return compSet;
  }

  /**
   * Needs at least one component; an empty component array throws ArrayIndexOutOfBoundsException.
   */
  String getComponentURI(ApplicationMBean ambean) {
    // XXX: use the correct deployment script name and not the first comp.
    return ambean.getComponents()[0].getURI();
  }

  /**
   * Chooses which components a task applies to on this server. It returns null only when there is
   * no delta or the delta has no targets, and callers read null as the whole application.
   * Otherwise it looks up modules for the server name, then the cluster name, then a virtual host
   * that lists the server or cluster, and it falls back to every component when none of these has
   * modules.
   */
  private ComponentMBean[] getCompsFromTask(DeploymentData delta,
    ApplicationMBean ambean)
  {
    ComponentMBean[] comps = null;
    if (delta == null || delta.getTargets() == null) return comps;
    String uris[] = delta.getModulesForTarget(serverName);
    // For example, a delta targeting cluster "c1" with modules {"web"} gives just the "web"
    // component to every server in c1 that was not named on its own.
    if (uris == null && clusterName != null) {
      uris = delta.getModulesForTarget(clusterName);
    }
    if (uris == null) {
      String virHost = getTargetVirtualHost(delta);
      if (virHost != null) {
        if (debugging.isEnabled()) {
          Debug.say("Adding comps for virtual host : " + virHost);
        }
        uris = delta.getModulesForTarget(virHost);
      }
    }
    // No module list for any target at all means the whole component list, which is not null, so
    // callers take the component-specific container calls.
    if (uris == null) {
      if (debugging.isEnabled()) {
        Debug.say("adding all comps for target: " + serverName);
      }
      return ambean.getComponents();
    }
    // Kept in URI order; a URI with no matching component leaves a null slot.
    comps = new ComponentMBean[uris.length];
    for (int i = 0; i < uris.length; i++) {
      comps[i] = getComp(ambean, uris[i]);
    }
    return comps;
  }

  /**
   * Resolves the task id recorded for an application name through the deployer runtime; it returns
   * null when no id was recorded, the runtime is unavailable, or the query finds nothing.
   */
  private DeploymentTaskRuntimeMBean getDelayedTask(String name) {
    DeploymentTaskRuntimeMBean dtask = null;
    String taskId = (String)delayedTasks.get(name);
    if (taskId != null) {
      if (debugging.isEnabled()) {
        Debug.say("Got delayed task for app, "+name+". Id is "+taskId);
      }
      if (deployer == null) {
        deployer = DeployerRuntime.getDeployerRuntime();
      }
      if (deployer != null) {
        dtask = deployer.query(taskId);
      }
    }

    return dtask;
  }

  private boolean getInitErrors() {
    return initError;
  }

  /**
   * The server name joined with the internal directory name, resolved by BootStrap against its
   * root directory; for a server "ms1" that is "ms1/.internal" under that root.
   */
  private String getInternalStagingDirName() {
    return BootStrap.getPathRelativeRootDirectory(
        serverName + File.separator + INTERNAL_APPS_DIR);
  }

  /**
   * Builds an array aligned with modifiedUris. A URI with no matching component leaves null, and
   * when names repeat the last match wins, unlike getComp, which stops at the first.
   */
  private ComponentMBean[] getModulesToPrepare(String[] modifiedUris,
                                               ApplicationMBean appMBean) {
    ComponentMBean[] comps = new ComponentMBean[modifiedUris.length];
    ComponentMBean[] currComps = appMBean.getComponents();

    for (int i=0;i < modifiedUris.length;i++) {
      String uri = modifiedUris[i];
      for (int j=0;j < currComps.length;j++) {
        ComponentMBean comp = currComps[j];
        if (currComps[j].getName().equals(uri)) {
          comps[i] = comp;
        }
      }
    }

    return comps;
  }


  /**
   * Lazily creates the single instance; all later calls return the same object.
   */
  public static SlaveDeployer getSlaveDeployer() {

    if (singleton == null) {
      singleton = new SlaveDeployer();
    }

    return singleton;
  }

  // XXX Should this just get it from the servermbean at staging time?
  private String getStagingDirName() {
    return server.getStagingDirectoryName();
  }

  /**
   * Returns the name of the first virtual host, in the set's iteration order, whose targets
   * include this server or its cluster, or null when none does.
   */
  private String getTargetVirtualHost(DeploymentData delta) {
    Set vhosts = adminMBeanHome.getMBeansByType("VirtualHost", Admin.getInstance().getDomainName());

    Iterator it = vhosts.iterator();
    while (it.hasNext()) {
      VirtualHostMBean bean = (VirtualHostMBean)it.next();
      TargetMBean etargs[] = bean.getTargets();
      for (int i = 0; i < etargs.length; i++) {
        String etarg = etargs[i].getName();
        if (etarg.equals(serverName) || (clusterName != null && etarg.equals(clusterName))) {
          if (debugging.isEnabled()) {
            Debug.say(serverName+" is part of the virtual host:  " + bean.getName());
          }
          return bean.getName();
        }
      }
    }

    return null;
  }

  private boolean inCluster() {
    boolean result = true;
    if (clusterName == null) {
      result = false;
    }
    return result;
  }

  /**
   * Initialize the slave deployer. Get the ApplicationContainer factory,
   * prepare the staged applications and register with DRS.
   */
  public void initialize() throws DeploymentException {
    // Startup runs in a fixed order: load the internal apps, prepare the staged apps, check for
    // errors, register, wait for the initial updates, check again, then activate the internal
    // apps.
    SlaveDeployerLogger.logSlaveInitStart();
    setInitErrors(false);

    // Every later step uses the factory, so a missing factory aborts startup before anything is
    // staged.
    factory = DeployerRuntime.getApplicationContainerFactory();
    if (factory == null) {
      Loggable l = SlaveDeployerLogger.logUnableToObtainFactoryLoggable();
      l.log();
      throw new DeploymentException(l.getMessage());
    }

    // load internal apps first
    loadInternalApplications();

    // we must prepare all staged applications first in order to have them
    // available for update notifications that will be subsequently sent
    prepareAllStagedApplications();

    // Checked before registering, so a clustered server with failed prepares never joins the
    // replication.
    failForErrorsInCluster();

    try {
      if(debugging.isEnabled()) {
        Debug.say(" Registering with DRS at version " + versionTracker.getActiveVersion());
      }
      // Registering at the tracker's active version means the coordinator sends only the deltas
      // after it; prepareUpdate rejects any delta that is not newer.
      slaveCoordinator.registerSlave(versionTracker.getActiveVersion(), this);
    } catch (RegisterException re) {
      Loggable l = SlaveDeployerLogger.logSlaveRegistrationFailedLoggable(re);
      l.log();
      throw new DeploymentException(l.getMessage());
    }

    if(debugging.isEnabled()) {
      Debug.say("SlaveDeployer: Waiting for initial DRS Update");
    }

    // Cleared before waiting so that only a prepareUpdate that finishes after registration can
    // release the wait.
    initialDeploymentComplete.setValue(false);

    // now, wait for the initial update
    try {
      // A false return is logged as no initial update and startup goes on;
      // initialDeploymentStarted then stays false and the loop below is skipped.
      if(!initialDeploymentStarted.waitFor(true, STARTED_PREPARE_TIMEOUT)) {
        SlaveDeployerLogger.logNoInitialUpdateReceivedLoggable(
            STARTED_PREPARE_TIMEOUT).log();
      }

      if(initialDeploymentStarted.getValue()) {
        // we wait, then we check to see if still processing, then
        // we either stop, or wait again
        while (processingInitialUpdates) {
          // Each timed wait that runs out is only logged, and an interruption just loops again;
          // the loop ends when prepareUpdate clears processingInitialUpdates.
          try {
            if(!initialDeploymentComplete.waitFor(true,
                COMPLETE_PREPARE_TIMEOUT)) {
              SlaveDeployerLogger.logTimedOutWaitingForPrepareLoggable(
                  COMPLETE_PREPARE_TIMEOUT).log();
            }
          } catch (InterruptedException e) {
            if(debugging.isEnabled()) {
              Debug.say("Still processing initial updates...");
            }
          }
        }
      }
    } catch (InterruptedException ie) {
      // Interruption during the first wait aborts startup with a DeploymentException.
      Loggable l = SlaveDeployerLogger.logNoInitialUpdateReceivedLoggable(
          STARTED_PREPARE_TIMEOUT);
      l.log();
      throw new DeploymentException(l.getMessage());
    }

    if(debugging.isEnabled()) {
      Debug.say("SlaveDeployer: Done waiting for initial DRS Update");
    }

    // Checked again because prepareUpdate may have set initError while the initial deltas were
    // processed. After this, only the internal applications are activated; all others wait for
    // resume.
    failForErrorsInCluster();

    if (getInitErrors() && debugging.isEnabled()) {
      Debug.say("Failed deployments encountered for unclustered server, "
                + serverName);
    }

    // activate all internal apps
    setActivationStateForAllApplications(true, true);

    SlaveDeployerLogger.logSlaveInitDone();
  }

  // internal types 0 and 2 are the ear forms
  private static boolean isApplicationEar(int internalType) {
    // Internal types 0 and 2 count as ears, so stageApplicationFromData stages them directly at
    // the application path instead of under a component URI.
    switch (internalType) {
      case 0:
      case 2:
        return true;
      default:
        return false;
    }
  }

  // internal types 2 and 3 are the exploded forms
  private static boolean isApplicationExploded(int internalType) {
    // Internal types 2 and 3 count as exploded, so partial file updates are allowed for them and
    // their whole-application stream is unpacked.
    switch (internalType) {
      case 2:
      case 3:
        return true;
      default:
        return false;
    }
  }

  /**
   * Same test as isApplicationExploded, taking the bean instead of its internal type.
   */
  private static boolean isExploded(ApplicationMBean ambean) {
    int internalType = ambean.getInternalType();
    if (internalType == 2 ||
        internalType == 3)
      return true;
    return false;
  }

  /**
   * Ensures the internal staging path is a directory (a plain file in its place is deleted and
   * recreated as a directory), then deploys the admin-only management app and the console if
   * enabled, the management app for every server, and the two UDDI apps from the lib directory.
   */
  private void loadInternalApplications() throws DeploymentException {
    String sep = File.separator;

    File srcDir = new File(getInternalStagingDirName());
    if (srcDir.exists()) {
      if (!srcDir.isDirectory()) {
        srcDir.delete();
        srcDir.mkdirs();
      }
    }
    else {
      srcDir.mkdirs();
    }

    // deploy MBean internal app
    boolean adminApp = true;
    // Both admin-only apps are deployed only on the admin server, and the console only when the
    // active domain enables it.
    if (Admin.getInstance().isAdminServer()) {
      deployInternalApp("wl_management_internal2", adminApp, false);

      if (Admin.getInstance().getActiveDomain().isConsoleEnabled()) {
        deployInternalApp("console", adminApp, false);
      }
    }

    deployInternalApp("wl_management_internal1", !adminApp, false);

    // These pass fail as false, so a UDDI war that cannot be staged never stops startup.
    deployInternalUDDIApp("uddi", !adminApp);
    deployInternalUDDIApp("uddiexplorer", !adminApp);
  }

  /**
   * Returns this server's ApplicationConfig bean with the same name as the admin bean. A second
   * InstanceNotFoundException after the retry propagates, and callers treat it as nothing to do on
   * this server.
   */
  private ApplicationMBean localizeMBean(ApplicationMBean mbean)
            throws ManagementException, InstanceNotFoundException {
    ApplicationMBean localApp = null;
    ServerMBean server = Admin.getInstance().getServer();
    ComponentMBean[] comps = null;

    try {
      if (debugging.isEnabled()) Debug.say("Localizing MBean  " + mbean.getName() + ":" +  mbean.getType());
      localApp = (ApplicationMBean)mbeanHome.getConfigurationMBean(
                                                mbean.getName(),
                                                "ApplicationConfig");
    } catch (InstanceNotFoundException infex) {
      // no local copy yet:
      // target the comps to the local server so one gets created

      try {
        // Adding and then removing this server as a target on each admin component is what makes
        // the local copy appear. This pass uses the server from Admin.getServer, while the
        // clean-up pass below uses the server field.
        comps = mbean.getComponents();
        for (int i=0;i<comps.length;i++) {
          if (debugging.isEnabled()) {
            Debug.say("Adding "+server.getName()+" to comp, " +
                      comps[i].getName());
          }
          comps[i].addTarget(server);
          if (debugging.isEnabled()) {
            Debug.say("Removing "+server.getName()+" to comp, " +
                comps[i].getName());
          }
          comps[i].removeTarget(server);
        }

        // should have our own mbean now
        localApp = (ApplicationMBean)mbeanHome.getConfigurationMBean(
                                                mbean.getName(),
                                                "ApplicationConfig");

        // clean up our target
        comps = localApp.getComponents();
        // The targets are removed from the local copy too, so localizing leaves this server
        // untargeted on both beans.
        for (int i=0;i<comps.length;i++) {
          if (debugging.isEnabled()) {
            Debug.say("Removing "+server.getName()+" to comp, " +
                      comps[i].getName());
          }
          comps[i].removeTarget(this.server);
        }
      } catch (InvalidAttributeValueException iave) {
        // An invalid target value is rethrown as a ManagementException, which the callers' general
        // catch blocks report as a failure.
        throw new ManagementException(iave);
      }
    }

    if (debugging.isEnabled()) {
      Debug.say("Localized app: " + localApp.getObjectName());
    }
    return localApp;
  }

  /**
   * Null-safe wrapper for the failure paths, where the application bean may not have been found.
   */
  private void notifyDeployment(ApplicationMBean appBean,
                                String serverName,
                                String state,
                                String taskId) {
    if (appBean != null) {
      appBean.notifyDeployment(serverName, state, taskId);
    }
    return;
  }

  /**
   * Prepares, in load order, every local two-phase application that the admin bean reports as
   * staged on this server. A failure in one app is logged, sets initError, sends a failed
   * notification and moves on to the next. The admin lookup lies outside the per-app try, so an
   * exception there ends the whole pass through the outer catch.
   */
  private void prepareAllStagedApplications() {
    try {
      Set allApps = mbeanHome.getMBeansByType("ApplicationConfig");
      List sortedList = new ArrayList(allApps);
      Collections.sort(sortedList, loadComparator);
      Iterator iterator = sortedList.iterator();
      if (debugging.isEnabled()) {
        Debug.say("Loading 2 phase apps in following order:");
        for (Iterator it=sortedList.iterator(); it.hasNext();) {
          ApplicationMBean localApp = (ApplicationMBean)it.next();
          if (localApp.isTwoPhase()) {
            Debug.say(localApp.getName() + "(LoadOrder: " + localApp.getLoadOrder()+")");
          }
        }
      }
      while (iterator.hasNext()) {
        ApplicationMBean localApp = (ApplicationMBean)iterator.next();
        if (debugging.isEnabled()) {
          Debug.say("Preparing " + localApp.getName());
        }

        ApplicationMBean adminApp = (ApplicationMBean)
                adminMBeanHome.getAdminMBean(localApp.getName(), "Application");
        boolean isStaged = adminApp.staged(serverName);
        if (localApp.isTwoPhase() && isStaged) {
          try {
            notifyDeployment(localApp, serverName, "weblogic.management.deployment.preparing", null);
            // Passing a null delta with isStaged true makes stageApplicationFromData keep an
            // application already on disk and fetch the whole application only when its target
            // path is missing.
            String path = resolveStagingPath(localApp, false);
            if (localApp.stagingEnabled(serverName)) {
              stageApplicationFromData(localApp, null, path, null, isStaged);
            }
            ApplicationContainer ac = factory.getOrCreateApplicationContainer(localApp, path);
            ac.prepare(null, localApp, null);
            notifyDeployment(localApp, serverName, "weblogic.management.deployment.prepared", null);
          } catch (Throwable t) {
            Exception ex = convertThrowable(t);
            SlaveDeployerLogger.logIntialPrepareApplicationFailedLoggable(
                localApp.getName(), ex).log();
            setInitErrors(true);
            notifyDeployment(localApp, serverName, "weblogic.management.deployment.failed", null);
          }
        } // if
      } // while
    } catch (Throwable t) {
      Exception ex = convertThrowable(t);
      SlaveDeployerLogger.logPrepareApplicationsFailedLoggable(
          serverName, ex).log();
      setInitErrors(true);
    }
  }

  /**
   * Only stops future activations; unlike suspend, it leaves running applications active.
   */
  public void prepareSuspend() {

    SlaveDeployerLogger.logPrepareSlaveSuspendStart();

    performingActivations.setValue(false);

    SlaveDeployerLogger.logPrepareSlaveSuspendDone();
  }

  /**
   * Entry point for deltas from the coordinator. Each delta newer than the tracker's active
   * version is prepared through processPrepareTask, with its credentials serving as the task.
   * Afterwards a single success notification is sent for the newest version, or initError is set
   * on failure. For example, with active version 7 and deltas to 8 and 9, both are prepared and
   * success is reported for 9 alone; a delta to 7 is logged as stale and stops the loop.
   */
  public void prepareUpdate(ArrayList deltaList, boolean commit) {
    processingInitialUpdates = true;
    if (debugging.isEnabled()) {
      Debug.say(" prepareUpdate received at " + new Date(System.currentTimeMillis()) + " for " + deltaList.size() + " deltas with autoCommit = " + commit);
    }

    OamVersion mostRecentVersion = null;
    // Set before the loop, so even an empty delta list releases initialize's first wait.
    initialDeploymentStarted.setValue(true);
    boolean deltaSuccess = true;

    Iterator i = deltaList.iterator();
    while (i.hasNext()) {
      OamDelta delta = null;
      try {
        delta = (OamDelta) i.next();
        OamVersion toVersion = (OamVersion) delta.toVersion();
        // Deltas for versions already cancelled are skipped before the version check, so a cancel
        // that arrives before the delta wins.
        if (versionTracker.getState(toVersion) == VersionTracker.STATE_CANCELLED) {
          continue;
        }
        int toVersionInt = toVersion.getVersionNumber();
        int currentVersionInt =
            versionTracker.getActiveVersion().getVersionNumber();
         // Only versions above the active one are prepared, and mostRecentVersion tracks the last
         // of them, which receives the success notification.
         if (toVersionInt > currentVersionInt) {
           mostRecentVersion = toVersion;
           processPrepareTask(toVersion, delta.getCredentials(), commit);
        } else {
           Exception e = new Exception();
           Loggable l = SlaveDeployerLogger.logBadVersionReceivedLoggable(
               toVersionInt, currentVersionInt, e);
           l.log();
           if(debugging.isEnabled()) {
             Debug.say(l.getMessage());
             e.printStackTrace();
           }
           delta.getCredentials();
           deltaSuccess = false;
           // a stale version stops processing of the remaining deltas
           break;
        }
      } catch (ClassCastException c) {
        // A delta of the wrong type always marks its version failed and reports a prepare failure,
        // whether or not commit is set.
        deltaSuccess = false;
        c.printStackTrace();
        Loggable l = SlaveDeployerLogger.logDeltaTypeMismatchLoggable();
        l.log();
        try {
          versionTracker.setState((OamVersion) delta.toVersion(), VersionTracker.STATE_FAILED);
          slaveCoordinator.notifyPrepareFailure(delta.toVersion(), this,
              new Exception(l.getMessage()));
        } catch (NotificationException ne) {
          SlaveDeployerLogger.logFailedToNotifyOfFailureLoggable(ne).log();
        }
      } catch (Throwable t) {
        if (debugging.isEnabled()) {
          t.printStackTrace();
        }
        // With auto-commit, the version is neither marked failed nor reported here; the failure is
        // handled only through deltaSuccess below.
        deltaSuccess = false;
        try {
          Exception ex = convertThrowable(t);
          if (!commit) {
             versionTracker.setState((OamVersion) delta.toVersion(), VersionTracker.STATE_FAILED);
             slaveCoordinator.notifyPrepareFailure(delta.toVersion(),
                 this, ex);
          }
        } catch (NotificationException ne) {
          SlaveDeployerLogger.logFailedToNotifyOfFailureLoggable(ne).log();
        }
      }
    }

    // if the delta was cancelled, then we bail now
    // the cancelation event propagates the failure
    if (versionTracker.getState(mostRecentVersion) == VersionTracker.STATE_CANCELLED) return;

    // on failure record an init error, unless auto-committing
    // on an unclustered server
    if (!deltaSuccess && (!commit || inCluster())) {
      // This branch is reached only after a failure while not auto-committing, or on a clustered
      // server; an auto-committed failure on an unclustered server goes to the else branch, which
      // still reports success for the newest prepared version, if there is one.
      setInitErrors(!deltaSuccess);
    }
    else {
      try {
        // No newer delta at all means no notification; with commit set the newest version is
        // marked complete and committed, otherwise it is marked prepared and awaits commitUpdate.
        if (mostRecentVersion != null) {
          if (commit) {
            if(debugging.isEnabled()) {
              Debug.say("Sending commit success to DRS at " + new Date(System.currentTimeMillis()));
            }
            versionTracker.setState(mostRecentVersion, VersionTracker.STATE_COMPLETE);
            slaveCoordinator.notifyCommitSuccess(mostRecentVersion, this);
          }
          else {
            if(debugging.isEnabled()) {
              Debug.say("Sending prepare success to DRS at " + new Date(System.currentTimeMillis()));
            }
            versionTracker.setState(mostRecentVersion, VersionTracker.STATE_PREPARED);
            slaveCoordinator.notifyPrepareSuccess(mostRecentVersion, this);
          }
        }
      } catch (NotificationException ne) {
        SlaveDeployerLogger.logFailedToNotifyOfSuccessLoggable().log();
      }
    }

    // Clearing the flag and then setting the semaphore ends initialize's wait loop.
    processingInitialUpdates = false;
    initialDeploymentComplete.setValue(true);
  }

  /**
   * Prepares one task for a version. It returns quietly for a null task, and it throws only after
   * recording status 2 and sending a failed notification, so prepareUpdate's own catch also sees
   * the failure. A missing bean is logged with status 2 and not rethrown.
   */
  void processPrepareTask(OamVersion version,
                          DeploymentTaskRuntimeMBean task,
                          boolean isAutoCommit) throws Exception
  {
    if (task == null) {
      return;
    }
    ApplicationMBean adminApp = null;
    ApplicationMBean localApp = null;
    String name = "unknown";
    Exception ex = null;
    DeploymentData delta = null;

    try {
      if(debugging.isEnabled()) {
        Debug.say(" processPrepareTask starting for version " + version);
      }
      name = task.getApplicationName();
      adminApp = task.getDeploymentObject();

      // XXX: what if deltas try to change the staging path?
      // should we move contents to the new location?
      // rather, should we raise an error?
      if (adminApp == null) {
        // A task with no deployment object finishes at once with status 3.
        Loggable l = SlaveDeployerLogger.logNothingToDoLoggable(name, serverName);
        l.log();
        task.updateTargetStatus(serverName, 3, null);
        return;
      }
      localApp = localizeMBean(adminApp);

      if (debugging.isEnabled()) {
        ComponentMBean[] comps = localApp.getComponents();
        for (int i=0; i < comps.length; i++) {
          Debug.say("Targets for comp: " + comps[i].getObjectName());
          TargetMBean[] targets = comps[i].getTargets();
          for (int x=0;x < targets.length;x++) {
            Debug.say("Target: " + targets[x].getObjectName());
          }
        }
      }

      // The task is recorded under its version before any staging, so a cancelUpdate that arrives
      // meanwhile can find it.
      delta = task.getDeploymentData();
      boolean newSource = task.isNewSource();

      versionTracker.addTask(version, task);

      task.findTarget(serverName);

      // Task code 1 stages, prepares and may activate. Codes 3, 4 and 5 act here only with
      // auto-commit; otherwise commitUpdate runs them later.
      switch (task.getTask()) {
      case 1: {
        if(debugging.isEnabled())
          Debug.say(" Preparing application " + localApp.getObjectName() + " isNewSource=" + newSource);
        notifyDeployment(adminApp, serverName, "weblogic.management.deployment.preparing", task.getId());
        // Staging is done at the staged path; activation later copies from this path to the active
        // one.
        String path = resolveStagingPath(localApp, false);
        if (localApp.stagingEnabled(serverName)) {
            if (debugging.isEnabled()) {
              Debug.say("Staging app data...");
            }
            stageApplicationFromData(localApp, delta, path, version,
                                     adminApp.staged(serverName));
            // A cancel during staging, including one that made staging return early after an IO
            // error, ends the prepare before the staged target is recorded.
            if (versionTracker.getState(version) == VersionTracker.STATE_CANCELLED) {
              return;
            }
            if (debugging.isEnabled()) {
              Debug.say("Adding " + serverName + " to StagedTargets for " +
                        adminApp.getObjectName());
            }
            // This server is recorded as a staged target on both beans, and other paths read that
            // record through staged and stagingEnabled checks.
            adminApp.addStagedTarget(serverName);
            localApp.addStagedTarget(serverName);
        }

        if(debugging.isEnabled())
          Debug.say(" Creating application container for " + localApp.getObjectName());
        ApplicationContainer ac =
            factory.getOrCreateApplicationContainer(localApp, path);

        ComponentMBean[] comps = null;
        String[] files = null;
        if(delta != null) {
          comps = getCompsFromTask(delta, localApp);
          // For a delete delta the file list is withheld, so the container prepares the components
          // without a list of changed files.
          if (!delta.getDelete()) {
            files = delta.getFiles();
          }
        }
        // An empty or null component list prepares the whole application bean instead of a
        // component subset.
        if(comps != null && comps.length > 0) {
          if(debugging.isEnabled())
            Debug.say(" Calling Prepare with ComponentMBean[] with " + comps.length + " components");
          ac.prepare(task.getId(), comps, files);
        } else {
          ac.prepare(task.getId(), localApp, files);
        }
        // A cancel that lands during prepare is undone with the same component choice used for the
        // prepare, and the container is dropped so a later prepare creates a new one.
        if (versionTracker.getState(version) == VersionTracker.STATE_CANCELLED) {
          if(comps != null && comps.length > 0) {
            ac.rollback(comps);
          } else {
            ac.rollback();
          }
          factory.removeApplicationContainer(localApp);
          return;
        }
        // Marked prepared before any activation, so a cancel arriving after this point rolls back
        // the container in cancelUpdate.
        versionTracker.setState(version, VersionTracker.STATE_PREPARED);
        notifyDeployment(adminApp, serverName, "weblogic.management.deployment.prepared", task.getId());
        if (isAutoCommit) {
            if (targeted(adminApp)) {
                // _activate_
                String activePath = resolveStagingPath(localApp, true);
                activatePartialApplicationData(localApp, delta, path, activePath);
                // With activations off, the task stays open under the application's name until
                // setActivationStateForAllApplications finishes it on resume.
                if (performingActivations.getValue()) {
                  if (localApp.isDeployed()) {
                    notifyDeployment(adminApp, serverName, "weblogic.management.deployment.activating", task.getId());
                    if(comps == null)
                      ac.activate(activePath);
                    else
                      ac.activate(activePath, comps);
                    notifyDeployment(adminApp, serverName, "weblogic.management.deployment.activated", task.getId());
                  }
                  task.updateTargetStatus(serverName, 3, null);
                } else {
                  // No status is reported here; the delayed task gets status 3 or 2 only when
                  // activation is later attempted.
                  addDelayedTask(localApp.getName(), task.getId());
                }
            }
            else {
                if (debugging.isEnabled()) {
                    Debug.say("server not targeted");
                }
                task.updateTargetStatus(serverName, 3, null);
            }
        }
        break;
      }

      // XXX: must unprepare
      // XXX: must remove index
      case 3:
      case 4:
      case 5:
        // Without auto-commit, removal and deactivation wait for commitUpdate, so only the task is
        // recorded here.
        if (isAutoCommit) {
          processRemoveOrDeactivate(adminApp, localApp, task);
        }
        break;
      }
    } catch(InstanceNotFoundException infex) {
      // A missing bean counts as nothing to do: status 2 is recorded, but ex stays null, so
      // nothing is rethrown.
      Loggable l = SlaveDeployerLogger
                     .logNothingToDoLoggable(name, serverName);
      l.log();
      if (debugging.isEnabled()) {
        Debug.say(l.getMessage());
        Debug.say(infex.getMessage());
        infex.printStackTrace();
      }
      if (task != null) {
        ManagementException me =
          new ManagementException(l.getMessage());
        task.updateTargetStatus(serverName, 2, me);
      }
    } catch (IOException ioex) {
      // The IOException is logged with the task code and application name, and a
      // DeploymentException carrying the logged message is rethrown below.
      Loggable l = SlaveDeployerLogger.logPrepareUpdateFailedLoggable(
                      Integer.toString(task.getTask()), name, ioex);
      l.log();
      if (debugging.isEnabled()) {
        Debug.say("SlaveDeployer: encountered IO exception ");
        ioex.printStackTrace();
      }
      ex = new DeploymentException(l.getMessage());
    } catch (Throwable t) {
      Exception e = convertThrowable(t);
      SlaveDeployerLogger.logPrepareUpdateFailedLoggable(
                      Integer.toString(task.getTask()), name, e).log();
      ex = e;
    }

    // ex is only set by the IO and general catches, so a missing bean or a cancelled prepare
    // returns without reaching this rethrow.
    if (ex != null) {
      if (debugging.isEnabled()) {
        Debug.say("encountered exception " + ex.getMessage());
        ex.printStackTrace();
      }
      String taskId = null;
      if (task != null) {
        task.updateTargetStatus(serverName, 2, ex);
        taskId = task.getId();
      }
      notifyDeployment(adminApp, serverName, "weblogic.management.deployment.failed", taskId);
      throw ex;
    }

    if(debugging.isEnabled()) {
      Debug.say(" processPrepareTask completed");
    }
  }

  /**
   * Deactivates the chosen components or the whole application. Task code 5 then also rolls the
   * container back, and task code 4 removes the container, the staged-target record and the staged
   * files once no component is still activated on this server. Every path that completes ends with
   * status 3.
   */
  public void processRemoveOrDeactivate(ApplicationMBean adminApp,
                                        ApplicationMBean localApp,
                                        DeploymentTaskRuntimeMBean task
                                       ) throws Exception {
    int activityType = task.getTask();
    boolean remove = false;

    if(debugging.isEnabled()) {
      Debug.say(" Deactivating application = " +
                localApp.getObjectName() );
      Debug.say(" Deactivating adminApplication = " +
                adminApp.getObjectName() );
    }
    String id = task.getId();
    // Notifications go to the admin bean, while the container is looked up by the local bean that
    // the factory keys it on.
    adminApp.notifyDeployment(serverName, "weblogic.management.deployment.deactivating", id);

    if(debugging.isEnabled()) {
      Debug.say(" Getting application container for " + localApp.getObjectName());
    }
    ApplicationContainer ac =
        factory.getApplicationContainer(localApp);

    // The same component choice is used for the deactivate and for the rollback below, so both act
    // on the same set.
    ComponentMBean[] comps =
        getCompsFromTask(task.getDeploymentData(), localApp);
    if (comps == null) {
      ac.deactivate();
    } else {
      if (debugging.isEnabled()) {
        Debug.say("Deactivating comps: ");
        for (int i=0; i<comps.length; i++) {
          Debug.say(comps[i].getName());
        }
      }
      ac.deactivate(comps);
    }
    adminApp.notifyDeployment(serverName, "weblogic.management.deployment.deactivated", id);
    // Rollback follows deactivation, so the container is unprepared only after it has stopped.
    if (activityType == 5) {
      adminApp.notifyDeployment(serverName, "weblogic.management.deployment.unpreparing", id);
      if (comps == null) {
        ac.rollback();
      } else {
        if (debugging.isEnabled()) {
          Debug.say("Rollback comps: ");
          for (int i=0; i<comps.length; i++) {
            Debug.say(comps[i].getName());
          }
        }
        ac.rollback(comps);
      }
      adminApp.notifyDeployment(serverName, "weblogic.management.deployment.unprepared", id);
    }
    // For a whole-application task, comps is null and removal is unconditional; for a component
    // subset, the application is kept while any component still lists this server as an activated
    // target.
    if (activityType == 4) {

      // only remove apps that are no longer activated on this server
      remove = true;
      // comps is reused to hold every local component, so the check covers components outside the
      // task too.
      if (comps != null) {
        comps = localApp.getComponents();
        for (int i=0; i<comps.length; i++) {
          if (Arrays.asList(comps[i].getActivatedTargets()).contains(server)) {
            remove = false;
            break;
          }
        }
      }

      if (remove) {
        if (debugging.isEnabled()) {
          Debug.say(" Removing application " + localApp.getObjectName());
        }
        factory.removeApplicationContainer(localApp);
        adminApp.removeStagedTarget(serverName);

        // delete staged files...
        removeApplication(adminApp);
      }
    }
    // Reached on every path that does not throw, so the task's target status for this server is
    // set to 3.
    task.updateTargetStatus(serverName, 3, null);
  }

  /**
   * Deletes the application's staging directory and, when it is a different path, its active
   * directory. For example, staging "/srv/stage", active "/srv/active" and app "shop" remove both
   * "/srv/stage/shop" and "/srv/active/shop". Nothing is deleted when staging is disabled for this
   * server.
   */
  private void removeApplication(ApplicationMBean ambean) {
    // delete staged application
    String name = ambean.getName();

    if (debugging.isEnabled()) {
      Debug.say(" removing application  - " + name);
    }

    if (!ambean.stagingEnabled(serverName)) {
      if (debugging.isEnabled()) {
        Debug.say("staging is disabled for - " + name);
      }
      return;
    }

    // Paths are built from the server's directory names and the application name.
    String stagingPath = getStagingDirName() + File.separator + name;
    String activePath  = getActiveDirName() + File.separator + name;
    File stagedFile = new File(stagingPath);
    FileUtils.rmdir(stagedFile);
    if (!stagingPath.equals(activePath)) {
      File activeFile = new File(activePath);
      FileUtils.rmdir(activeFile);
    }

    if (debugging.isEnabled()) {
      Debug.say(" removed application  - " + name);
    }
  }

  // get the absolute staging path for the ApplicationMBean
  private String resolveStagingPath(ApplicationMBean ambean, boolean active) {
    // Internal apps resolve to the internal staging directory for both the staged and active
    // paths, so activateAllApplicationData sees equal paths and copies nothing.
    String resolvedPath = null;

    if (ambean.isInternalApp()) {
      resolvedPath = getInternalStagingDirName();
    }
    else {
      if (active)
        resolvedPath = ambean.resolveStagingPath(getActiveDirName());
      else
        resolvedPath = ambean.resolveStagingPath(getStagingDirName());

      // for an externally staged ear whose resolved path does not exist,
      // use the parent directory
      if ("external_stage".equals(ambean.lookupStagingMode(serverName))) {
        // For example, an external_stage ear resolving to "/ext/app/app.ear" that does not exist,
        // while "/ext/app" does, is staged at "/ext/app".
        if (ambean.isEar()) {
          File resolvedFile = new File(resolvedPath);
          if (!resolvedFile.exists() && resolvedFile.getParentFile().exists()) {
            // use the parent
            resolvedPath = resolvedFile.getParent();
          }
        }
      }
    }
    if (debugging.isEnabled()) {
      Debug.say("Using " + resolvedPath + " for staged app");
    }
    return resolvedPath;
  }

  /**
   * Does whatever needs to be done when resuming.
   * We activate the applications if needed.
   */
  public void resume() {

    // Deployments are refreshed before activations are re-enabled, and only then are the
    // non-internal applications activated; internal ones were already activated by initialize.
    SlaveDeployerLogger.logSlaveResumeStart();

    updateServerDeployments();

    performingActivations.setValue(true);

    setActivationStateForAllApplications(true, false);

    SlaveDeployerLogger.logSlaveResumeDone();
  }

  private void revertApplicationData(ApplicationMBean ambean,
                                     DeploymentData delta)
      throws IOException
  {
    // TODO, we should undo staging in the case of canceled update
    // we may not really need this code here. We may keep the staged
    // files in case the user just rolls back a bad deployment...
  }

  /**
   * Put all applications into the requested state (active or suspended)
   * @param activate if true, will activate all apps, else, deactivate
   * @param internalApps if true, handles the internal apps, else the others
   */
  private void setActivationStateForAllApplications(boolean activate,
                                                    boolean internalApps) {

    // Activates or deactivates every two-phase application whose internal flag matches
    // internalApps, in ascending load order in both directions. A failure on one application is
    // logged, given status 2 on its delayed task if any, and does not stop the rest.
    Set allApps = mbeanHome.getMBeansByType("ApplicationConfig");
    List sortedList = new ArrayList(allApps);
    Collections.sort(sortedList, loadComparator);
    Iterator iterator = sortedList.iterator();

    while (iterator.hasNext()) {
      ApplicationMBean ambean = (ApplicationMBean)iterator.next();

      if (debugging.isEnabled()) {
        Debug.say("Activate checking " + ambean.getName());
        Debug.say("Is 2 phase - " + ambean.isTwoPhase());
        Debug.say("Is staged - " + ambean.staged(serverName));
        Debug.say("Is internal - " + ambean.isInternalApp());
      }

      // Internal and ordinary apps are handled in separate calls: initialize passes true, and
      // resume and suspend pass false.
      if (ambean.isInternalApp() != internalApps) {
          continue;
      }

      DeploymentTaskRuntimeMBean ptask = null;
      // Only two-phase applications are handled; the others are left to updateServerDeployments on
      // resume.
      if (ambean.isTwoPhase()) {
        try {
          ApplicationMBean adminApp = (ApplicationMBean)
                    adminMBeanHome.getAdminMBean(ambean.getName(),
                                                 "Application");
          boolean isStaged = adminApp.staged(serverName);

          // Activation needs the admin bean to report the application as staged here, while
          // deactivation does not.
          if (activate && !isStaged) continue;

          if (debugging.isEnabled()) {
            Debug.say("Updating activation state for " + ambean.getName());
          }

          // check for a delayed task
          ptask = getDelayedTask(ambean.getName());
          // The delayed task's id, or null, goes into the notifications so they are tied to the
          // task that prepared the application.
          String id = null;
          if (ptask != null) {
            id = ptask.getId();
          }

          // The container comes from the factory, keyed by the local bean that the prepare passes
          // used.
          ApplicationContainer ac = factory.getApplicationContainer(ambean);

          if (activate) {
            // always activate from the staged root
            if (ambean.isDeployed()) {
              // Activation copies the whole staged tree to the active path, not just the changed
              // files, before the container activates from the active path.
              if (targeted(ambean)) {
                String stagedPath = resolveStagingPath(ambean, false);
                String activePath = resolveStagingPath(ambean, true);
                activateAllApplicationData(ambean, stagedPath, activePath);
                notifyDeployment(ambean, serverName, "weblogic.management.deployment.activating", id);
                ac.activate(activePath);
                if (ptask != null) {
                  if (debugging.isEnabled()) {
                    Debug.say("Updating delayed task, " +
                      ambean.getName() + ", using task, " +
                      ptask.getDescription());
                  }
                  ptask.updateTargetStatus(serverName, 3, null);
                }
                notifyDeployment(ambean, serverName, "weblogic.management.deployment.activated", id);
              } else {
                if (debugging.isEnabled()) Debug.say("server not targeted");
                if (ptask != null) {
                  ptask.updateTargetStatus(serverName, 3, null);
                }
              }
            } else if (ptask != null) {
              // An application that is not deployed is not activated, but its delayed task is
              // still closed with status 3.
              if (debugging.isEnabled()) {
                Debug.say("Updating delayed task, " +
                  ambean.getName() + ", using task, " +
                  ptask.getDescription());
              }
              ptask.updateTargetStatus(serverName, 3, null);
            }
          } else {
            // Deactivation runs for every matching two-phase application, staged or not.
            notifyDeployment(ambean, serverName, "weblogic.management.deployment.deactivating", id);
            if (debugging.isEnabled()) {
              Debug.say("Deactivating app" + ambean.getName());
            }
            ac.deactivate();
            notifyDeployment(ambean, serverName, "weblogic.management.deployment.deactivated", id);
          }
        } catch(Throwable t) {
          // The delayed task gets status 2 with the converted exception; the loop then continues
          // with the next application.
          Exception ex = convertThrowable(t);
          if (ptask != null) {
            ptask.updateTargetStatus(serverName, 2, ex);
          }
          SlaveDeployerLogger.logSetActivationStateFailedLoggable(
              ambean.getName(), activate, ex).log();
        }
      }
    }
  }

  private void setInitErrors(boolean status) {
    initError = status;
  }


  /**
   * Unregisters from the coordinator and clears the completion semaphore. An
   * UpdateNotFoundException from unregistering is ignored, so shutdown still logs completion, but
   * in that case the semaphore is left as it was.
   */
  public void shutdown() {
    SlaveDeployerLogger.logSlaveShutdownStart();
    try {
      // Shutdown Data Replication
      slaveCoordinator.unregisterSlave(dataIdentifier, this);
      // Cleared after unregistering, so a later initialize waits again for a new update.
      initialDeploymentComplete.setValue(false);
    } catch (UpdateNotFoundException e) {
    }

    SlaveDeployerLogger.logSlaveShutdownDone();
  }

  /**
   * Retrieves application data from the admin server and saves it
   * under the given staging path
   * @param ambean the application to stage
   * @param delta the files to update or delete, or null for the whole application
   * @param path the staging path
   * @param ver the version being staged
   * @param isStaged whether the application is already staged on this server
   */
  private void stageApplicationFromData(ApplicationMBean ambean,
                                        DeploymentData delta,
                                        String path,
                                        OamVersion ver,
                                        boolean isStaged)
          throws IOException, DeploymentException {
    // The target is the component URI directory for non-ears and the path itself for ears. Three
    // cases follow: a delete delta removes the listed files; an application already staged on disk
    // gets only its listed files replaced; otherwise the whole application is fetched and written
    // anew. Whenever an IO failure happens after the version was cancelled, it returns quietly
    // instead of throwing.
    String name = ambean.getName();
    String type = ambean.getDeploymentType();
    int internalType = ambean.getInternalType();

    if (debugging.isEnabled()) {
      Debug.say(" staging application data for " + name + " of type " + type);
    }

    boolean isExploded = isApplicationExploded(internalType);
    boolean isEar      = isApplicationEar(internalType);

    String applicationLocation = null;
    if (!isEar) {
      // if there are multiple dirs then what?
      applicationLocation = path + File.separator + getComponentURI(ambean);
    } else {
      applicationLocation = path;
    }
    File target = new File(applicationLocation);

    boolean hasFiles = false;
    boolean deleteSelected = false;
    String[] files = null;
    // A null delta, as used at startup, means no file list and no delete, which leads to the
    // whole-application case.
    if (delta != null) {
      files = delta.getFiles();
      hasFiles = (files != null && files.length>0);
      deleteSelected = delta.getDelete();
    }

    // Names are checked before any delete or write, so none can reach outside the application
    // location.
    if (hasFiles) {
      checkStagedFileNames(ambean, applicationLocation, files);
    }

    if (debugging.isEnabled()) {
      Debug.say(" Has Files " + hasFiles + " Delete Files  " + deleteSelected);
    }

    // A delete delta with files only removes them and never contacts the admin server.
    if (hasFiles && deleteSelected) {
      deleteStagedFiles(applicationLocation, files);
      return;
    }

    // An already staged application with no file list is left as it is, and the method returns
    // without fetching anything.
    if (isStaged && target.exists()) {
      // already staged: only the listed files are updated,
      // which an archived application cannot take
      if (hasFiles && !isExploded) {
        // Single files cannot be replaced inside an archive, so this fails rather than rewriting
        // part of one.
        Loggable l = SlaveDeployerLogger
                       .logUnableToStageFilesForArchiveLoggable(name);
        l.log();
        throw new DeploymentException(l.getMessage());
      }
      if (hasFiles) {
        for (int i = 0; i < files.length; i++) {
          String fileName = files[i];
          InputStream inputStream = getApplicationInputStream(ambean, fileName);
          // Each file's stream is registered with the tracker under this version before it is
          // copied, and it is closed in the finally blocks below.
          versionTracker.setStaging(ver, inputStream);
          String filePath = applicationLocation + File.separator + fileName;
          File stagedFile = new File(filePath);
          boolean unpack = false;
          // A name that is an existing directory, or has no dot, is treated as an archive to
          // unpack. For example, "WEB-INF/classes" has the name "classes" and is unpacked into
          // that directory, while "WEB-INF/web.xml" is copied as a file.
          if (stagedFile.exists() && stagedFile.isDirectory()) {
            if (debugging.isEnabled()) {
              Debug.say("file exists and is directory: " + stagedFile);
            }
            unpack = true;
          } else if (stagedFile.getName().indexOf('.') == -1) {
            if (debugging.isEnabled()) {
              Debug.say("file has no extension: " + stagedFile.getName());
            }
            unpack = true;
          }
          if (unpack) {
            if(debugging.isEnabled()) {
              Debug.say("  unpacking to " + filePath);
            }
            try {
              JarUtils.unpackJar(inputStream, stagedFile);
            } catch (IOException unpackex) {
              // the update may have been cancelled while staging
              if (versionTracker.getState(ver) == VersionTracker.STATE_CANCELLED) return;
              // Reached only when the version is not cancelled; the unpack failure is logged and
              // thrown as a DeploymentException.
              Loggable l = SlaveDeployerLogger
                             .logApplicationStagingFailedToExplodeLoggable(stagedFile.getPath(),
                                 name, unpackex);
              l.log();
              throw new DeploymentException(l.getMessage());
            } finally {
              try {
                if (debugging.isEnabled()) Debug.say("Closing IS for app: " + name);
                if (inputStream != null) inputStream.close();
              } catch (IOException ioe) {
                if (debugging.isEnabled()) {
                  Debug.say("Failed to close IS: " + ioe.getMessage());
                }
              }
            }
          } else {
            if (debugging.isEnabled()) {
              Debug.say(" staging file to - " + filePath);
            }
            try {
              FileUtils.copyFile(inputStream, stagedFile);
            } catch (IOException ioex) {
              // the update may have been cancelled while staging
              if (versionTracker.getState(ver) == VersionTracker.STATE_CANCELLED) return;
              Loggable l = SlaveDeployerLogger
                             .logApplicationStagingFailedToSaveLoggable(stagedFile.getPath(),
                                 name, ioex);
              l.log();
              throw new DeploymentException(l.getMessage());
            } finally {
              try {
                if (debugging.isEnabled()) Debug.say("Closing IS for app: " + name);
                if (inputStream != null) inputStream.close();
              } catch (IOException ioe) {
                if (debugging.isEnabled()) {
                  Debug.say("Failed to close IS: " + ioe.getMessage());
                }
              }
            }
          }
        }
      }
      // All listed files were handled, so the whole-application code below is skipped.
      return;
    }

    // stage the whole application
    InputStream inputStream = getApplicationInputStream(ambean, null);
    // A cancel that came during the fetch closes the stream and stops before anything on disk is
    // removed.
    if (versionTracker.getState(ver) == VersionTracker.STATE_CANCELLED) {
      try { inputStream.close(); } catch(IOException e) {}
      return;
    }
    versionTracker.setStaging(ver, inputStream);

    // Any previous copy is deleted first, so the new application never mixes with old files.
    if (target.exists()) {
      if (target.isDirectory()) FileUtils.rmdir(target);
      else target.delete();
    }
    if (debugging.isEnabled()) {
      Debug.say("  target application location  - " + applicationLocation);
    }
    // Only a type that is neither ear nor exploded is written as a single archive file; ears, even
    // as archives, and exploded types are unpacked into the target.
    if (!isExploded && !isEar) {
      if (debugging.isEnabled()) {
        Debug.say(" storing application archive to  " + target);
      }
      try {
        // we write the inputstream directly to the file
        FileUtils.copyFile(inputStream, target);
      } catch (IOException ioex) {
        // the update may have been cancelled while staging
        if (versionTracker.getState(ver) == VersionTracker.STATE_CANCELLED) return;
        Loggable l = SlaveDeployerLogger
                       .logApplicationStagingFailedToSaveLoggable(target.getPath(),
                           name, ioex);
        l.log();
        throw new DeploymentException(l.getMessage());
      } finally {
        try {
          if (debugging.isEnabled()) Debug.say("Closing IS for app: " + name);
          if (inputStream != null) inputStream.close();
        } catch (IOException ioe) {
          if (debugging.isEnabled()) {
            Debug.say("Failed to close IS: " + ioe.getMessage());
          }
        }
      }
    }
    else {
      // The target was removed above, so unpacking writes into a fresh location.
      if(debugging.isEnabled()) {
        Debug.say("  unpacking to " + applicationLocation);
      }
      try {
        JarUtils.unpackJar(inputStream, target);
      } catch (IOException unpackex) {
        // the update may have been cancelled while staging
        if (versionTracker.getState(ver) == VersionTracker.STATE_CANCELLED) return;
        Loggable l = SlaveDeployerLogger
                       .logApplicationStagingFailedToExplodeLoggable(target.getPath(),
                           name, unpackex);
        l.log();
        throw new DeploymentException(l.getMessage());
      } finally {
        try {
          if (debugging.isEnabled()) Debug.say("Closing IS for app: " + name);
          if (inputStream != null) inputStream.close();
        } catch (IOException ioe) {
          if (debugging.isEnabled()) {
            Debug.say("Failed to close IS: " + ioe.getMessage());
          }
        }
      }
    }

    if (debugging.isEnabled()) {
      Debug.say(" staged application  - " + name);
    }
  }

  /**
   * Copies the named war from the classpath into the internal staging directory
   * @param war
   */
  private boolean stageGlobalWarFile(String war) throws IOException {
    // Copies a war found at the classpath root into the internal staging directory and returns
    // whether it was found. The output file is created before the resource is checked, and a
    // missing resource leaves a null stream, whose NullPointerException closes and deletes that
    // file, logs, and returns false.
    int bytesRead = 0;

    InputStream istream = null;
    istream = SlaveDeployer.class.getResourceAsStream("/" + war);

    String globalWarFileName = getInternalStagingDirName() + File.separator + war;
    FileOutputStream ostream = new FileOutputStream(new File(globalWarFileName));
    byte[] b;

    if (debugging.isEnabled()) {
      Debug.say("Staging globalWarFile. copying " + war + " to " + globalWarFileName);
    }

    try {
      b = new byte[istream.available()];
    } catch (NullPointerException npe) {
      ostream.close();
      new File(globalWarFileName).delete();
      ManagementLogger.logDeployFailedForInternalApp(war, null);
      return false;
    }

    // Each pass writes the bytes of the previous read before reading again, so the first pass
    // writes nothing and the loop ends when read returns -1.
    while (bytesRead != -1) {
      ostream.write(b, 0, bytesRead);
      bytesRead = istream.read(b);
    }
    ostream.close();
    istream.close();

    return true;
  }

  /**
   * Copies the named war from the lib directory into the internal staging
   * directory unless the staged copy is newer
   * @param war
   */
  private boolean stageUDDIWarFile(String war) throws IOException {
    // Copies a war from the lib directory of the home path into the internal staging directory. A
    // missing source returns false, and nothing is deployed; a staged copy newer than the source
    // returns true without copying, while equal timestamps copy again.
    int bytesRead = 0;

    InputStream istream = null;

    String uddiFileName = Home.getPath() + File.separator + "lib" + File.separator + war;
    File f = new File(uddiFileName);
    if (!f.exists())
      return false;

    File d = new File(getInternalStagingDirName() + File.separator + war);
    // For example, a source modified at 100 and a staged copy at 200 keeps the staged copy; a
    // source at 300 is copied again.
    if(d.exists() && (f.lastModified() < d.lastModified()))
      return true;

    // The output is opened here, and the copy loop below works the same way as in
    // stageGlobalWarFile.
    istream = new FileInputStream(f);
    FileOutputStream ostream = new FileOutputStream(d);

    byte[] b;

    if (debugging.isEnabled()) {
      Debug.say("Staging UDDIWarFile. copying " + war + " to " +
        getInternalStagingDirName() + "/" + war);
    }

    try {
      b = new byte[istream.available()];
    } catch (NullPointerException npe) {
      ManagementLogger.logDeployFailedForInternalApp(war, null);
      return false;
    }

    while (bytesRead != -1) {
      ostream.write(b, 0, bytesRead);
      bytesRead = istream.read(b);
    }
    ostream.close();
    istream.close();

    return true;
  }

  /**
   * Activations are disabled before deactivating, so no prepare running at the same time activates
   * an application during the suspend; internal applications stay active.
   */
  public void suspend() {
    SlaveDeployerLogger.logSlaveSuspendStart();
    performingActivations.setValue(false);
    setActivationStateForAllApplications(false, false);

    SlaveDeployerLogger.logSlaveSuspendDone();
  }

  /**
   * True only when this server's name is in the set of server names that DeployHelper computes
   * from the application's targets.
   */
  private boolean targeted(ApplicationMBean ambean) {
    Set tset = DeployHelper.getAllServerTargets(ambean);
    if (debugging.isEnabled()) {
      Debug.say("Targets for app, " + ambean.getName());
      Iterator itset = tset.iterator();
      while (itset.hasNext()) {
        Debug.say("   " + (String)itset.next());
      }
    }
    return tset.contains(serverName);
  }

  /**
   * Refreshes non-two-phase deployments on resume. On the admin server each non-two-phase admin
   * application is loaded first, and a ManagementException skips only that application. Then the
   * server's deployments and those of each web server deployment are updated. Any failure is
   * logged and not rethrown, so resume always goes on.
   */
  private void updateServerDeployments() {
    try {

      if(debugging.isEnabled())
        Debug.say("Updating server deployments...");

      if (Admin.getInstance().isAdminServer()) {
        Set allApps = adminMBeanHome.getMBeansByType("Application");
        for(Iterator it = allApps.iterator(); it.hasNext();) {
          ApplicationMBean adminApp = (ApplicationMBean) it.next();
          if (!adminApp.isTwoPhase()) {
            try {
              if (debugging.isEnabled()) {
                Debug.say("loading app, " + adminApp.getName());
              }
              // Two-phase applications are skipped here because they are activated through
              // setActivationStateForAllApplications.
              adminApp.load(false);
              if (debugging.isEnabled()) {
                Debug.say("app loaded at: " + adminApp.findJarName());
              }
            }
            catch (ManagementException me) {}
          }
        }
      }
      server.updateDeployments();

      DeploymentMBean[] allDeployments = server.getDeployments();

      // Only WebServerMBean deployments get their own updateDeployments call after the server's.
      for(int i=0; i < allDeployments.length; i++) {
        if(allDeployments[i] instanceof WebServerMBean) {
          ((WebServerMBean) allDeployments[i]).updateDeployments();
        }
      }
    } catch(DistributedManagementException dme) {
      SlaveDeployerLogger.logServerUpdateError(server.getName(), dme);
    } catch(Exception e) {
      SlaveDeployerLogger.logServerUpdateError(server.getName(), e);
    }
  }
}
