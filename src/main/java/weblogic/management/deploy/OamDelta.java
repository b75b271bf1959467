package weblogic.management.deploy;

import weblogic.drs.Version;
import weblogic.management.runtime.DeploymentTaskRuntimeMBean;

/**
 * One update of the applications: the version it leads to and the task that carries it.
 */
public class OamDelta {

  private final OamVersion version;
  private final DeploymentTaskRuntimeMBean task;

  public OamDelta(OamVersion version, DeploymentTaskRuntimeMBean task) {
    this.version = version;
    this.task = task;
  }

  public Version toVersion() {
    return version;
  }

  public DeploymentTaskRuntimeMBean getCredentials() {
    return task;
  }
}
