package weblogic.management.configuration;

/**
 * Something deployed on targets.
 */
public interface DeploymentMBean extends ConfigurationMBean {

  TargetMBean[] getTargets();
}
