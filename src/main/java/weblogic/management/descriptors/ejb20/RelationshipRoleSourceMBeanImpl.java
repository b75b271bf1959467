/*
 * Holds the description and ejb-name naming the bean that plays a relationship role, as two
 * strings that read null until set.
 */
package weblogic.management.descriptors.ejb20;

/**
 * The bean a relationship role belongs to.
 */
public class RelationshipRoleSourceMBeanImpl implements RelationshipRoleSourceMBean {
  private String description;
  private String ejbName;

  public String getDescription() { return description; }

  public void setDescription(String value) { description = value; }

  public String getEJBName() { return ejbName; }

  public void setEJBName(String value) { ejbName = value; }
}
