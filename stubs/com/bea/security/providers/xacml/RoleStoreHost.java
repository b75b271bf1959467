/*
 * Stand-in for the role-mapping security provider that hosts the LDAP role-assignment policy
 * store, and for the embedded LDAP server it runs against (UnboundID's in-memory server here).
 * It builds the store as the provider would and drives it from the command line.
 */
package com.bea.security.providers.xacml;

import com.bea.common.security.xacml.attr.AttributeRegistry;
import com.bea.common.security.xacml.policy.AbstractPolicy;
import com.bea.security.providers.xacml.store.ldap.LDAPRoleAssignmentPolicyStore;
import com.bea.security.xacml.Logger;
import com.bea.security.xacml.store.Record;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;
import com.unboundid.ldap.listener.interceptor.InMemoryInterceptedAddResult;
import com.unboundid.ldap.listener.interceptor.InMemoryInterceptedDeleteResult;
import com.unboundid.ldap.listener.interceptor.InMemoryInterceptedModifyDNResult;
import com.unboundid.ldap.listener.interceptor.InMemoryInterceptedModifyResult;
import com.unboundid.ldap.listener.interceptor.InMemoryOperationInterceptor;
import com.unboundid.ldap.sdk.LDAPResult;
import com.unboundid.ldap.sdk.ResultCode;

import java.io.PrintStream;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import weblogic.ldap.EmbeddedLDAP;
import weblogic.ldap.EmbeddedLDAPChange;
import weblogic.security.spi.Resource;

public class RoleStoreHost {

  public static final String DOMAIN = "mydomain";
  public static final String BIND_DN = "cn=Admin";
  private static final String BIND_PASS = "password";

  private final Logger log;
  private final InMemoryDirectoryServer server;
  // delivers change notices in order, off the server's request threads
  private final ExecutorService dispatcher = Executors.newSingleThreadExecutor();
  private LDAPRoleAssignmentPolicyStore store;

  /**
   * Starts the LDAP server on loopback and builds and initializes the store against it.
   */
  public RoleStoreHost(boolean debug) throws Exception {
    log = new StderrLogger(debug);

    InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig("dc=" + DOMAIN);
    config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("ldap",
                                InetAddress.getLoopbackAddress(), 0, null));
    config.addAdditionalBindCredentials(BIND_DN, BIND_PASS);
    // no schema ships for the policy object classes
    config.setSchema(null);
    config.addInMemoryOperationInterceptor(new InMemoryOperationInterceptor() {
        public void processAddResult(InMemoryInterceptedAddResult r) {
          notice(r.getResult(), r.getRequest().getDN(), 1);
        }
        public void processModifyResult(InMemoryInterceptedModifyResult r) {
          notice(r.getResult(), r.getRequest().getDN(), 2);
        }
        public void processDeleteResult(InMemoryInterceptedDeleteResult r) {
          notice(r.getResult(), r.getRequest().getDN(), 3);
        }
        public void processModifyDNResult(InMemoryInterceptedModifyDNResult r) {
          notice(r.getResult(), r.getRequest().getDN(), 4);
        }
      });

    server = new InMemoryDirectoryServer(config);
    server.add("dn: dc=" + DOMAIN, "objectClass: top", "objectClass: domain", "dc: " + DOMAIN);
    server.startListening();
    store = newStore();
  }

  private void notice(LDAPResult result, String dn, int type) {
    if (result.getResultCode() != ResultCode.SUCCESS)
      return;
    final EmbeddedLDAPChange change = new EmbeddedLDAPChange(dn, type);
    dispatcher.execute(new Runnable() {
        public void run() {
          try {
            EmbeddedLDAP.fireChange(change);
          } catch (RuntimeException e) {
            System.err.println("<Error> Change notice for " + change.getEntryName() + " failed: " + e);
          }
        }
      });
  }

  private LDAPRoleAssignmentPolicyStore newStore() throws Exception {
    LDAPRoleAssignmentPolicyStore s =
      new LDAPRoleAssignmentPolicyStore(new AttributeRegistry(), DOMAIN, server.getListenPort(),
                                        "127.0.0.1", BIND_DN, false, BIND_PASS,
                                        "XACMLRoleMapper", log);
    s.init();
    return s;
  }

  public LDAPRoleAssignmentPolicyStore getStore() {
    return store;
  }

  public InMemoryDirectoryServer getServer() {
    return server;
  }

  /**
   * Builds a new store on the same server, as after a server restart.
   */
  public void restartStore() throws Exception {
    EmbeddedLDAP.removeAllChangeListeners();
    awaitNotices();
    store = newStore();
  }

  /**
   * Returns once every change made so far has reached the listeners.
   */
  public void awaitNotices() throws Exception {
    dispatcher.submit(new Runnable() { public void run() { } }).get();
  }

  /**
   * Adds the policy through the store and returns once its change notice has reached the store,
   * so that a later write is not overtaken by that notice.
   */
  public AbstractPolicy addPolicy(String file, int status) throws Exception {
    AbstractPolicy policy = AbstractPolicy.read(Files.readAllBytes(Paths.get(file)));
    store.addPolicy(policy, status);
    awaitNotices();
    return policy;
  }

  public Map<String, Set<Record>> findRoles(String resource) throws Exception {
    return store.findRoleAssignmentPolicy(new BasicEvaluationCtx(new PathResource(resource)));
  }

  /**
   * Delivers the notices still queued, then stops the server.
   */
  public void stop() throws InterruptedException {
    dispatcher.shutdown();
    dispatcher.awaitTermination(10, TimeUnit.SECONDS);
    EmbeddedLDAP.removeAllChangeListeners();
    server.shutDown(true);
  }

  /**
   * Runs the commands in order; returns 0, or 1 if one failed or the usage was wrong.
   */
  public static int run(String [] args, PrintStream out) throws Exception {
    boolean debug = false;
    for (int i = 0; i < args.length; i++)
      if ("-v".equals(args[i]))
        debug = true;

    RoleStoreHost host = new RoleStoreHost(debug);
    int rc = 0;
    try {
      for (int i = 0; i < args.length; i++) {
        String a = args[i];
        try {
          if ("-v".equals(a)) {
            continue;
          } else if ("--add".equals(a) && i + 1 < args.length && args[i + 1].lastIndexOf(':') > 0) {
            String spec = args[++i];
            int colon = spec.lastIndexOf(':');
            AbstractPolicy p = host.addPolicy(spec.substring(0, colon),
                                              Integer.parseInt(spec.substring(colon + 1)));
            out.println("added " + p.getId() + " v" + p.getVersion());
          } else if ("--find".equals(a) && i + 1 < args.length) {
            String resource = args[++i];
            Map<String, Set<Record>> roles = host.findRoles(resource);
            if (roles == null) {
              out.println(resource + ": no roles");
              continue;
            }
            for (Map.Entry<String, Set<Record>> e : new TreeMap<String, Set<Record>>(roles).entrySet())
              for (Record r : e.getValue())
                out.println(resource + ": " + e.getKey() + " <- " + r.getPolicy().getId() +
                            " v" + r.getPolicy().getVersion());
          } else if ("--setmeta".equals(a) && i + 2 < args.length) {
            host.getStore().setMetaDataEntry(args[++i], args[++i]);
          } else if ("--getmeta".equals(a) && i + 1 < args.length) {
            String key = args[++i];
            out.println(key + " = " + host.getStore().getMetaDataEntry(key));
          } else if ("--listmeta".equals(a)) {
            out.println("all: " + host.getStore().readAllMetaDataEntries());
          } else {
            out.println("usage: RoleStoreHost [-v] {--add <file>:<status> | --find <resource> |"
                        + " --setmeta <key> <xml> | --getmeta <key> | --listmeta}...");
            return 1;
          }
        } catch (Exception e) {
          out.println(a + ": " + (e.getMessage() != null ? e.getMessage() : e.toString()));
          rc = 1;
        }
      }
    } finally {
      host.stop();
    }
    return rc;
  }

  public static void main(String [] args) throws Exception {
    System.exit(run(args, System.out));
  }

  /**
   * A resource named by a path: /a/b's parent is /a, /a has none.
   */
  public static class PathResource implements Resource {
    private final String path;

    public PathResource(String path) {
      this.path = path;
    }

    public Resource getParentResource() {
      int slash = path.lastIndexOf('/');
      return (slash > 0) ? new PathResource(path.substring(0, slash)) : null;
    }

    public boolean equals(Object o) {
      return (o instanceof PathResource) && path.equals(((PathResource)o).path);
    }

    public int hashCode() {
      return path.hashCode();
    }

    public String toString() {
      return path;
    }
  }

  static class StderrLogger implements Logger {
    private final boolean debug;

    StderrLogger(boolean debug) {
      this.debug = debug;
    }

    public boolean isDebugEnabled() {
      return debug;
    }

    public void debug(String message) {
      System.err.println("<Debug> " + message);
    }

    public void debug(String message, Throwable t) {
      System.err.println("<Debug> " + message + ": " + t);
    }
  }
}
