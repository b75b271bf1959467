package weblogic.jndi;

import java.util.HashMap;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;

import org.apache.naming.NamingContext;

import weblogic.management.remote.T3Context;

/**
 * The settings of a naming context. With a provider URL (t3://host:port) the context of that
 * server; without one the context is this server's own naming tree, held in this process and
 * shared by every context it gives out.
 */
public class Environment {

  private static final HashMap rootBindings = new HashMap();

  private final Hashtable env = new Hashtable();
  private boolean createIntermediateContexts;
  private boolean replicateBindings = true;
  private String providerUrl;
  private String principal;
  private String credentials;

  public void setProviderUrl(String url) {
    providerUrl = url;
  }

  public void setSecurityPrincipal(String principal) {
    this.principal = principal;
  }

  public void setSecurityCredentials(String credentials) {
    this.credentials = credentials;
  }

  /**
   * When true, binding a.b.c makes the missing contexts a and a.b first.
   */
  public void setCreateIntermediateContexts(boolean flag) {
    createIntermediateContexts = flag;
  }

  /**
   * Whether bindings are copied to the other servers of a cluster. This server runs alone, so
   * the setting is only kept.
   */
  public void setReplicateBindings(boolean flag) {
    replicateBindings = flag;
  }

  public Context getInitialContext() throws NamingException {
    if (providerUrl != null) return new T3Context(providerUrl, principal, credentials);
    return new RootContext(env, createIntermediateContexts);
  }

  private static class RootContext extends NamingContext {
    private final boolean createIntermediateContexts;

    RootContext(Hashtable env, boolean createIntermediateContexts) {
      super(env, "root", rootBindings);
      this.createIntermediateContexts = createIntermediateContexts;
    }

    public void bind(Name name, Object obj) throws NamingException {
      if (createIntermediateContexts) {
        synchronized (rootBindings) {
          for (int i = 1; i < name.size(); i++) {
            try {
              lookup(name.getPrefix(i));
            } catch (NameNotFoundException e) {
              createSubcontext(name.getPrefix(i));
            }
          }
        }
      }
      super.bind(name, obj);
    }
  }
}
