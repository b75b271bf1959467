/*
 * Tracks one deployment task across its target servers. The constructor marks every target with
 * status 1 and registers the task with DeployerRuntime under its id. updateTargetStatus then
 * records each server's new status and any failure reason, and the first update after which no
 * target remains at 1 stamps the end time. The overall status is derived from the per-target
 * statuses on each call.
 */
package weblogic.management.deploy;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.management.MalformedObjectNameException;

import weblogic.management.WebLogicObjectName;
import weblogic.management.configuration.ApplicationMBean;
import weblogic.management.runtime.DeploymentTaskRuntimeMBean;

/**
 * A deployment task: its status on each target server. The task runs while a target is
 * running; it has failed if a target failed, else it is done.
 */
public class DeploymentTaskRuntime implements DeploymentTaskRuntimeMBean {

  /**
   * Indexed by the task code, so getDescription requires a task between 0 and 5.
   */
  private static final String[] TASK_NAMES =
    {"", "deploy", "", "deactivate", "remove", "unprepare"};

  private final String id;
  private final int task;
  private final ApplicationMBean app;
  private final DeploymentData data;
  private final boolean newSource;
  private final Map targetStatus = new LinkedHashMap();
  private final Map targetReasons = new LinkedHashMap();
  private final WebLogicObjectName objectName;

  public DeploymentTaskRuntime(String id, int task, ApplicationMBean app, DeploymentData data,
                               String[] targets, boolean newSource, String domain)
    throws MalformedObjectNameException
  {
    this.id = id;
    this.task = task;
    this.app = app;
    this.data = data;
    this.newSource = newSource;
    for (int i = 0; i < targets.length; i++) {
      // The linked map keeps the targets in the order given, which getDescription shows.
      targetStatus.put(targets[i], Integer.valueOf(1));
    }
    objectName = new WebLogicObjectName(id, "DeploymentTaskRuntime", domain);
    DeployerRuntime.addTask(this);
  }

  public String getName() {
    return id;
  }

  public String getType() {
    return "DeploymentTaskRuntime";
  }

  public WebLogicObjectName getObjectName() {
    return objectName;
  }

  public String getId() {
    return id;
  }

  public int getTask() {
    return task;
  }

  public String getApplicationName() {
    return app.getName();
  }

  public ApplicationMBean getDeploymentObject() {
    return app;
  }

  public DeploymentData getDeploymentData() {
    return data;
  }

  public boolean isNewSource() {
    return newSource;
  }

  public String getDescription() {
    return "Task " + id + ": " + TASK_NAMES[task] + " application " + app.getName()
      + " on " + targetStatus.keySet();
  }

  public synchronized int findTarget(String server) {
    Integer s = (Integer) targetStatus.get(server);
    // -1 means the server is not a target of this task.
    return s == null ? -1 : s.intValue();
  }

  public synchronized void updateTargetStatus(String server, int status, Exception reason) {
    targetStatus.put(server, Integer.valueOf(status));
    if (reason != null) {
      targetReasons.put(server, reason);
    }
    // The end time is set only once, at the first update after which the task no longer runs.
    if (endTime == 0 && !isRunning()) endTime = System.currentTimeMillis();
  }

  /**
   * Why the task failed on a server, or null.
   */
  public synchronized Exception getTargetReason(String server) {
    return (Exception) targetReasons.get(server);
  }

  public synchronized int getStatus() {
    // Status 1 on any target wins outright; otherwise any 2 gives 2, else 3. Example: statuses 3,
    // 2, 3 give 2; statuses 2, 1 give 1; no targets give 3.
    int status = 3;
    for (Iterator it = targetStatus.values().iterator(); it.hasNext();) {
      int s = ((Integer) it.next()).intValue();
      if (s == 1) return 1;
      if (s == 2) status = 2;
    }
    return status;
  }

  public boolean isRunning() {
    return getStatus() == 1;
  }

  /**
   * Field initializers run before the constructor body, so the begin time is taken when the object
   * is created, despite its place in the file.
   */
  private final long beginTime = System.currentTimeMillis();
  private long endTime;

  public long getBeginTime() {
    return beginTime;
  }

  public synchronized long getEndTime() {
    return endTime;
  }
}
