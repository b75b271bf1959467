/*
 * Two ordered groups of beans, entities and sessions, each read as an array and appended one at a
 * time.
 */
package weblogic.management.descriptors.ejb11;

/**
 * The enterprise-beans of an ejb-jar.
 */
public interface EnterpriseBeansMBean {
  public EntityMBean[] getEntities();
  public void addEntity(EntityMBean value);
  public SessionMBean[] getSessions();
  public void addSession(SessionMBean value);
}
