/*
 * Adds message-driven beans to the base enterprise-beans set, appended singly and read back as an
 * array.
 */
package weblogic.management.descriptors.ejb20;

/**
 * The EJB 2.0 enterprise-beans: adds message-driven beans.
 */
public interface EnterpriseBeansMBean extends weblogic.management.descriptors.ejb11.EnterpriseBeansMBean {
  public MessageDrivenMBean[] getMessageDrivens();
  public void addMessageDriven(MessageDrivenMBean value);
}
