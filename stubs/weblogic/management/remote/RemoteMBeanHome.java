package weblogic.management.remote;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.TreeSet;

import javax.management.InstanceNotFoundException;
import javax.management.JMException;
import javax.management.MBeanException;
import javax.management.MBeanRegistrationException;
import javax.management.MBeanServerConnection;
import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;

import weblogic.management.MBeanCreationException;
import weblogic.management.MBeanHome;
import weblogic.management.RemoteMBeanServer;
import weblogic.management.WebLogicMBean;
import weblogic.management.WebLogicObjectName;
import weblogic.management.configuration.ConfigurationMBean;
import weblogic.management.configuration.DomainMBean;

/**
 * Stand-in for the client side of a server's management home over t3://: the beans of the
 * server's domain, reached through its JMX connector. Beans are proxies (MBeanProxy) that
 * implement the interface of their Type; creating and deleting goes through the server's
 * home bean, domain:Name=domain,Type=MBeanHome (see RemoteAccess).
 */
public class RemoteMBeanHome implements MBeanHome {

  private final MBeanServerConnection conn;
  private final String domain;
  private final ObjectName homeName;
  private final String serverName;

  public RemoteMBeanHome(MBeanServerConnection conn) throws IOException, JMException {
    this.conn = conn;
    Set homes = conn.queryNames(new ObjectName("*:Type=MBeanHome,*"), null);
    if (homes.isEmpty()) throw new InstanceNotFoundException("No MBeanHome registered");
    homeName = (ObjectName) homes.iterator().next();
    domain = homeName.getDomain();
    Set runtimes = conn.queryNames(new ObjectName(domain + ":Type=ServerRuntime,*"), null);
    serverName = runtimes.isEmpty() ? null
      : ((ObjectName) runtimes.iterator().next()).getKeyProperty("Name");
  }

  MBeanServerConnection getConnection() {
    return conn;
  }

  /**
   * A proxy of the bean that implements the interface of its Type and, if not null, intf.
   */
  WebLogicMBean proxy(ObjectName name, Class intf) {
    Class typeIntf = interfaceOf(name.getKeyProperty("Type"));
    Class[] intfs;
    if (intf == null || intf.isAssignableFrom(typeIntf)) {
      intfs = new Class[] {typeIntf};
    } else {
      intfs = new Class[] {typeIntf, intf};
    }
    WebLogicObjectName wlon;
    try {
      wlon = name instanceof WebLogicObjectName ? (WebLogicObjectName) name
        : new WebLogicObjectName(name.toString());
    } catch (MalformedObjectNameException e) {
      throw new IllegalArgumentException(e.getMessage());
    }
    return (WebLogicMBean) Proxy.newProxyInstance(RemoteMBeanHome.class.getClassLoader(), intfs,
                                                  new MBeanProxy(this, wlon));
  }

  private static Class interfaceOf(String type) {
    String[] pkgs = {"weblogic.management.configuration.", "weblogic.management.runtime."};
    for (int i = 0; type != null && i < pkgs.length; i++) {
      try {
        Class c = Class.forName(pkgs[i] + type + "MBean");
        if (c.isInterface() && WebLogicMBean.class.isAssignableFrom(c)) return c;
      } catch (ClassNotFoundException e) {
        // try the next package
      }
    }
    return WebLogicMBean.class;
  }

  public Set getMBeansByType(String type) {
    return getMBeansByType(type, domain);
  }

  public Set getMBeansByType(String type, String domain) {
    Set result = new LinkedHashSet();
    try {
      Set names = new TreeSet(conn.queryNames(new ObjectName(domain + ":Type=" + type + ",*"),
                                              null));
      for (Iterator it = names.iterator(); it.hasNext();) {
        result.add(proxy((ObjectName) it.next(), null));
      }
    } catch (MalformedObjectNameException e) {
      // no bean has such a type
    } catch (IOException e) {
      throw MBeanProxy.remoteFailure(e);
    }
    return result;
  }

  public WebLogicMBean getMBean(WebLogicObjectName name) throws InstanceNotFoundException {
    try {
      if (!conn.isRegistered(name)) throw new InstanceNotFoundException(name.toString());
    } catch (IOException e) {
      throw MBeanProxy.remoteFailure(e);
    }
    return proxy(name, null);
  }

  public WebLogicMBean getMBean(String name, String type, String domain)
    throws InstanceNotFoundException
  {
    try {
      return getMBean(new WebLogicObjectName(name, type, domain));
    } catch (MalformedObjectNameException e) {
      throw new InstanceNotFoundException(domain + ":Name=" + name + ",Type=" + type);
    }
  }

  public WebLogicMBean getAdminMBean(String name, String type) throws InstanceNotFoundException {
    return getMBean(name, type, domain);
  }

  /**
   * Looks up the same name as getAdminMBean. On a WebLogic server, the local configuration bean is
   * a replica named apart from the admin bean; this stub never makes that distinction.
   */
  public WebLogicMBean getConfigurationMBean(String name, String type)
    throws InstanceNotFoundException
  {
    return getMBean(name, type, domain);
  }

  public void deleteMBean(WebLogicMBean bean)
    throws InstanceNotFoundException, MBeanRegistrationException
  {
    try {
      callHome("deleteMBean", new Object[] {bean.getObjectName()},
               new String[] {WebLogicMBean.class.getName()});
    } catch (InstanceNotFoundException e) {
      throw e;
    } catch (MBeanRegistrationException e) {
      throw e;
    } catch (Exception e) {
      throw new MBeanRegistrationException(e, "Cannot delete " + bean.getObjectName());
    }
  }

  public RemoteMBeanServer getMBeanServer() {
    return new RemoteMBeanServer() {
      public boolean isInstanceOf(ObjectName name, String className)
        throws InstanceNotFoundException
      {
        try {
          return conn.isInstanceOf(name, className);
        } catch (IOException e) {
          throw MBeanProxy.remoteFailure(e);
        }
      }

      public String getServerName() {
        return serverName;
      }
    };
  }

  public ConfigurationMBean findOrCreateAdminMBean(String name, String type, String domain)
    throws MBeanCreationException
  {
    return create("findOrCreateAdminMBean", new Object[] {name, type, domain},
                  new String[] {"java.lang.String", "java.lang.String", "java.lang.String"});
  }

  public ConfigurationMBean createAdminMBean(String name, String type, String domain)
    throws MBeanCreationException
  {
    return create("createAdminMBean", new Object[] {name, type, domain},
                  new String[] {"java.lang.String", "java.lang.String", "java.lang.String"});
  }

  public ConfigurationMBean createAdminMBean(String name, String type, String domain,
                                             ConfigurationMBean parent)
    throws MBeanCreationException
  {
    return create("createAdminMBean", new Object[] {name, type, domain, parent.getObjectName()},
                  new String[] {"java.lang.String", "java.lang.String", "java.lang.String",
                                ConfigurationMBean.class.getName()});
  }

  private ConfigurationMBean create(String op, Object[] args, String[] sig)
    throws MBeanCreationException
  {
    try {
      ObjectName on = (ObjectName) callHome(op, args, sig);
      return (ConfigurationMBean) proxy(on, ConfigurationMBean.class);
    } catch (MBeanCreationException e) {
      throw e;
    } catch (Exception e) {
      throw new MBeanCreationException(e.toString(), e);
    }
  }

  /**
   * Invokes an operation of the server's home bean; what the operation threw is thrown.
   */
  private Object callHome(String op, Object[] args, String[] sig) throws Exception {
    try {
      return conn.invoke(homeName, op, args, sig);
    } catch (MBeanException e) {
      throw e.getTargetException();
    } catch (IOException e) {
      throw MBeanProxy.remoteFailure(e);
    }
  }

  public DomainMBean getActiveDomain() {
    try {
      return (DomainMBean) getMBean(domain, "Domain", domain);
    } catch (InstanceNotFoundException e) {
      return null;
    }
  }
}
