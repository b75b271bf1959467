/*
 * A web server deployment that can be told to update its deployments.
 */
package weblogic.management.configuration;

import weblogic.management.DistributedManagementException;

public interface WebServerMBean extends DeploymentMBean {

  void updateDeployments() throws DistributedManagementException;
}
