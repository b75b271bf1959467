package weblogic.management.configuration;

import java.io.IOException;
import java.io.InputStream;

import weblogic.management.ManagementException;

/**
 * An application: its source, components and deployment settings. The admin bean has type
 * "Application"; each server targeted keeps a local copy of type "ApplicationConfig".
 */
public interface ApplicationMBean extends ConfigurationMBean {

  int getLoadOrder();

  void setLoadOrder(int order);

  boolean isEar();

  boolean isDeployed();

  /**
   * Sends the deployment state of the application on a server as a notification of that type.
   */
  void notifyDeployment(String server, String state, String taskId);

  ComponentMBean[] getComponents();

  boolean isTwoPhase();

  void setTwoPhase(boolean twoPhase);

  boolean isInternalApp();

  void setInternalApp(boolean internal);

  String getStagingMode();

  void setStagingMode(String mode);

  String getPath();

  String getFullPath();

  /**
   * The whole application as one archive stream.
   */
  InputStream findInputStream() throws IOException;

  /**
   * One file of the application.
   */
  InputStream getInputStream(String fileName) throws IOException;

  /**
   * 0 ear archive, 1 other archive, 2 exploded ear, 3 exploded other.
   */
  int getInternalType();

  boolean staged(String server);

  boolean stagingEnabled(String server);

  void addStagedTarget(String server);

  void removeStagedTarget(String server);

  String resolveStagingPath(String dir);

  String lookupStagingMode(String server);

  String getDeploymentType();

  void load(boolean force) throws ManagementException;

  String findJarName();
}
