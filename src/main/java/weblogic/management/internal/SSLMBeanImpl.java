/*
 * Reads a server's SSL settings from its attribute strings, with defaults for anything unset, and
 * resolves the key and certificate file names through BootStrap.
 */
package weblogic.management.internal;

import weblogic.management.configuration.SSLMBean;

/**
 * The SSL settings of a server (the server's name), from its SSL element.
 */
public class SSLMBeanImpl extends ConfigurationMBeanImpl implements SSLMBean {

  public SSLMBeanImpl(String domain, String name) {
    super(name, "SSL", domain, null);
  }

  public boolean isEnabled() {
    return getBoolean("Enabled", false);
  }

  public boolean isListenPortEnabled() {
    return getBoolean("ListenPortEnabled", false);
  }

  public int getListenPort() {
    // Defaults to 7002; a set value is trimmed and parsed, and throws NumberFormatException if it
    // is not a number.
    return getInt("ListenPort", 7002);
  }

  public String getServerKeyFileName() {
    String f = getAttribute("ServerKeyFileName");
    // An unset file name stays null instead of being passed to BootStrap.
    return f == null ? null : BootStrap.getPathRelativeRootDirectory(f);
  }

  public String getServerCertificateFileName() {
    String f = getAttribute("ServerCertificateFileName");
    return f == null ? null : BootStrap.getPathRelativeRootDirectory(f);
  }
}
