/*
 * Declares a relationships description and ejb-relations that are appended one at a time and read
 * as an array.
 */
package weblogic.management.descriptors.ejb20;

/**
 * The relationships of an ejb-jar.
 */
public interface RelationshipsMBean {
  public String getDescription();
  public void setDescription(String value);
  public EJBRelationMBean[] getEJBRelations();
  public void addEJBRelation(EJBRelationMBean value);
}
