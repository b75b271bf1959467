/*
 * Holds the two destination strings in fields with unchecked setters; either may be null, and the
 * message-driven bean's XML writer reads both when a destination is attached.
 */
package weblogic.management.descriptors.ejb20;

/**
 * The message-driven-destination of a message-driven bean.
 */
public class MessageDrivenDestinationMBeanImpl implements MessageDrivenDestinationMBean {
  private String destinationType;
  private String subscriptionDurability;

  public String getDestinationType() { return destinationType; }

  public void setDestinationType(String value) { destinationType = value; }

  public String getSubscriptionDurability() { return subscriptionDurability; }

  public void setSubscriptionDurability(String value) { subscriptionDurability = value; }
}
