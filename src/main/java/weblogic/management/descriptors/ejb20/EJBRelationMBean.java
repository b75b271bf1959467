/*
 * Declares a relation's description and name, plus relationship roles that are appended one at a
 * time and read as an array.
 */
package weblogic.management.descriptors.ejb20;

/**
 * An ejb-relation and its roles.
 */
public interface EJBRelationMBean {
  public String getDescription();
  public void setDescription(String value);
  public String getEJBRelationName();
  public void setEJBRelationName(String value);
  public EJBRelationshipRoleMBean[] getEJBRelationshipRoles();
  public void addEJBRelationshipRole(EJBRelationshipRoleMBean value);
}
