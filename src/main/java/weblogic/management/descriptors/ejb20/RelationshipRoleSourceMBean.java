package weblogic.management.descriptors.ejb20;

/**
 * The bean a relationship role belongs to.
 */
public interface RelationshipRoleSourceMBean {
  public String getDescription();
  public void setDescription(String value);
  public String getEJBName();
  public void setEJBName(String value);
}
