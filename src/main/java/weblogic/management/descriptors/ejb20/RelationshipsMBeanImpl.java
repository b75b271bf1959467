/*
 * Keeps a relationships description and an add-only, ordered list of ejb-relations.
 */
package weblogic.management.descriptors.ejb20;

import java.util.ArrayList;
import java.util.List;

/**
 * The relationships of an ejb-jar.
 */
public class RelationshipsMBeanImpl implements RelationshipsMBean {
  private String description;
  private List ejbRelations = new ArrayList();

  public String getDescription() { return description; }

  public void setDescription(String value) { description = value; }

  /**
   * Copies the list into a new array on each call; an empty list gives length zero.
   */
  public EJBRelationMBean[] getEJBRelations() {
    return (EJBRelationMBean[]) ejbRelations.toArray(new EJBRelationMBean[ejbRelations.size()]);
  }

  public void addEJBRelation(EJBRelationMBean value) { ejbRelations.add(value); }
}
