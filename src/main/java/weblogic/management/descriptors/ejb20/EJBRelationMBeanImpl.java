/*
 * Holds an ejb-relation's description, its name and an ordered list of its roles.
 */
package weblogic.management.descriptors.ejb20;

import java.util.ArrayList;
import java.util.List;

/**
 * An ejb-relation and its roles.
 */
public class EJBRelationMBeanImpl implements EJBRelationMBean {
  private String description;
  private String ejbRelationName;
  /**
   * Starts empty and only grows; roles keep the order they were added in, and duplicates or nulls
   * are accepted by the list.
   */
  private List ejbRelationshipRoles = new ArrayList();

  public String getDescription() { return description; }

  public void setDescription(String value) { description = value; }

  public String getEJBRelationName() { return ejbRelationName; }

  public void setEJBRelationName(String value) { ejbRelationName = value; }

  /**
   * Returns a new array copied from the list, so changing that array does not touch the stored
   * roles.
   */
  public EJBRelationshipRoleMBean[] getEJBRelationshipRoles() {
    return (EJBRelationshipRoleMBean[]) ejbRelationshipRoles.toArray(new EJBRelationshipRoleMBean[ejbRelationshipRoles.size()]);
  }

  public void addEJBRelationshipRole(EJBRelationshipRoleMBean value) { ejbRelationshipRoles.add(value); }
}
