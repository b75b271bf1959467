/*
 * Stores a security identity's description, caller-identity flag and run-as reference. Nothing
 * ties the flag to the run-as field, so both may be set at once.
 */
package weblogic.management.descriptors.ejb20;

/**
 * The security-identity of an enterprise bean.
 */
public class SecurityIdentityMBeanImpl implements SecurityIdentityMBean {
  private String description;
  /**
   * False until setUseCallerIdentity(true) is called.
   */
  private boolean useCallerIdentity;
  private RunAsMBean runAs;

  public String getDescription() { return description; }

  public void setDescription(String value) { description = value; }

  public boolean isUseCallerIdentity() { return useCallerIdentity; }

  public void setUseCallerIdentity(boolean value) { useCallerIdentity = value; }

  public RunAsMBean getRunAs() { return runAs; }

  public void setRunAs(RunAsMBean value) { runAs = value; }
}
