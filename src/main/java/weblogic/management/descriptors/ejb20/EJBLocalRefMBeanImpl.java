/*
 * Stores the six ejb-local-ref strings in separate fields behind plain getters and setters, with
 * no checks and no link between fields; each value reads back null until it is set.
 */
package weblogic.management.descriptors.ejb20;

/**
 * An ejb-local-ref of an enterprise bean.
 */
public class EJBLocalRefMBeanImpl implements EJBLocalRefMBean {
  private String description;
  private String ejbLink;
  private String ejbRefName;
  /**
   * The ref type is kept as free text; nothing here limits it to particular values.
   */
  private String ejbRefType;
  private String local;
  private String localHome;

  public String getDescription() { return description; }

  public void setDescription(String value) { description = value; }

  public String getEJBLink() { return ejbLink; }

  public void setEJBLink(String value) { ejbLink = value; }

  public String getEJBRefName() { return ejbRefName; }

  public void setEJBRefName(String value) { ejbRefName = value; }

  public String getEJBRefType() { return ejbRefType; }

  public void setEJBRefType(String value) { ejbRefType = value; }

  public String getLocal() { return local; }

  public void setLocal(String value) { local = value; }

  public String getLocalHome() { return localHome; }

  public void setLocalHome(String value) { localHome = value; }
}
