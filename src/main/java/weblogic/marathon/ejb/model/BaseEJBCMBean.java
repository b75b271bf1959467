/*
 * Base of the per-bean editing models: pairs the bean's composite descriptor with the jar model it
 * belongs to, both set at construction, for subclasses to read and write through.
 */
package weblogic.marathon.ejb.model;

import weblogic.ejb20.deployer.CompositeMBeanDescriptor;
import weblogic.marathon.model.EJBJarCMBean;
import weblogic.marathon.model.IBaseCMBean;

/**
 * The editing model of one enterprise bean, over its descriptors.
 */
public class BaseEJBCMBean implements IBaseCMBean {
  private CompositeMBeanDescriptor m_cmbd;
  private EJBJarCMBean m_jar;

  public BaseEJBCMBean(CompositeMBeanDescriptor cmbd, EJBJarCMBean jar) {
    m_cmbd = cmbd;
    m_jar = jar;
  }

  public CompositeMBeanDescriptor getDescriptor() { return m_cmbd; }

  public EJBJarCMBean getEJBJar() { return m_jar; }
}
