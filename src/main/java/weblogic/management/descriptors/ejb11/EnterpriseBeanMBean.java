package weblogic.management.descriptors.ejb11;

/**
 * What every kind of enterprise bean has.
 */
public interface EnterpriseBeanMBean {
  public String getDescription();
  public void setDescription(String value);
  public String getDisplayName();
  public void setDisplayName(String value);
  public String getLargeIcon();
  public void setLargeIcon(String value);
  public String getSmallIcon();
  public void setSmallIcon(String value);
  public String getEJBName();
  public void setEJBName(String value);
  public String getEJBClass();
  public void setEJBClass(String value);
  public EnvEntryMBean[] getEnvEntries();
  public void addEnvEntry(EnvEntryMBean value);
  public EJBRefMBean[] getEJBRefs();
  public void addEJBRef(EJBRefMBean value);
  public ResourceRefMBean[] getResourceRefs();
  public void addResourceRef(ResourceRefMBean value);

  /** The bean as an XML element, each line indented by indent spaces. */
  public String toXML(int indent);
}
