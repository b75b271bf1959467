package weblogic.management.descriptors.ejb20;

/**
 * The root of an EJB 2.0 ejb-jar descriptor: adds the relationships.
 */
public interface EJBJarMBean extends weblogic.management.descriptors.ejb11.EJBJarMBean {
  public RelationshipsMBean getRelationships();
  public void setRelationships(RelationshipsMBean value);
}
