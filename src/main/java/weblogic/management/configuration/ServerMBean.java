package weblogic.management.configuration;

import weblogic.management.DistributedManagementException;

public interface ServerMBean extends TargetMBean {

  /**
   * The cluster the server belongs to, or null.
   */
  ClusterMBean getCluster();

  /**
   * The port of the management (JMX) connector.
   */
  int getListenPort();

  /**
   * The port of the web container.
   */
  int getHttpPort();

  String getRootDirectory();

  String getStagingDirectoryName();

  String getActiveDirectoryName();

  /**
   * The staging mode of applications that set none: "stage", "nostage" or "external_stage".
   */
  String getStagingMode();

  /**
   * Deploys the one-phase (not two-phase) applications targeted at this server.
   */
  void updateDeployments() throws DistributedManagementException;

  /**
   * The components targeted at this server.
   */
  DeploymentMBean[] getDeployments();

  void setListenPort(int port);

  MigratableTargetMBean getJTAMigratableTarget();

  /**
   * The machine the server runs on, or null.
   */
  MachineMBean getMachine();

  ServerStartMBean getServerStart();

  SSLMBean getSSL();

  String getListenAddress();

  boolean isListenPortEnabled();

  boolean isAdministrationPortEnabled();

  int getAdministrationPortAfterOverride();

  boolean getHostsMigratableServices();

  boolean getAutoKillIfFailed();

  boolean getAutoRestart();

  int getRestartMax();

  int getRestartIntervalSeconds();

  int getRestartDelaySeconds();

  int getHealthCheckStartDelaySeconds();

  int getHealthCheckIntervalSeconds();

  int getHealthCheckTimeoutSeconds();
}
