/*
 * A machine's configuration bean that owns a Node Manager bean, built once with the machine's name
 * and domain. getNodeManager always returns that same instance.
 */
package weblogic.management.internal;

import weblogic.management.configuration.MachineMBean;
import weblogic.management.configuration.NodeManagerMBean;

/**
 * A machine; its NodeManager element gives the Node Manager's attributes.
 */
public class MachineMBeanImpl extends ConfigurationMBeanImpl implements MachineMBean {

  private final NodeManagerMBeanImpl nodeManager;

  public MachineMBeanImpl(String domain, String name) {
    super(name, "Machine", domain, null);
    nodeManager = new NodeManagerMBeanImpl(domain, name);
  }

  public NodeManagerMBean getNodeManager() {
    return nodeManager;
  }
}
