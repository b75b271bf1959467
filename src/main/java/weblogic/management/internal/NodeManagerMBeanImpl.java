/*
 * Reads a Node Manager's settings from its attribute strings, falling back to fixed defaults for
 * any attribute not set.
 */
package weblogic.management.internal;

import weblogic.management.configuration.NodeManagerMBean;

/**
 * The Node Manager of a machine (the machine's name): localhost:5555 over SSL unless set.
 */
public class NodeManagerMBeanImpl extends ConfigurationMBeanImpl implements NodeManagerMBean {

  public NodeManagerMBeanImpl(String domain, String name) {
    super(name, "NodeManager", domain, null);
  }

  public String getListenAddress() {
    String addr = getAttribute("ListenAddress");
    return addr == null ? "localhost" : addr;
  }

  public int getListenPort() {
    // The port is parsed after trimming; a non-numeric value throws NumberFormatException instead
    // of falling back to 5555.
    return getInt("ListenPort", 5555);
  }

  public boolean isSSLEnabled() {
    // Only the text true, in any case, counts as true, so a set value such as yes turns SSL off.
    return getBoolean("SSLEnabled", true);
  }

  public boolean isDebugEnabled() {
    return getBoolean("DebugEnabled", false);
  }
}
