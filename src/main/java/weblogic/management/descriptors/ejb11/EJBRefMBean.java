/*
 * Describes a reference from one bean to another: the reference name and type, the home and remote
 * interface names, an optional ejb-link naming the target bean, and a description.
 */
package weblogic.management.descriptors.ejb11;

/**
 * An ejb-ref of an enterprise bean.
 */
public interface EJBRefMBean {
  public String getDescription();
  public void setDescription(String value);
  public String getEJBLink();
  public void setEJBLink(String value);
  public String getEJBRefName();
  public void setEJBRefName(String value);
  public String getEJBRefType();
  public void setEJBRefType(String value);
  public String getHome();
  public void setHome(String value);
  public String getRemote();
  public void setRemote(String value);
}
