/*
 * Declares a security identity's description, a use-caller-identity flag and a nested run-as
 * object, each with a getter and setter.
 */
package weblogic.management.descriptors.ejb20;

/**
 * The security-identity of an enterprise bean.
 */
public interface SecurityIdentityMBean {
  public String getDescription();
  public void setDescription(String value);
  public boolean isUseCallerIdentity();
  public void setUseCallerIdentity(boolean value);
  public RunAsMBean getRunAs();
  public void setRunAs(RunAsMBean value);
}
