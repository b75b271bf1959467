package weblogic.management.descriptors.toplevel;

import weblogic.management.descriptors.ejb11.EJBJarMBean;

/**
 * Holds the descriptor tree of one ejb-jar: an EJB 1.1 or EJB 2.0 EJBJarMBean.
 */
public interface EJBDescriptorMBean {
  public EJBJarMBean getEJBJarMBean();
  public void setEJBJarMBean(EJBJarMBean jar);
}
