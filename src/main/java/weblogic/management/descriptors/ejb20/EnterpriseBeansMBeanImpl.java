/*
 * Extends the base enterprise-beans holder with its own ordered list of message-driven beans.
 */
package weblogic.management.descriptors.ejb20;

import java.util.ArrayList;
import java.util.List;

/**
 * The EJB 2.0 enterprise-beans: adds message-driven beans.
 */
public class EnterpriseBeansMBeanImpl extends weblogic.management.descriptors.ejb11.EnterpriseBeansMBeanImpl implements EnterpriseBeansMBean {
  private List messageDrivens = new ArrayList();

  /**
   * Copies the current list into a fresh array; an empty list yields a zero-length array, not
   * null.
   */
  public MessageDrivenMBean[] getMessageDrivens() {
    return (MessageDrivenMBean[]) messageDrivens.toArray(new MessageDrivenMBean[messageDrivens.size()]);
  }

  public void addMessageDriven(MessageDrivenMBean value) { messageDrivens.add(value); }
}
