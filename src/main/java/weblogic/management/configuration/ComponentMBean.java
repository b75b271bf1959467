package weblogic.management.configuration;

import javax.management.InvalidAttributeValueException;

/**
 * A module of an application.
 */
public interface ComponentMBean extends DeploymentMBean {

  /**
   * The module's path inside the application.
   */
  String getURI();

  void addTarget(TargetMBean target) throws InvalidAttributeValueException;

  void removeTarget(TargetMBean target) throws InvalidAttributeValueException;

  /**
   * The targets the module is active on.
   */
  TargetMBean[] getActivatedTargets();
}
