/*
 * Mutable holder whose six string properties all start null and are set independently. No setter
 * checks its value or compares it with the others, so an incomplete reference can be stored. When
 * a bean writes its references as XML, each null property is left out of the ejb-ref element.
 */
package weblogic.management.descriptors.ejb11;

/**
 * An ejb-ref of an enterprise bean.
 */
public class EJBRefMBeanImpl implements EJBRefMBean {
  private String description;
  private String ejbLink;
  private String ejbRefName;
  private String ejbRefType;
  private String home;
  private String remote;

  public String getDescription() { return description; }

  public void setDescription(String value) { description = value; }

  public String getEJBLink() { return ejbLink; }

  public void setEJBLink(String value) { ejbLink = value; }

  public String getEJBRefName() { return ejbRefName; }

  public void setEJBRefName(String value) { ejbRefName = value; }

  public String getEJBRefType() { return ejbRefType; }

  public void setEJBRefType(String value) { ejbRefType = value; }

  public String getHome() { return home; }

  public void setHome(String value) { home = value; }

  public String getRemote() { return remote; }

  public void setRemote(String value) { remote = value; }
}
