package weblogic.management.runtime;

/**
 * The deployment tasks of the domain.
 */
public interface DeployerRuntimeMBean {

  /**
   * The task of that id, or null.
   */
  DeploymentTaskRuntimeMBean query(String id);
}
