package weblogic.management.configuration;

/**
 * The Node Manager of a machine: where it listens and how it is spoken to.
 */
public interface NodeManagerMBean extends ConfigurationMBean {

  String getListenAddress();

  int getListenPort();

  boolean isSSLEnabled();

  boolean isDebugEnabled();
}
