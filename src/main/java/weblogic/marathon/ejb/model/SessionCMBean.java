package weblogic.marathon.ejb.model;

import weblogic.ejb20.deployer.CompositeMBeanDescriptor;
import weblogic.marathon.model.EJBJarCMBean;

/**
 * The editing model of a session bean.
 */
public class SessionCMBean extends BaseEJBCMBean {
  public SessionCMBean(CompositeMBeanDescriptor cmbd, EJBJarCMBean jar) {
    super(cmbd, jar);
  }
}
