package weblogic.management.configuration;

/**
 * A machine servers run on, with the Node Manager that starts them there.
 */
public interface MachineMBean extends ConfigurationMBean {

  NodeManagerMBean getNodeManager();
}
