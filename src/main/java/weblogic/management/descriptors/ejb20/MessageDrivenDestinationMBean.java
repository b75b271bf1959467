/*
 * Declares the destination type and subscription durability of a message-driven destination, both
 * as free-form strings.
 */
package weblogic.management.descriptors.ejb20;

/**
 * The message-driven-destination of a message-driven bean.
 */
public interface MessageDrivenDestinationMBean {
  public String getDestinationType();
  public void setDestinationType(String value);
  public String getSubscriptionDurability();
  public void setSubscriptionDurability(String value);
}
