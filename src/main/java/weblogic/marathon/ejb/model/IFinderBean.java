/*
 * Declares the properties of a finder query, each with a matched getter and setter, plus
 * getQueryMBean and an onDelete hook, on top of IBaseCMBean.
 */
package weblogic.marathon.ejb.model;

import weblogic.management.descriptors.ejb20.QueryMBean;
import weblogic.marathon.ejb.utils.EJBMethod;
import weblogic.marathon.model.IBaseCMBean;

public interface IFinderBean extends IBaseCMBean {
  public EJBMethod getEJBMethod();
  public String getEJBQl();
  public String getGroupName();
  public Boolean getIncludeUpdates();
  public String getMaxElements();
  /**
   * String form of the method that getEJBMethod returns as an EJBMethod; setMethod is the matching
   * text setter.
   */
  public String getMethod();
  public QueryMBean getQueryMBean();
  public String getResultTypeMapping();
  public String getWeblogicEJBQl();
  public void onDelete();
  public void setEJBMethod(EJBMethod method);
  public void setEJBQl(String ejbQl);
  public void setGroupName(String groupName);
  public void setIncludeUpdates(Boolean includeUpdates);
  public void setMaxElements(String maxElements);
  public void setMethod(String method);
  public void setResultTypeMapping(String resultTypeMapping);
  public void setWeblogicEJBQl(String wlEjbQl);
}
