package weblogic.marathon.ejb.model;

import weblogic.ejb20.deployer.CompositeMBeanDescriptor;
import weblogic.marathon.model.EJBJarCMBean;

/**
 * The editing model of a message-driven bean.
 */
public class MessageDrivenCMBean extends BaseEJBCMBean {
  public MessageDrivenCMBean(CompositeMBeanDescriptor cmbd, EJBJarCMBean jar) {
    super(cmbd, jar);
  }
}
