/*
 * Gives read access to the stored start settings of one server, held in a bean of type ServerStart
 * that carries the server's name. Each getter returns the raw attribute, null when unset, with no
 * defaults; setOutputFile is the only writer.
 */
package weblogic.management.internal;

import weblogic.management.configuration.ServerStartMBean;

/**
 * The start settings of a server (the server's name), from its ServerStart element.
 */
public class ServerStartMBeanImpl extends ConfigurationMBeanImpl implements ServerStartMBean {

  public ServerStartMBeanImpl(String domain, String name) {
    super(name, "ServerStart", domain, null);
  }

  public String getBeaHome() {
    return getAttribute("BeaHome");
  }

  public String getJavaHome() {
    return getAttribute("JavaHome");
  }

  /**
   * Returned as stored, not made absolute as ServerMBeanImpl.getRootDirectory does.
   */
  public String getRootDirectory() {
    return getAttribute("RootDirectory");
  }

  public String getClassPath() {
    return getAttribute("ClassPath");
  }

  public String getSecurityPolicyFile() {
    return getAttribute("SecurityPolicyFile");
  }

  public String getArguments() {
    return getAttribute("Arguments");
  }

  public String getUsername() {
    return getAttribute("Username");
  }

  public String getPassword() {
    return getAttribute("Password");
  }

  public void setOutputFile(String path) {
    setAttribute("OutputFile", path);
  }
}
