/*
 * Holds a message-driven bean's settings and writes them as the body of a message-driven XML
 * element. toXMLBody emits the class, transaction type, selector and acknowledge mode, then the
 * destination block if one is set, then the references through the inherited refsToXML helper.
 */
package weblogic.management.descriptors.ejb20;

import java.util.ArrayList;
import java.util.List;

/**
 * A message-driven bean.
 */
public class MessageDrivenMBeanImpl extends weblogic.management.descriptors.ejb11.EnterpriseBeanMBeanImpl implements MessageDrivenMBean {
  private String acknowledgeMode;
  private String messageSelector;
  private String transactionType;
  /**
   * Null until set; toXMLBody then leaves out the whole message-driven-destination block.
   */
  private MessageDrivenDestinationMBean messageDrivenDestination;
  private List ejbLocalRefs = new ArrayList();
  private List resourceEnvRefs = new ArrayList();
  private SecurityIdentityMBean securityIdentity;

  public String getAcknowledgeMode() { return acknowledgeMode; }

  public void setAcknowledgeMode(String value) { acknowledgeMode = value; }

  public String getMessageSelector() { return messageSelector; }

  public void setMessageSelector(String value) { messageSelector = value; }

  public String getTransactionType() { return transactionType; }

  public void setTransactionType(String value) { transactionType = value; }

  public MessageDrivenDestinationMBean getMessageDrivenDestination() { return messageDrivenDestination; }

  public void setMessageDrivenDestination(MessageDrivenDestinationMBean value) { messageDrivenDestination = value; }

  /**
   * Returns a new array copied from the list and sized to it, empty when nothing was added.
   */
  public EJBLocalRefMBean[] getEJBLocalRefs() {
    return (EJBLocalRefMBean[]) ejbLocalRefs.toArray(new EJBLocalRefMBean[ejbLocalRefs.size()]);
  }

  public void addEJBLocalRef(EJBLocalRefMBean value) { ejbLocalRefs.add(value); }

  public ResourceEnvRefMBean[] getResourceEnvRefs() {
    return (ResourceEnvRefMBean[]) resourceEnvRefs.toArray(new ResourceEnvRefMBean[resourceEnvRefs.size()]);
  }

  public void addResourceEnvRef(ResourceEnvRefMBean value) { resourceEnvRefs.add(value); }

  public SecurityIdentityMBean getSecurityIdentity() { return securityIdentity; }

  public void setSecurityIdentity(SecurityIdentityMBean value) { securityIdentity = value; }

  /**
   * Tag name that wraps the body written by toXMLBody.
   */
  protected String getXMLTag() { return "message-driven"; }

  protected void toXMLBody(StringBuffer sb, String indent) {
    element(sb, indent, "ejb-class", getEJBClass());
    element(sb, indent, "transaction-type", getTransactionType());
    element(sb, indent, "message-selector", getMessageSelector());
    element(sb, indent, "acknowledge-mode", getAcknowledgeMode());
    MessageDrivenDestinationMBean destination = getMessageDrivenDestination();
    // Only the destination object is checked for null here; the string fields go to element as
    // they are.
    if (destination != null) {
      sb.append(indent).append("<message-driven-destination>\n");
      // Destination children are indented two spaces more than the block's own tags; with an
      // indent of four spaces, destination-type gets six.
      element(sb, indent + "  ", "destination-type", destination.getDestinationType());
      element(sb, indent + "  ", "subscription-durability",
              destination.getSubscriptionDurability());
      sb.append(indent).append("</message-driven-destination>\n");
    }
    // Passes null for security-role-refs, so this bean supplies the helper with local refs,
    // security identity and resource-env refs only.
    refsToXML(sb, indent, getEJBLocalRefs(), null, getSecurityIdentity(), getResourceEnvRefs());
  }
}
