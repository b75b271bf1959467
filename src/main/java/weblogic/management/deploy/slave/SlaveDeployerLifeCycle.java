/*
 * Adapts SlaveDeployer to the server lifecycle. Each lifecycle call fetches the instance from
 * SlaveDeployer.getSlaveDeployer() and forwards to the matching method, so the order of
 * initialize, suspend, resume and shutdown is whatever order the server drives.
 */
package weblogic.management.deploy.slave;

import weblogic.management.DeploymentException;
import weblogic.server.FailedStateCallback;
import weblogic.server.ServerLifeCycle;
import weblogic.server.ServerLifecycleException;
import weblogic.server.SuspendCompletedCallback;

/**
 * The slave deployer as a server subsystem.
 */
public class SlaveDeployerLifeCycle implements ServerLifeCycle {

  public void initialize(FailedStateCallback callback) throws ServerLifecycleException {
    try {
      SlaveDeployer.getSlaveDeployer().initialize();
    } catch (DeploymentException e) {
      // A deployment failure is rethrown wrapped in ServerLifecycleException, the only checked
      // exception initialize declares.
      throw new ServerLifecycleException(e);
    }
  }

  public void prepareToSuspend(SuspendCompletedCallback callback) {
    SlaveDeployer.getSlaveDeployer().prepareSuspend();
  }

  public void forceSuspend() {
    SlaveDeployer.getSlaveDeployer().suspend();
  }

  public void resume() {
    SlaveDeployer.getSlaveDeployer().resume();
  }

  public void shutdown() {
    SlaveDeployer.getSlaveDeployer().shutdown();
  }
}
