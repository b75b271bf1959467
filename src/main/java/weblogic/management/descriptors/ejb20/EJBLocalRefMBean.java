/*
 * Declares the string properties of an ejb-local-ref: description, ejb-link, reference name and
 * type, and the local and local-home names, each with a matching setter.
 */
package weblogic.management.descriptors.ejb20;

/**
 * An ejb-local-ref of an enterprise bean.
 */
public interface EJBLocalRefMBean {
  public String getDescription();
  public void setDescription(String value);
  public String getEJBLink();
  public void setEJBLink(String value);
  public String getEJBRefName();
  public void setEJBRefName(String value);
  public String getEJBRefType();
  public void setEJBRefType(String value);
  public String getLocal();
  public void setLocal(String value);
  public String getLocalHome();
  public void setLocalHome(String value);
}
