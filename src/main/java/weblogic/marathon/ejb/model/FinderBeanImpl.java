/*
 * Keeps the settings of one finder query as plain fields: method, EJB-QL, WebLogic EJB-QL, result
 * type mapping, field group, maximum elements and the include-updates flag. Each setter saves the
 * previous value, stores the new one and passes the property name with both values to
 * addChangeEvent from DeferredModel. The method can be set either as an EJBMethod or as a string,
 * which is combined with the EJB name given at construction.
 */
package weblogic.marathon.ejb.model;

import weblogic.management.descriptors.ejb20.QueryMBean;
import weblogic.marathon.ejb.utils.EJBMethod;

public class FinderBeanImpl
  extends DeferredModel
  implements IFinderBean {
  //--------------------------Fields-------------------------------------
  private EJBMethod m_method = null;
  private String m_ejbQl = null;
  private String m_wlEjbQl = null;
  private String m_resultTypeMapping = null;
  private String m_groupName = null;
  private String m_maxElements = null;
  private Boolean m_includeUpdates = null;
  /**
   * Used only by setMethod to build an EJBMethod; it is fixed for the life of the object.
   */
  private String m_ejbName = null;
  //--------------------------Constructors-------------------------------
  public FinderBeanImpl(String ejbName) {
    m_ejbName = ejbName;
  }
  //--------------------------Propertyline Methods-----------------------
  public EJBMethod getEJBMethod() { return m_method; }
  public String getEJBQl() { return m_ejbQl; }
  public String getGroupName() { return m_groupName; }
  public Boolean getIncludeUpdates() { return m_includeUpdates; }
  public String getMaxElements() { return m_maxElements; }
  /**
   * Returns the stored EJBMethod's toString, or null when no method has been set.
   */
  public String getMethod() { 
    String ret = null;
    if (getEJBMethod() != null) {
      ret = getEJBMethod().toString();
    }
    return ret;
  }
  /**
   * No QueryMBean is held by this implementation, so this returns null.
   */
  public QueryMBean getQueryMBean() { return null; }
  public String getResultTypeMapping() { return m_resultTypeMapping; }
  public String getWeblogicEJBQl() { return m_wlEjbQl; }
  public void onDelete() {
  }
  private static void ppp(String s) {
    System.out.println("[FinderBeanImpl] "+s);
  }
  public void setEJBMethod(EJBMethod method) {
    // The old value is read before assignment so the change event carries both states. The event
    // name is "Method", which is also what setMethod reports, since it delegates here.
    EJBMethod oldValue = getEJBMethod();
    m_method = method;
    addChangeEvent("Method",oldValue,m_method);
  }
  public void setEJBQl(String ejbQl) {
    String oldValue = getEJBQl();
    m_ejbQl = ejbQl;
    addChangeEvent("EJBQl",oldValue,m_ejbQl);
  }
  public void setGroupName(String groupName) {
    String oldValue = getGroupName();
    m_groupName = groupName;
    addChangeEvent("GroupName",oldValue,m_groupName);
  }
  public void setIncludeUpdates(Boolean includeUpdates) {
    Boolean oldValue = getIncludeUpdates();
    m_includeUpdates = includeUpdates;
    addChangeEvent("IncludeUpdates",oldValue,m_includeUpdates);
  }
  public void setIncludeUpdates(boolean includeUpdates) {
    // Wraps the primitive and delegates, so only one change event is recorded, under
    // "IncludeUpdates".
    setIncludeUpdates(new Boolean(includeUpdates));
  }
  public void setMaxElements(String maxElements) {
    String oldValue = getMaxElements();
    m_maxElements = maxElements;
    addChangeEvent("MaxElements",oldValue,m_maxElements);
  }
  public void setMethod(String method) {
    setEJBMethod(new EJBMethod(method,m_ejbName));
  }
  public void setResultTypeMapping(String resultTypeMapping) {
    String oldValue = getResultTypeMapping();
    m_resultTypeMapping = resultTypeMapping;
    addChangeEvent("ResultTypeMapping",oldValue,m_resultTypeMapping);
  }
  public void setWeblogicEJBQl(String wlEjbQl) {
    String oldValue = getWeblogicEJBQl();
    m_wlEjbQl = wlEjbQl;
    addChangeEvent("WeblogicEJBQl",oldValue,m_wlEjbQl);
  }
}
