/*
 * Keeps one domain's management beans and registers each one in an MBeanServer, wrapped by its
 * management interface. Two maps share the state, and the lock on beans guards both. registered
 * holds every object name this home put in the server, model or not, while beans holds only the
 * model beans added through register(bean, intf). Lookups, type queries and deleteMBean read beans
 * alone. Registration reaches the server first and updates the maps only after it succeeds, and
 * unregisterAll undoes all of it in reverse order. Admin beans of three types can be created on
 * demand, and findOrCreateAdminMBean falls back to creating one when the lookup fails.
 */
package weblogic.management.internal;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.management.InstanceNotFoundException;
import javax.management.JMException;
import javax.management.MBeanRegistrationException;
import javax.management.MBeanServer;
import javax.management.MalformedObjectNameException;
import javax.management.NotificationEmitter;
import javax.management.ObjectName;
import javax.management.StandardEmitterMBean;
import javax.management.StandardMBean;

import weblogic.management.Admin;
import weblogic.management.MBeanCreationException;
import weblogic.management.MBeanHome;
import weblogic.management.RemoteMBeanServer;
import weblogic.management.WebLogicMBean;
import weblogic.management.WebLogicObjectName;
import weblogic.management.configuration.ApplicationMBean;
import weblogic.management.configuration.ClusterMBean;
import weblogic.management.configuration.ComponentMBean;
import weblogic.management.configuration.ConfigurationMBean;
import weblogic.management.configuration.DomainMBean;
import weblogic.management.configuration.MigratableTargetMBean;
import weblogic.management.configuration.ServerMBean;

/**
 * The beans of one domain, kept in order of registration and registered in an MBeanServer
 * under their object names.
 */
public class MBeanHomeImpl implements MBeanHome {

  /**
   * The server that every bean is registered in and unregistered from.
   */
  private final MBeanServer server;
  /**
   * The domain used by default for type queries, admin lookups and the active domain.
   */
  private final String domain;
  /**
   * Maps object names to model beans in registration order; the lock on this map also guards
   * registered.
   */
  private final Map beans = new LinkedHashMap();
  /**
   * Maps object names to any object this home registered, in registration order, which
   * unregisterAll reverses.
   */
  private final Map registered = new LinkedHashMap();

  public MBeanHomeImpl(MBeanServer server, String domain) {
    this.server = server;
    this.domain = domain;
  }

  /**
   * Registers a bean of the model under its object name, with intf as its management
   * interface.
   */
  public void register(WebLogicMBean bean, Class intf) throws JMException {
    // Server registration runs first, so a JMException leaves this bean out of both maps. The bean
    // joins beans only after registered already holds it.
    register(bean.getObjectName(), bean, intf);
    synchronized (beans) {
      beans.put(bean.getObjectName(), bean);
    }
  }

  /**
   * Registers any object (not part of the model) under a name.
   */
  public void register(ObjectName name, Object bean, Class intf) throws JMException {
    Object mbean;
    // An emitting bean is wrapped in StandardEmitterMBean so that its notifications reach the
    // server's listeners. Any other bean gets StandardMBean, which rejects a bean that does not
    // implement intf with a JMException before anything is registered.
    if (bean instanceof NotificationEmitter) {
      mbean = new StandardEmitterMBean(bean, intf, (NotificationEmitter) bean);
    } else {
      mbean = new StandardMBean(bean, intf);
    }
    // Throws if the name is already taken, and in that case registered is left unchanged.
    server.registerMBean(mbean, name);
    synchronized (beans) {
      registered.put(name, bean);
    }
  }

  /**
   * Unregisters every bean this home registered, last first.
   */
  public void unregisterAll() {
    ObjectName[] names;
    synchronized (beans) {
      // The names are copied and both maps emptied under the lock. The server calls below then run
      // without holding it, and lookups made meanwhile already find nothing.
      names = (ObjectName[]) registered.keySet().toArray(new ObjectName[0]);
      registered.clear();
      beans.clear();
    }
    // Walks backwards so the last registered bean goes first: for names A, B and C the order is C,
    // B, A.
    for (int i = names.length - 1; i >= 0; i--) {
      // Each failure is swallowed so that one missing name does not stop the rest.
      try {
        server.unregisterMBean(names[i]);
      } catch (JMException e) {
        // already gone
      }
    }
  }

  public Set getMBeansByType(String type) {
    return getMBeansByType(type, domain);
  }

  /**
   * Scans every model bean and keeps those whose type and object-name domain both match exactly.
   * The result is a new set in registration order, empty when nothing matches.
   */
  public Set getMBeansByType(String type, String domain) {
    Set result = new LinkedHashSet();
    synchronized (beans) {
      for (Iterator it = beans.values().iterator(); it.hasNext();) {
        WebLogicMBean b = (WebLogicMBean) it.next();
        if (b.getType().equals(type) && b.getObjectName().getDomain().equals(domain)) {
          result.add(b);
        }
      }
    }
    return result;
  }

  public WebLogicMBean getMBean(String name, String type, String domain)
    throws InstanceNotFoundException
  {
    WebLogicMBean b;
    try {
      // Only a bean registered under exactly this name, type and domain is found, because the map
      // key must equal this object name. A malformed name is reported as not found.
      ObjectName on = new WebLogicObjectName(name, type, domain);
      synchronized (beans) {
        b = (WebLogicMBean) beans.get(on);
      }
    } catch (MalformedObjectNameException e) {
      b = null;
    }
    if (b == null) {
      throw new InstanceNotFoundException(domain + ":Name=" + name + ",Type=" + type);
    }
    return b;
  }

  public WebLogicMBean getAdminMBean(String name, String type)
    throws InstanceNotFoundException
  {
    return getMBean(name, type, domain);
  }

  /**
   * Runs the same lookup as getAdminMBean; both search this home's domain.
   */
  public WebLogicMBean getConfigurationMBean(String name, String type)
    throws InstanceNotFoundException
  {
    return getMBean(name, type, domain);
  }

  /**
   * Unregisters the bean; an application takes its components along.
   */
  public void deleteMBean(WebLogicMBean bean)
    throws InstanceNotFoundException, MBeanRegistrationException
  {
    // Components are deleted first, each through this method, so a component that is itself an
    // application takes its own components along. If one of them is not in this home, the
    // exception stops the delete and the application stays registered.
    if (bean instanceof ApplicationMBean) {
      ComponentMBean[] comps = ((ApplicationMBean) bean).getComponents();
      for (int i = 0; i < comps.length; i++) {
        deleteMBean(comps[i]);
      }
    }
    synchronized (beans) {
      // Only model beans count here: an object registered under a bare name is not in beans and is
      // reported as not found.
      if (beans.remove(bean.getObjectName()) == null) {
        throw new InstanceNotFoundException(bean.getObjectName().toString());
      }
      registered.remove(bean.getObjectName());
    }
    // Runs outside the lock after both maps have dropped the bean, so a failure in the server
    // leaves the maps already without it.
    server.unregisterMBean(bean.getObjectName());
  }

  public RemoteMBeanServer getMBeanServer() {
    // Builds a new adapter on each call. It answers instance checks from this home's server and
    // takes the server name from the Admin singleton.
    return new RemoteMBeanServer() {
      public boolean isInstanceOf(ObjectName name, String className)
        throws InstanceNotFoundException
      {
        return server.isInstanceOf(name, className);
      }

      public String getServerName() {
        return Admin.getInstance().getServerName();
      }
    };
  }

  public WebLogicMBean getMBean(WebLogicObjectName name) throws InstanceNotFoundException {
    WebLogicMBean b;
    synchronized (beans) {
      b = (WebLogicMBean) beans.get(name);
    }
    if (b == null) throw new InstanceNotFoundException(name.toString());
    return b;
  }

  public ConfigurationMBean findOrCreateAdminMBean(String name, String type, String domain)
    throws MBeanCreationException
  {
    try {
      // The lookup runs first, and only a missing bean leads to creation, which also registers the
      // new bean in this home.
      return (ConfigurationMBean) getMBean(name, type, domain);
    } catch (InstanceNotFoundException e) {
      return createAdminMBean(name, type, domain);
    }
  }

  /**
   * Creates and registers a Server, Cluster or MigratableTarget; other types have no class
   * here (the exception nests a ClassNotFoundException).
   */
  public ConfigurationMBean createAdminMBean(String name, String type, String domain)
    throws MBeanCreationException
  {
    ConfigurationMBeanImpl bean;
    Class intf;
    if (type.equals("Server")) {
      bean = new ServerMBeanImpl(domain, name, this);
      intf = ServerMBean.class;
    } else if (type.equals("Cluster")) {
      bean = new ClusterMBeanImpl(domain, name);
      intf = ClusterMBean.class;
    } else if (type.equals("MigratableTarget")) {
      bean = new MigratableTargetMBeanImpl(domain, name, type, this);
      intf = MigratableTargetMBean.class;
    } else {
      // Any other type fails here. For example, Machine gives a nested ClassNotFoundException
      // naming weblogic.management.configuration.MachineMBean, and nothing is registered.
      throw new MBeanCreationException("No MBean type " + type,
        new ClassNotFoundException("weblogic.management.configuration." + type + "MBean"));
    }
    try {
      // A registration failure, such as a name already taken, is wrapped in MBeanCreationException
      // and the new bean is dropped.
      register(bean, intf);
    } catch (JMException e) {
      throw new MBeanCreationException("Cannot create " + bean.getObjectName() + ": " + e, e);
    }
    return bean;
  }

  public ConfigurationMBean createAdminMBean(String name, String type, String domain,
                                             ConfigurationMBean parent)
    throws MBeanCreationException
  {
    // Always fails; parent must not be null, because its type goes into the message.
    throw new MBeanCreationException("A " + type + " has no parent " + parent.getType());
  }

  public DomainMBean getActiveDomain() {
    try {
      // The domain bean carries the domain's own name, as DomainMBeanImpl builds it; the result is
      // null when none is registered.
      return (DomainMBean) getMBean(domain, "Domain", domain);
    } catch (InstanceNotFoundException e) {
      return null;
    }
  }
}
