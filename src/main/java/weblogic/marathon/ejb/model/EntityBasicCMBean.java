/*
 * Holds an editable copy of an entity bean's basic settings (EJB name, data source, table, JNDI
 * name, primary key class, CMP version and persistence type). The constructor reads them from a
 * CompositeMBeanDescriptor and commit writes them back. Between those steps the setters change
 * only this object's fields, so the descriptor is untouched until commit runs. clone rereads the
 * same descriptor rather than copying the fields, so edits not yet committed are not carried into
 * the copy.
 */
package weblogic.marathon.ejb.model;

import weblogic.ejb20.deployer.CompositeMBeanDescriptor;
import weblogic.management.descriptors.ejb11.EntityMBean;
import weblogic.management.descriptors.weblogic.PersistenceMBean;
import weblogic.management.descriptors.weblogic.PersistenceMBeanImpl;
import weblogic.management.descriptors.weblogic.PersistenceUseMBeanImpl;
import weblogic.marathon.ejb.utils.MBeanUtils;
import weblogic.marathon.model.EJBJarCMBean;
import weblogic.utils.Debug;

/**
 * Persistent information for an entity bean.
 **/
public class EntityBasicCMBean extends BaseEJBCMBean {
  //-------------------------Constants-----------------------------------
  public static final int PT_60 = 1;
  /**
   * Persistence-type codes for m_persistenceType; the constructor chooses between PT_60 and
   * PT_OTHER.
   */
  public static final int PT_510 = 2;
  public static final int PT_OTHER = 3;
  /**
   * CMP-version codes for m_cmpVersion, matched to the descriptor strings "1.x" and "2.x".
   */
  public static final int CV_1X = 10;
  public static final int CV_2X = 11;
  //-------------------------Fields--------------------------------------
  private CompositeMBeanDescriptor m_cmbd = null;
  private String m_ejbName = null;
  private String m_dataSourceName = null;
  private String m_tableName = null;
  private String m_jndiName = null;
  private String m_primKeyClass = null;
  private int m_cmpVersion = 0;
  private int m_persistenceType = 0;
  //------------------------Constructors---------------------------------
  public EntityBasicCMBean(CompositeMBeanDescriptor cmbd, EJBJarCMBean jarCMBean) {
    super(cmbd,jarCMBean);
    Debug.assertion(cmbd != null);
    m_cmbd = cmbd;
    EntityMBean entityMBean = (EntityMBean) cmbd.getBean();
    m_ejbName = cmbd.getEJBName();
    m_dataSourceName = cmbd.getRDBMSBean().getDataSourceName();
    m_tableName = cmbd.getTableName();
    m_jndiName = cmbd.getJNDIName();
    m_primKeyClass = entityMBean.getPrimKeyClass();
    // This default holds for descriptors that are not the EJB 2.0 type. An EJB 2.0 bean whose
    // version string is neither "1.x" nor "2.x" fails the assertion.
    m_cmpVersion = CV_1X;
    if (entityMBean instanceof weblogic.management.descriptors.ejb20.EntityMBean) {
      String cmpVersion = ((weblogic.management.descriptors.ejb20.EntityMBean)entityMBean).getCMPVersion();
      if ("1.x".equals(cmpVersion)) m_cmpVersion = CV_1X;
      else if ("2.x".equals(cmpVersion)) m_cmpVersion = CV_2X;
      else Debug.assertion(false,"Unknown CMP version:"+cmpVersion);
    }
    // Get persistence type
    {
  	  final String WEBLOGIC_CMP_RDBMS = "WebLogic_CMP_RDBMS";
      cmbd.getWlBean().getEntityDescriptor();
      String typeIdentifier = cmbd.getPersistenceUseIdentifier();
      String typeVersion = cmbd.getPersistenceUseVersion();
      // Only the pair WebLogic_CMP_RDBMS with version "6.0" gives PT_60. Any other version, or a
      // null identifier (equals returns false), gives PT_OTHER.
      if (WEBLOGIC_CMP_RDBMS.equals(typeIdentifier) &&
      	  "6.0".equals(typeVersion)) m_persistenceType = PT_60;
      else m_persistenceType = PT_OTHER;
    }
  }
  //------------------------Public methods-------------------------------
  public Object clone() {
    return new EntityBasicCMBean(m_cmbd,getEJBJar());
  }
  /**
   * Update the information in the wrapped EntityMBean
   **/
  public void commit(EntityBasicCMBean srcBean) {
    // srcBean supplies the name the descriptor currently uses for the bean. When this object's
    // name differs, the bean is renamed in the EJB descriptor before the other fields are written.
    String oldEJBName = srcBean.getEJBName();
    
    if (!oldEJBName.equals(m_ejbName)) {
      MBeanUtils.renameEntityBean(m_cmbd.getEJBDescriptor(),oldEJBName,m_ejbName);
    }
    
    EntityMBean entityMBean = (EntityMBean)m_cmbd.getBean();
    
    m_cmbd.getRDBMSBean().setDataSourceName(getDataSourceName());
    m_cmbd.getWlBean().setJNDIName(getJNDIName());
    entityMBean.setPrimKeyClass(getPrimKeyClass());
    if (entityMBean instanceof weblogic.management.descriptors.ejb20.EntityMBean) {
      weblogic.management.descriptors.ejb20.EntityMBean mbean20 = 
        (weblogic.management.descriptors.ejb20.EntityMBean)entityMBean;
      
      // Any value other than CV_2X, for example 0, is written as "1.x".
      if (getCMPVersion() == CV_2X) mbean20.setCMPVersion("2.x");
      else mbean20.setCMPVersion("1.x");
    }
    // Set persistence type. Presently only support WLS 6.0
    {
      PersistenceMBean pmb = m_cmbd.getWlBean().getEntityDescriptor().getPersistence();
      // Missing persistence elements are created and attached so the setters below have an object
      // to write into.
      if (pmb == null) {
        pmb = new PersistenceMBeanImpl();
        m_cmbd.getWlBean().getEntityDescriptor().setPersistence(pmb);
      }
      final String WEBLOGIC_CMP_RDBMS = "WebLogic_CMP_RDBMS";
      // The identifier, version and storage path are written as fixed values on every commit;
      // m_persistenceType is not consulted.
      String typeIdentifier = WEBLOGIC_CMP_RDBMS;
      String typeVersion = "6.0";
      if (pmb.getPersistenceUse() == null) {
      	pmb.setPersistenceUse(new PersistenceUseMBeanImpl());
      }
      pmb.getPersistenceUse().setTypeIdentifier(typeIdentifier);
      pmb.getPersistenceUse().setTypeVersion(typeVersion);
      pmb.getPersistenceUse().setTypeStorage("META-INF/weblogic-cmp-rdbms-jar.xml");
    }
  }
  /**
   * Plain field accessors. Setters neither validate nor raise change events, and they reach the
   * descriptor only through commit.
   */
  public int getCMPVersion() { return m_cmpVersion; }
  public String getDataSourceName() { return m_dataSourceName; }
  public String getEJBName() { return m_ejbName; }
  public String getJNDIName() { return m_jndiName; }
  public int getPersistenceType() { return m_persistenceType; }
  public String getPrimKeyClass() { return m_primKeyClass; }
  public String getTableName() { return m_tableName; }
  public void setCMPVersion(int version) { m_cmpVersion = version; }
  public void setDataSourceName(String dataSourceName) { m_dataSourceName = dataSourceName; }
  public void setEJBName(String ejbName) { m_ejbName = ejbName; }
  public void setJNDIName(String jndiName) { m_jndiName = jndiName; }
  public void setPersistenceType(int persistenceType) { m_persistenceType = persistenceType; }
  public void setPrimKeyClass(String primKeyClass) { m_primKeyClass = primKeyClass; }
  public void setTableName(String tableName) { m_tableName = tableName; }
}
