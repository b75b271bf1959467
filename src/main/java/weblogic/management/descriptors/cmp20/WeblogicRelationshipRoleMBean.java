package weblogic.management.descriptors.cmp20;

/**
 * The server-specific mapping of one relationship role.
 */
public interface WeblogicRelationshipRoleMBean {
}
