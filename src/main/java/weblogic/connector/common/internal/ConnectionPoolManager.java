package weblogic.connector.common.internal;

import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import javax.resource.ResourceException;
import javax.resource.spi.ManagedConnectionFactory;

import weblogic.management.configuration.ConnectorComponentMBean;

/**
 * The connection pools of the deployed resource adapters, by JNDI name.
 */
public class ConnectionPoolManager {

  private static final ConnectionPoolManager poolManager = new ConnectionPoolManager();

  private final Map pools = new HashMap();

  public static ConnectionPoolManager getPoolManager() {
    return poolManager;
  }

  /**
   * Makes the adapter's ManagedConnectionFactory (its class from the adapter's class loader),
   * sets its config-properties (the ra.xml value, or the map-config-property of that name) and
   * opens its pool under the adapter's JNDI name.
   */
  public void addManagedConnectionFactory(ConnectorComponentMBean ra) throws ResourceException {
    ManagedConnectionFactory mcf;
    try {
      Class c = Class.forName(ra.getManagedConnectionFactoryClass(), true, ra.getClassLoader());
      mcf = (ManagedConnectionFactory) c.getDeclaredConstructor().newInstance();
    } catch (Exception e) {
      throw new ResourceException("Cannot create the ManagedConnectionFactory "
                                  + ra.getManagedConnectionFactoryClass() + ": " + e);
    }
    Hashtable props = ra.getConfigProperties();
    Hashtable overrides = ra.getMapConfigProperties();
    if (props != null) {
      for (Enumeration e = props.keys(); e.hasMoreElements();) {
        String name = (String) e.nextElement();
        Hashtable p = (Hashtable) props.get(name);
        String value = (String) p.get("config-property-value");
        if (overrides != null && overrides.get(name) != null) value = (String) overrides.get(name);
        if (value != null) setProperty(mcf, name, (String) p.get("config-property-type"), value);
      }
    }
    synchronized (pools) {
      if (pools.containsKey(ra.getJndiName())) {
        throw new ResourceException("A connection pool " + ra.getJndiName() + " exists");
      }
      pools.put(ra.getJndiName(), new ConnectionPool(ra, mcf));
    }
  }

  /**
   * Calls the bean setter set&lt;Name&gt; of the property's type (java.lang.String, a primitive
   * wrapper) with the value.
   */
  private static void setProperty(ManagedConnectionFactory mcf, String name, String type,
                                  String value) throws ResourceException {
    String setter = "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
    try {
      Class t = Class.forName(type);
      Object v = t == String.class ? value
        : t == Character.class ? new Character(value.charAt(0))
        : t.getMethod("valueOf", new Class[] {String.class}).invoke(null, new Object[] {value});
      Method m;
      try {
        m = mcf.getClass().getMethod(setter, new Class[] {t});
      } catch (NoSuchMethodException e) {
        m = mcf.getClass().getMethod(setter, new Class[] {(Class) t.getField("TYPE").get(null)});
      }
      m.invoke(mcf, new Object[] {v});
    } catch (Exception e) {
      throw new ResourceException("Cannot set config-property " + name + " of type " + type
                                  + " to " + value + ": " + e);
    }
  }

  public ConnectionPool getPool(String jndiName) {
    synchronized (pools) {
      return (ConnectionPool) pools.get(jndiName);
    }
  }

  /**
   * Closes the pool of that JNDI name and destroys its connections.
   */
  public void removeManagedConnectionFactory(String jndiName) {
    ConnectionPool pool;
    synchronized (pools) {
      pool = (ConnectionPool) pools.remove(jndiName);
    }
    if (pool != null) pool.shutdown();
  }
}
