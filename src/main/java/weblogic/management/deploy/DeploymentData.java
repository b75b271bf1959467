package weblogic.management.deploy;

import java.util.HashMap;
import java.util.Map;

/**
 * What a deployment task changes: files of the application (none: all of it), whether they
 * are deleted, and the modules per target (none: all modules).
 */
public class DeploymentData {

  private String[] files;
  private boolean delete;
  private Map targetModules;

  /**
   * @param targetModules target name to its module names (String[]), or null for none
   */
  public DeploymentData(String[] files, boolean delete, Map targetModules) {
    this.files = files;
    this.delete = delete;
    this.targetModules = targetModules == null ? new HashMap() : targetModules;
  }

  public String[] getFiles() {
    return files;
  }

  public boolean getDelete() {
    return delete;
  }

  /**
   * The targets named, or null if none.
   */
  public String[] getTargets() {
    if (targetModules.isEmpty()) return null;
    return (String[]) targetModules.keySet().toArray(new String[0]);
  }

  /**
   * The modules for a target, or null if the target is not named or names no modules.
   */
  public String[] getModulesForTarget(String target) {
    return (String[]) targetModules.get(target);
  }
}
