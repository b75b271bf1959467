package weblogic.management.configuration;

/**
 * How a Node Manager starts a server: its JVM, class path, directory, arguments and the
 * credentials it starts with.
 */
public interface ServerStartMBean extends ConfigurationMBean {

  String getBeaHome();

  String getJavaHome();

  String getRootDirectory();

  String getClassPath();

  String getSecurityPolicyFile();

  String getArguments();

  String getUsername();

  String getPassword();

  /**
   * The file that holds the Node Manager's reply to the last start.
   */
  void setOutputFile(String path);
}
