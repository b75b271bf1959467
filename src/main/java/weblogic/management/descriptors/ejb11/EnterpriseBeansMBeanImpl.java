/*
 * Keeps entities and sessions in separate ArrayLists that start empty. Add appends in call order,
 * duplicates and null included, and each getter copies its list into a new array sized to it.
 */
package weblogic.management.descriptors.ejb11;

import java.util.ArrayList;
import java.util.List;

/**
 * The enterprise-beans of an ejb-jar.
 */
public class EnterpriseBeansMBeanImpl implements EnterpriseBeansMBean {
  private List entities = new ArrayList();
  private List sessions = new ArrayList();

  public EntityMBean[] getEntities() {
    return (EntityMBean[]) entities.toArray(new EntityMBean[entities.size()]);
  }

  public void addEntity(EntityMBean value) { entities.add(value); }

  public SessionMBean[] getSessions() {
    return (SessionMBean[]) sessions.toArray(new SessionMBean[sessions.size()]);
  }

  public void addSession(SessionMBean value) { sessions.add(value); }
}
