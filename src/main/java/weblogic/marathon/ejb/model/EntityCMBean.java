package weblogic.marathon.ejb.model;

import weblogic.ejb20.deployer.CompositeMBeanDescriptor;
import weblogic.management.descriptors.ejb11.CMPFieldMBeanImpl;
import weblogic.management.descriptors.ejb11.EntityMBean;
import weblogic.management.descriptors.ejb20.QueryMBeanImpl;
import weblogic.management.descriptors.ejb20.QueryMethodMBeanImpl;
import weblogic.marathon.model.EJBJarCMBean;

/**
 * The editing model of an entity bean. Persistence kind, primary key class and CMP version are
 * read from and written to the ejb-jar entity; data source, table and persistence type belong to
 * the server-specific descriptors.
 */
public class EntityCMBean extends BaseEJBCMBean {
  public static final int CMP_11 = 11;
  public static final int CMP_20 = 20;
  public static final int PT_60 = 1;
  public static final int PT_510 = 2;
  public static final int PT_OTHER = 3;

  private String m_tableName = null;
  private int m_persistenceType;

  public EntityCMBean(CompositeMBeanDescriptor cmbd, EJBJarCMBean jar) {
    super(cmbd, jar);
    String version = cmbd.getPersistenceUseVersion();
    if ("6.0".equals(version)) m_persistenceType = PT_60;
    else if ("5.1.0".equals(version)) m_persistenceType = PT_510;
    else m_persistenceType = PT_OTHER;
  }

  private EntityMBean getEntity() {
    return (EntityMBean) getDescriptor().getBean();
  }

  public boolean isCMP() {
    return "Container".equals(getEntity().getPersistenceType());
  }

  public void setCMP(Boolean cmp) {
    getEntity().setPersistenceType(cmp.booleanValue() ? "Container" : "Bean");
  }

  /**
   * The table set here, or else the tables the RDBMS descriptor names.
   */
  public String[] getTableNames() {
    String table = m_tableName != null ? m_tableName : getDescriptor().getTableName();
    return table == null ? new String[0] : new String[] { table };
  }

  public void setTableName(String tableName) { m_tableName = tableName; }

  public String getDataSourceName() { return getDescriptor().getRDBMSBean().getDataSourceName(); }

  public void setDataSourceName(String name) { getDescriptor().getRDBMSBean().setDataSourceName(name); }

  public String getPrimKeyClass() { return getEntity().getPrimKeyClass(); }

  public void setPrimKeyClass(String primKeyClass) { getEntity().setPrimKeyClass(primKeyClass); }

  /**
   * 11 for CMP 1.x, 20 for 2.x. An EJB 1.1 entity is always 1.x.
   */
  public int getCMPVersion() {
    if (getEntity() instanceof weblogic.management.descriptors.ejb20.EntityMBean
        && !"1.x".equals(((weblogic.management.descriptors.ejb20.EntityMBean) getEntity()).getCMPVersion()))
      return CMP_20;
    return CMP_11;
  }

  public void setCMPVersion(Integer version) {
    if (getEntity() instanceof weblogic.management.descriptors.ejb20.EntityMBean)
      ((weblogic.management.descriptors.ejb20.EntityMBean) getEntity())
        .setCMPVersion(version.intValue() == CMP_11 ? "1.x" : "2.x");
  }

  public int getPersistenceType() { return m_persistenceType; }

  public void setPersistenceType(Integer type) { m_persistenceType = type.intValue(); }

  public void addCMPField(ICMPFieldBean field) {
    CMPFieldMBeanImpl f = new CMPFieldMBeanImpl();
    f.setFieldName(field.getName());
    getEntity().addCMPField(f);
  }

  /**
   * Adds a query for the finder's method and EJB QL. Only an EJB 2.0 entity has queries.
   */
  public void addFinder(IFinderBean finder) {
    if (!(getEntity() instanceof weblogic.management.descriptors.ejb20.EntityMBean)) return;
    QueryMethodMBeanImpl method = new QueryMethodMBeanImpl();
    method.setMethodName(finder.getEJBMethod() == null ? null : finder.getEJBMethod().getName());
    QueryMBeanImpl query = new QueryMBeanImpl();
    query.setQueryMethod(method);
    query.setEJBQl(finder.getEJBQl());
    ((weblogic.management.descriptors.ejb20.EntityMBean) getEntity()).addQuery(query);
  }
}
