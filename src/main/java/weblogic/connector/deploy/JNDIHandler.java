package weblogic.connector.deploy;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NameNotFoundException;
import javax.naming.Reference;
import javax.naming.spi.ObjectFactory;

import weblogic.connector.common.internal.ConnectionPool;
import weblogic.connector.common.internal.ConnectionPoolManager;

/**
 * Turns the reference bound for a resource adapter into a connection factory: the adapter's
 * ManagedConnectionFactory makes it with the adapter's connection pool as its
 * ConnectionManager.
 */
public class JNDIHandler implements ObjectFactory {

  public Object getObjectInstance(Object obj, Name name, Context ctx, Hashtable env)
    throws Exception
  {
    if (!(obj instanceof Reference)) return null;
    Reference ref = (Reference) obj;
    if (ref.get("fullJndiName") == null) return null;
    String jndiName = (String) ref.get("fullJndiName").getContent();
    ConnectionPool pool = ConnectionPoolManager.getPoolManager().getPool(jndiName);
    if (pool == null) {
      throw new NameNotFoundException("No connection pool for resource adapter " + jndiName);
    }
    return pool.getManagedConnectionFactory().createConnectionFactory(pool);
  }
}
