/*
 * Extends the common bean view with entity settings: home and remote interface names, persistence
 * type, primary key class and field, and a reentrant flag. It also has two appendable lists, CMP
 * fields and security role refs, read back as arrays.
 */
package weblogic.management.descriptors.ejb11;

/**
 * An entity bean.
 */
public interface EntityMBean extends EnterpriseBeanMBean {
  public String getHome();
  public void setHome(String value);
  public String getRemote();
  public void setRemote(String value);
  public String getPersistenceType();
  public void setPersistenceType(String value);
  public String getPrimKeyClass();
  public void setPrimKeyClass(String value);
  public String getPrimkeyField();
  public void setPrimkeyField(String value);
  public boolean isReentrant();
  public void setReentrant(boolean value);
  public CMPFieldMBean[] getCMPFields();
  public void addCMPField(CMPFieldMBean value);
  public SecurityRoleRefMBean[] getSecurityRoleRefs();
  public void addSecurityRoleRef(SecurityRoleRefMBean value);
}
