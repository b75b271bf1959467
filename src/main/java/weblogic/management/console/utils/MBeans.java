/*
 * Finds deployment tasks for console pages. The platform MBean server is queried for the domain's
 * DeploymentTaskRuntime names, and each name's Name key is resolved to a task through the deployer
 * runtime. Tasks of other applications are dropped, and the rest are sorted oldest first.
 */
package weblogic.management.console.utils;

import java.lang.management.ManagementFactory;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;

import weblogic.management.Admin;
import weblogic.management.configuration.ApplicationMBean;
import weblogic.management.configuration.ComponentMBean;
import weblogic.management.deploy.DeployerRuntime;
import weblogic.management.runtime.DeploymentTaskRuntimeMBean;

/**
 * Looks up the management beans the console pages show.
 */
public final class MBeans {

  private static final int RECENT = 5;

  private MBeans() {}

  /**
   * The deployment tasks of the application, oldest first; empty for null.
   */
  public static Collection getDeploymentTasksFor(ApplicationMBean app) {
    if (app == null) return new ArrayList();
    return tasksOf(app.getName());
  }

  /**
   * The last few deployment tasks of the component's application; empty for null.
   */
  public static Collection getRecentDeploymentTasksFor(ComponentMBean component) {
    if (component == null) return new ArrayList();
    // The application comes from the component object name's "Application" key; if that key is
    // absent the name is null and no task matches.
    List tasks = tasksOf(component.getObjectName().getKeyProperty("Application"));
    // Keeps only the last RECENT tasks: with 7 tasks, subList(2, 7) yields the 5 newest, copied
    // into a new list.
    return tasks.size() <= RECENT ? tasks
      : new ArrayList(tasks.subList(tasks.size() - RECENT, tasks.size()));
  }

  private static List tasksOf(String appName) {
    List result = new ArrayList();
    String domain = Admin.getInstance().getDomainName();
    try {
      Iterator it = ManagementFactory.getPlatformMBeanServer().queryNames(
        new ObjectName(domain + ":Type=DeploymentTaskRuntime,*"), null).iterator();
      while (it.hasNext()) {
        String id = ((ObjectName) it.next()).getKeyProperty("Name");
        // A name whose task is not registered with the deployer runtime yields null and is
        // skipped.
        DeploymentTaskRuntimeMBean task = DeployerRuntime.getDeployerRuntime().query(id);
        if (task != null && task.getApplicationName().equals(appName)) result.add(task);
      }
    } catch (MalformedObjectNameException e) {
      // a domain name is a valid object name domain
    }
    Collections.sort(result, new Comparator() {
      public int compare(Object a, Object b) {
        DeploymentTaskRuntimeMBean x = (DeploymentTaskRuntimeMBean) a;
        DeploymentTaskRuntimeMBean y = (DeploymentTaskRuntimeMBean) b;
        int c = Long.compare(x.getBeginTime(), y.getBeginTime());
        // Ties in begin time are broken by id length, then by text, so numeric ids order
        // numerically: "9" precedes "10".
        return c != 0 ? c : x.getId().length() != y.getId().length()
          ? x.getId().length() - y.getId().length() : x.getId().compareTo(y.getId());
      }
    });
    return result;
  }
}
