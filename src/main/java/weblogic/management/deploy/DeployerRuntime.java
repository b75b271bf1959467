/*
 * Holds one process-wide instance that registers deployment tasks by id and answers lookups, plus
 * a shared application container factory. addTask and query lock the same map, so a task added on
 * one thread is visible to lookups on another.
 */
package weblogic.management.deploy;

import java.util.HashMap;
import java.util.Map;

import weblogic.management.ApplicationContainerFactory;
import weblogic.management.runtime.DeployerRuntimeMBean;
import weblogic.management.runtime.DeploymentTaskRuntimeMBean;

/**
 * The deployment tasks of the domain, and the server's application container factory.
 */
public class DeployerRuntime implements DeployerRuntimeMBean {

  private static DeployerRuntime deployerRuntime = new DeployerRuntime();
  private static ApplicationContainerFactory factory = new ApplicationContainerFactory();

  private Map tasks = new HashMap();

  public static DeployerRuntimeMBean getDeployerRuntime() {
    return deployerRuntime;
  }

  public static ApplicationContainerFactory getApplicationContainerFactory() {
    return factory;
  }

  static void addTask(DeploymentTaskRuntimeMBean task) {
    synchronized (deployerRuntime.tasks) {
      // A second task with the same id replaces the first.
      deployerRuntime.tasks.put(task.getId(), task);
    }
  }

  public DeploymentTaskRuntimeMBean query(String id) {
    synchronized (tasks) {
      // An unknown id gives null.
      return (DeploymentTaskRuntimeMBean) tasks.get(id);
    }
  }
}
