package weblogic.ejb20.deployer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import weblogic.management.descriptors.cmp20.WeblogicRDBMSBeanMBean;
import weblogic.management.descriptors.cmp20.WeblogicRDBMSBeanMBeanImpl;
import weblogic.management.descriptors.ejb11.EnterpriseBeanMBean;
import weblogic.management.descriptors.toplevel.EJBDescriptorMBean;
import weblogic.management.descriptors.weblogic.PersistenceMBean;
import weblogic.management.descriptors.weblogic.PersistenceUseMBean;
import weblogic.management.descriptors.weblogic.ServerBeanMBean;
import weblogic.management.descriptors.weblogic.ServerBeanMBeanImpl;

/**
 * One enterprise bean seen through all its descriptors: the ejb-jar bean, the jar's descriptor,
 * and the server-specific bean and RDBMS mapping. Only the ejb-jar descriptor is read, so the
 * server-specific parts start empty.
 */
public class CompositeMBeanDescriptor
{
  private EnterpriseBeanMBean m_bean;
  private EJBDescriptorMBean m_descriptor;
  private ServerBeanMBean m_wlBean = new ServerBeanMBeanImpl();
  private WeblogicRDBMSBeanMBean m_rdbmsBean = new WeblogicRDBMSBeanMBeanImpl();

  public CompositeMBeanDescriptor(EnterpriseBeanMBean bean, EJBDescriptorMBean descriptor)
  {
    m_bean = bean;
    m_descriptor = descriptor;
  }

  public EnterpriseBeanMBean getBean() { return m_bean; }

  public String getEJBName() { return m_bean.getEJBName(); }

  public EJBDescriptorMBean getEJBDescriptor() { return m_descriptor; }

  public ServerBeanMBean getWlBean() { return m_wlBean; }

  public WeblogicRDBMSBeanMBean getRDBMSBean() { return m_rdbmsBean; }

  /**
   * The bean's remote EJB references (ejb-ref elements).
   */
  public Collection getAllEJBReferences()
  {
    return new ArrayList(Arrays.asList(m_bean.getEJBRefs()));
  }

  /**
   * The bean's table. Only the server-specific RDBMS descriptor names it, and that is not read,
   * so there is none.
   */
  public String getTableName() { return null; }

  public String getJNDIName() { return m_wlBean.getJNDIName(); }

  public String getPersistenceUseIdentifier()
  {
    PersistenceUseMBean use = getPersistenceUse();
    return use == null ? null : use.getTypeIdentifier();
  }

  public String getPersistenceUseVersion()
  {
    PersistenceUseMBean use = getPersistenceUse();
    return use == null ? null : use.getTypeVersion();
  }

  private PersistenceUseMBean getPersistenceUse()
  {
    PersistenceMBean p = m_wlBean.getEntityDescriptor().getPersistence();
    return p == null ? null : p.getPersistenceUse();
  }
}
