package weblogic.management.descriptors.toplevel;

import weblogic.management.descriptors.ejb11.EJBJarMBean;

/**
 * Holds the descriptor tree of one ejb-jar.
 */
public class EJBDescriptorMBeanImpl implements EJBDescriptorMBean {
  private EJBJarMBean ejbJar;

  public EJBJarMBean getEJBJarMBean() { return ejbJar; }

  public void setEJBJarMBean(EJBJarMBean jar) { ejbJar = jar; }
}
