package weblogic.management.configuration;

/**
 * Something deployments are targeted at: a server or a cluster.
 */
public interface TargetMBean extends ConfigurationMBean {
}
