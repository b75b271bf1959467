/*
 * Stores one relationship role's strings, its cascade-delete flag and two nested objects, the role
 * source and the cmr-field. Nested objects are held by the reference passed in, so later changes
 * made to them show through this role.
 */
package weblogic.management.descriptors.ejb20;

/**
 * One role of an ejb-relation.
 */
public class EJBRelationshipRoleMBeanImpl implements EJBRelationshipRoleMBean {
  private String description;
  private String ejbRelationshipRoleName;
  private String multiplicity;
  /**
   * Defaults to false until setCascadeDelete is called.
   */
  private boolean cascadeDelete;
  /**
   * Both nested references are null until set, so callers reading them must check for null.
   */
  private RelationshipRoleSourceMBean relationshipRoleSource;
  private CMRFieldMBean cmrField;

  public String getDescription() { return description; }

  public void setDescription(String value) { description = value; }

  public String getEJBRelationshipRoleName() { return ejbRelationshipRoleName; }

  public void setEJBRelationshipRoleName(String value) { ejbRelationshipRoleName = value; }

  public String getMultiplicity() { return multiplicity; }

  public void setMultiplicity(String value) { multiplicity = value; }

  public boolean isCascadeDelete() { return cascadeDelete; }

  public void setCascadeDelete(boolean value) { cascadeDelete = value; }

  public RelationshipRoleSourceMBean getRelationshipRoleSource() { return relationshipRoleSource; }

  public void setRelationshipRoleSource(RelationshipRoleSourceMBean value) { relationshipRoleSource = value; }

  public CMRFieldMBean getCMRField() { return cmrField; }

  public void setCMRField(CMRFieldMBean value) { cmrField = value; }
}
