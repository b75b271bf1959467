package weblogic.management.descriptors.ejb20;

/**
 * The root of an EJB 2.0 ejb-jar descriptor: adds the relationships.
 */
public class EJBJarMBeanImpl extends weblogic.management.descriptors.ejb11.EJBJarMBeanImpl implements EJBJarMBean {
  private RelationshipsMBean relationships;

  public RelationshipsMBean getRelationships() { return relationships; }

  public void setRelationships(RelationshipsMBean value) { relationships = value; }
}
