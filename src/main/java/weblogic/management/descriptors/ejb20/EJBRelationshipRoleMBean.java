/*
 * Declares one side of an ejb-relation: description, role name, multiplicity as a string, a
 * cascade-delete flag, the source bean that plays the role and a cmr-field.
 */
package weblogic.management.descriptors.ejb20;

/**
 * One role of an ejb-relation.
 */
public interface EJBRelationshipRoleMBean {
  public String getDescription();
  public void setDescription(String value);
  public String getEJBRelationshipRoleName();
  public void setEJBRelationshipRoleName(String value);
  public String getMultiplicity();
  public void setMultiplicity(String value);
  /**
   * Cascade delete is a primitive boolean, so it always has a value and can't be absent.
   */
  public boolean isCascadeDelete();
  public void setCascadeDelete(boolean value);
  public RelationshipRoleSourceMBean getRelationshipRoleSource();
  public void setRelationshipRoleSource(RelationshipRoleSourceMBean value);
  public CMRFieldMBean getCMRField();
  public void setCMRField(CMRFieldMBean value);
}
