package weblogic.drs.internal;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.management.InstanceNotFoundException;
import javax.management.JMException;

import weblogic.drs.DataIdentifier;
import weblogic.drs.NotificationException;
import weblogic.drs.RegisterException;
import weblogic.drs.Slave;
import weblogic.drs.SlaveCoordinator;
import weblogic.drs.UpdateNotFoundException;
import weblogic.drs.Version;
import weblogic.management.Admin;
import weblogic.management.ManagementException;
import weblogic.management.WebLogicObjectName;
import weblogic.management.configuration.ApplicationMBean;
import weblogic.management.configuration.ComponentMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.deploy.DeployerRuntime;
import weblogic.management.deploy.DeploymentData;
import weblogic.management.deploy.DeploymentTaskRuntime;
import weblogic.management.deploy.OamDelta;
import weblogic.management.deploy.OamVersion;
import weblogic.management.deploy.internal.DeployHelper;
import weblogic.management.internal.MBeanHomeImpl;
import weblogic.management.runtime.DeploymentTaskRuntimeMBean;
import weblogic.utils.FileUtils;

/**
 * Stand-in for the admin side of the data replication of applications (the master its
 * slave deployers register with), run in the server process. Every update is a deployment
 * task with the next version. The master sends an update to its registered slaves to
 * prepare; once all have prepared it tells them to commit; on cancel, or when one fails to
 * prepare, it tells the others to cancel. A slave that registers is sent, to prepare and
 * commit at once, every update newer than its version: at startup that is one deploy task
 * per configured two-phase application.
 */
public class ApplicationsMaster implements SlaveCoordinator, ApplicationsMasterMBean {

  private static final int DEPLOY = 1;
  private static final int REMOVE = 4;

  private final MBeanHomeImpl home;
  private final String domain;
  private final List slaves = new ArrayList();
  private final List history = new ArrayList();
  private final Map updates = new HashMap();
  private int lastVersion;
  private int lastTaskId;

  /** One update: its task and the slaves yet to prepare it. */
  private static class Update {
    OamDelta delta;
    DeploymentTaskRuntime task;
    Set waiting = new HashSet();
    boolean sent;
    boolean ended;
    boolean cancelled;
    boolean newApp; // the deploy brought the application into the model
  }

  public ApplicationsMaster() {
    home = (MBeanHomeImpl) Admin.getInstance().getAdminMBeanHome();
    domain = Admin.getInstance().getDomainName();
    try {
      home.register(new WebLogicObjectName(domain, "ApplicationsMaster", domain), this,
                    ApplicationsMasterMBean.class);
      for (Iterator it = home.getMBeansByType("Application").iterator(); it.hasNext();) {
        ApplicationMBean app = (ApplicationMBean) it.next();
        if (app.isTwoPhase() && !app.isInternalApp() && app.isDeployed()) {
          newUpdate(DEPLOY, app, true);
        }
      }
    } catch (JMException e) {
      throw new IllegalStateException("Cannot register the applications master: " + e);
    }
  }

  private synchronized Update newUpdate(int taskType, ApplicationMBean app, boolean newSource)
    throws JMException
  {
    Update u = new Update();
    OamVersion v = new OamVersion(++lastVersion);
    Set targets = DeployHelper.getAllServerTargets(app);
    u.task = new DeploymentTaskRuntime(Integer.toString(++lastTaskId), taskType, app,
                                       new DeploymentData(null, false, null),
                                       (String[]) targets.toArray(new String[0]),
                                       newSource, domain);
    home.register(u.task.getObjectName(), u.task, DeploymentTaskRuntimeMBean.class);
    u.delta = new OamDelta(v, u.task);
    updates.put(v, u);
    history.add(u);
    return u;
  }

  public String deploy(String name, String path) throws ManagementException {
    File file = new File(path).getAbsoluteFile();
    ApplicationMBean app;
    boolean newApp = false;
    try {
      app = (ApplicationMBean) home.getAdminMBean(name, "Application");
      String source = new File(app.getFullPath(), app.getComponents()[0].getURI()).getPath();
      if (!app.isEar() && !source.equals(file.getPath())) {
        throw new ManagementException("Application " + name + " is deployed from " + source
                                      + "; undeploy it first");
      }
    } catch (InstanceNotFoundException e) {
      try {
        app = DeployerRuntime.getApplicationContainerFactory().initializeDeployment(file, name);
      } catch (IOException ioe) {
        throw new ManagementException("Cannot deploy " + path + ": " + ioe, ioe);
      }
      app.setTwoPhase(true);
      ComponentMBean[] comps = app.getComponents();
      for (int i = 0; i < comps.length; i++) {
        try {
          comps[i].addTarget(Admin.getInstance().getServer());
        } catch (javax.management.InvalidAttributeValueException iave) {
          throw new ManagementException(iave);
        }
      }
      newApp = true;
    }
    return send(DEPLOY, app, true, newApp);
  }

  public String undeploy(String name) throws ManagementException {
    ApplicationMBean app;
    try {
      app = (ApplicationMBean) home.getAdminMBean(name, "Application");
    } catch (InstanceNotFoundException e) {
      throw new ManagementException("No application " + name);
    }
    return send(REMOVE, app, false, false);
  }

  private String send(int taskType, ApplicationMBean app, boolean newSource, boolean newApp)
    throws ManagementException
  {
    Update u;
    List to;
    boolean drop;
    try {
      u = newUpdate(taskType, app, newSource);
    } catch (JMException e) {
      throw new ManagementException(e);
    }
    synchronized (this) {
      u.newApp = newApp;
      u.waiting.addAll(slaves);
      to = new ArrayList(slaves);
    }
    for (Iterator it = to.iterator(); it.hasNext();) {
      ArrayList deltas = new ArrayList();
      deltas.add(u.delta);
      ((Slave) it.next()).prepareUpdate(deltas, false);
    }
    synchronized (this) {
      u.sent = true;
      drop = u.cancelled && u.newApp;
    }
    if (drop) dropApplication(app);
    commitIfPrepared(u);
    return u.task.getId();
  }

  public void cancel(String taskId) throws ManagementException {
    Update u = null;
    List to;
    boolean drop;
    synchronized (this) {
      for (Iterator it = updates.values().iterator(); it.hasNext();) {
        Update x = (Update) it.next();
        if (x.task.getId().equals(taskId)) u = x;
      }
      if (u == null || !u.task.isRunning()) {
        throw new ManagementException("No running task " + taskId);
      }
      u.ended = true;
      u.cancelled = true;
      history.remove(u);
      to = new ArrayList(slaves);
      drop = u.sent && u.newApp;
    }
    for (Iterator it = to.iterator(); it.hasNext();) {
      ((Slave) it.next()).cancelUpdate(u.delta.toVersion(), u.delta.toVersion());
    }
    markUnfinishedTargets(u, "cancelled");
    // an application the cancelled deploy brought in goes, once the slaves are done with it
    if (drop) dropApplication(u.task.getDeploymentObject());
  }

  /**
   * Drops an application and what this server staged of it, as an undeploy does.
   */
  private void dropApplication(ApplicationMBean app) {
    ServerMBean server = Admin.getInstance().getServer();
    if (app.stagingEnabled(server.getName())) {
      FileUtils.rmdir(new File(server.getStagingDirectoryName(), app.getName()));
      FileUtils.rmdir(new File(server.getActiveDirectoryName(), app.getName()));
    }
    removeApplication(app);
  }

  private void markUnfinishedTargets(Update u, String why) {
    Set targets = DeployHelper.getAllServerTargets(u.task.getDeploymentObject());
    for (Iterator it = targets.iterator(); it.hasNext();) {
      String t = (String) it.next();
      if (u.task.findTarget(t) == 1) {
        u.task.updateTargetStatus(t, 2, new ManagementException("Task " + u.task.getId()
                                                                 + " " + why));
      }
    }
  }

  private void commitIfPrepared(Update u) {
    List to;
    synchronized (this) {
      if (!u.sent || u.ended || !u.waiting.isEmpty()) return;
      u.ended = true;
      to = new ArrayList(slaves);
    }
    for (Iterator it = to.iterator(); it.hasNext();) {
      ((Slave) it.next()).commitUpdate(u.delta.toVersion());
    }
    if (u.task.getTask() == REMOVE && u.task.getStatus() == 3) {
      removeApplication(u.task.getDeploymentObject());
    }
  }

  /**
   * Drops a removed application's beans and its updates.
   */
  private void removeApplication(ApplicationMBean app) {
    synchronized (this) {
      for (Iterator it = history.iterator(); it.hasNext();) {
        if (((Update) it.next()).task.getDeploymentObject() == app) it.remove();
      }
    }
    try {
      home.deleteMBean(app);
      home.deleteMBean(home.getConfigurationMBean(app.getName(), "ApplicationConfig"));
    } catch (JMException e) {
      System.out.println("<Warning> Removing the beans of " + app.getName() + ": " + e);
    }
  }

  public void registerSlave(Version version, final Slave slave) throws RegisterException {
    final ArrayList deltas = new ArrayList();
    synchronized (this) {
      if (slaves.contains(slave)) throw new RegisterException("Slave already registered");
      slaves.add(slave);
      int from = ((OamVersion) version).getVersionNumber();
      for (Iterator it = history.iterator(); it.hasNext();) {
        Update u = (Update) it.next();
        if (((OamVersion) u.delta.toVersion()).getVersionNumber() > from) deltas.add(u.delta);
      }
    }
    if (deltas.isEmpty()) return;
    Thread t = new Thread("ApplicationsMaster initial update") {
      public void run() {
        slave.prepareUpdate(deltas, true);
      }
    };
    t.setDaemon(true);
    t.start();
  }

  public synchronized void unregisterSlave(DataIdentifier id, Slave slave)
    throws UpdateNotFoundException
  {
    if (!slaves.remove(slave)) throw new UpdateNotFoundException("Slave not registered");
  }

  private synchronized Update getUpdate(Version v) throws NotificationException {
    Update u = (Update) updates.get(v);
    if (u == null) throw new NotificationException("No update of version " + v);
    return u;
  }

  public void notifyPrepareSuccess(Version version, Slave slave) throws NotificationException {
    Update u = getUpdate(version);
    synchronized (this) {
      u.waiting.remove(slave);
    }
    commitIfPrepared(u);
  }

  public void notifyPrepareFailure(Version version, Slave slave, Exception reason)
    throws NotificationException
  {
    Update u = getUpdate(version);
    List to;
    synchronized (this) {
      if (u.ended) return;
      u.ended = true;
      history.remove(u);
      to = new ArrayList(slaves);
      to.remove(slave);
    }
    System.out.println("<Warning> Update " + version + " failed to prepare: " + reason);
    for (Iterator it = to.iterator(); it.hasNext();) {
      ((Slave) it.next()).cancelUpdate(version, version);
    }
    markUnfinishedTargets(u, "failed: " + reason);
  }

  public void notifyCommitSuccess(Version version, Slave slave) throws NotificationException {
    getUpdate(version);
  }

  public void notifyCommitFailure(Version version, Slave slave, Exception reason)
    throws NotificationException
  {
    getUpdate(version);
    System.out.println("<Warning> Update " + version + " failed to commit: " + reason);
  }
}
