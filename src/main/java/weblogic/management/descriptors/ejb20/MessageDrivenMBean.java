/*
 * Declares a message-driven bean on top of the shared enterprise-bean contract: acknowledge mode,
 * message selector, transaction type, a nested destination, ejb-local-refs, resource-env-refs and
 * a security identity.
 */
package weblogic.management.descriptors.ejb20;

/**
 * A message-driven bean.
 */
public interface MessageDrivenMBean extends weblogic.management.descriptors.ejb11.EnterpriseBeanMBean {
  public String getAcknowledgeMode();
  public void setAcknowledgeMode(String value);
  public String getMessageSelector();
  public void setMessageSelector(String value);
  public String getTransactionType();
  public void setTransactionType(String value);
  public MessageDrivenDestinationMBean getMessageDrivenDestination();
  public void setMessageDrivenDestination(MessageDrivenDestinationMBean value);
  /**
   * The two reference collections are add-only and returned as arrays.
   */
  public EJBLocalRefMBean[] getEJBLocalRefs();
  public void addEJBLocalRef(EJBLocalRefMBean value);
  public ResourceEnvRefMBean[] getResourceEnvRefs();
  public void addResourceEnvRef(ResourceEnvRefMBean value);
  public SecurityIdentityMBean getSecurityIdentity();
  public void setSecurityIdentity(SecurityIdentityMBean value);
}
