package com.bea.security.providers.xacml.store.ldap;

import com.bea.common.security.xacml.DocumentParseException;
import com.bea.common.security.xacml.URISyntaxException;
import com.bea.common.security.xacml.attr.AttributeRegistry;
import com.bea.common.security.xacml.policy.AbstractPolicy;
import com.bea.common.security.xacml.policy.Policy;
import com.bea.security.xacml.IOException;
import com.bea.security.xacml.Logger;
import com.bea.security.xacml.PolicyStoreException;
import com.bea.security.xacml.cache.resource.ResourceMatchUtil;
import com.bea.security.xacml.cache.resource.ResourcePolicyIdUtil;
import com.bea.security.xacml.store.Record;
import com.bea.security.xacml.target.KnownMatch;
import com.bea.security.xacml.target.KnownMatchUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.Map;

import netscape.ldap.LDAPAttribute;
import netscape.ldap.LDAPAttributeSet;
import netscape.ldap.LDAPConnection;
import netscape.ldap.LDAPEntry;
import netscape.ldap.factory.JSSESocketFactory;

import weblogic.ldap.EmbeddedLDAP;
import weblogic.ldap.EmbeddedLDAPChangeListener;
import weblogic.security.spi.Resource;
import weblogic.utils.collections.ConcurrentHashMap;

/**
 * Base of the policy stores that keep XACML policies in the embedded LDAP server.
 *
 * Each policy is one entry <code>cn=&lt;id:version&gt;,ou=Policies|ou=PolicySets,&lt;base DN&gt;</code>
 * holding its document (xacmlDocument), version and status (xacmlStatus), plus the attributes
 * the subclass adds. The base creates the realm entry, lets the subclass build its subtree and
 * load its indexes, then registers the subclass's listener for changes made by other writers.
 * Policy documents read from LDAP are parsed on first use.
 */
public abstract class BaseLDAPPolicyStore {

  private static final String REALM_NAME = "myrealm";
  private static final int DEFAULT_CACHE_CAPACITY = 1000;

  private static final String SCOPE_ATTR = "xacmlResourceScope";
  private static final String ROLE_ATTR = "xacmlRole";

  protected final String domainName;
  protected final String realmName;
  protected final String realmDN;
  protected final int cacheCapacity;
  protected final Logger log;

  protected final ResourcePolicyIdUtil converter = new ResourcePolicyIdUtil();
  protected final Escaper escaper = new Escaper();
  protected final KnownMatchUtil omu = new KnownMatchUtil();

  // every indexed entry by DN; also the lock of the subclass's indexes
  protected final Map<String, Entry> allEntries = new ConcurrentHashMap();

  // what entries kept only in allEntries need
  protected final String [] simpleEntryAttrs =
    new String [] { "cn", "xacmlVersion", "xacmlDocument", "xacmlStatus" };

  private final int port;
  private final String ldapHost;
  private final String bindDN;
  private final boolean sslEnabled;
  private final String bindPass;

  private final LinkedList<LDAPConnection> pool = new LinkedList<LDAPConnection>();

  public BaseLDAPPolicyStore(AttributeRegistry attributeRegistry,
                             String domainName,
                             int port,
                             String ldapHost,
                             String bindDN,
                             boolean sslEnabled,
                             String bindPass,
                             String cacheName,
                             Logger logger) {
    this.domainName = domainName;
    this.realmName = REALM_NAME;
    this.realmDN = "ou=" + REALM_NAME + ",dc=" + domainName;
    this.cacheCapacity = DEFAULT_CACHE_CAPACITY;
    this.port = port;
    this.ldapHost = ldapHost;
    this.bindDN = bindDN;
    this.sslEnabled = sslEnabled;
    this.bindPass = bindPass;
    this.log = logger;

    if (log.isDebugEnabled()) {
      log.debug("Policy store cache " + cacheName + " holds " + cacheCapacity + " resources, realm " + realmDN);
    }
  }

  public void init()
    throws LDAPException, DocumentParseException, PolicyStoreException, URISyntaxException {
    LDAPConnection connection = getConnection();

    try {
      addStructuralEntry(connection, realmDN, false, realmName);
      createHierachy(connection);
    }
    finally {
      releaseConnection(connection);
    }

    load();

    // changes below the policy containers, made by this store or any other writer
    EmbeddedLDAPChangeListener listener = getLDAPChangeListener();
    EmbeddedLDAP.addChangeListener("ou=Policies," + getBaseDN(), listener);
    EmbeddedLDAP.addChangeListener("ou=PolicySets," + getBaseDN(), listener);
  }

  // Subclass hooks

  protected abstract void createHierachy(LDAPConnection connection) throws LDAPException;

  protected abstract String getBaseDN();

  protected abstract String getObjectclass();

  protected abstract void addAttributes(int type, LDAPAttributeSet attributeSet, String key,
                                        AbstractPolicy policy);

  protected abstract void load()
    throws DocumentParseException, PolicyStoreException, URISyntaxException;

  protected abstract void entryAdded(String dn, AbstractPolicy policy, int status,
                                     String resourcePart, String rolePart);

  protected abstract void entryRemoved(Entry entry);

  protected abstract EmbeddedLDAPChangeListener getLDAPChangeListener();

  // Connections

  protected LDAPConnection getConnection() throws LDAPException {
    synchronized(pool) {
      if (!pool.isEmpty())
        return pool.removeFirst();
    }

    LDAPConnection connection = sslEnabled ?
      new LDAPConnection(new JSSESocketFactory(null)) : new LDAPConnection();

    try {
      connection.connect(3, ldapHost, port, bindDN, bindPass);
    }
    catch (netscape.ldap.LDAPException ldape) {
      throw new LDAPException(ldape);
    }
    return connection;
  }

  /**
   * Returns the connection to the pool. Pooled connections stay open, so search results still
   * being read from a released connection come in whole.
   */
  protected void releaseConnection(LDAPConnection connection) {
    if (connection.isConnected()) {
      synchronized(pool) {
        pool.addFirst(connection);
      }
    }
  }

  /**
   * Adds an organizational unit; unless mustCreate, an entry already there is fine.
   */
  protected void addStructuralEntry(LDAPConnection connection, String dn, boolean mustCreate,
                                    String ouName)
    throws LDAPException {
    LDAPAttributeSet attrs = new LDAPAttributeSet();

    attrs.add(new LDAPAttribute("objectclass", new String [] { "top", "organizationalUnit" }));
    attrs.add(new LDAPAttribute("ou", ouName));
    try {
      connection.add(new LDAPEntry(dn, attrs));
    }
    catch (netscape.ldap.LDAPException ldape) {
      if (mustCreate ||
          ldape.getLDAPResultCode() != netscape.ldap.LDAPException.ENTRY_ALREADY_EXISTS)
        throw new LDAPException(ldape);
    }
  }

  // Policies

  private String getPolicyDN(AbstractPolicy policy) {
    return "cn=" + escaper.escapeString(policy.getId() + ":" + policy.getVersion()) +
      (policy instanceof Policy ? ",ou=Policies," : ",ou=PolicySets,") + getBaseDN();
  }

  /**
   * Stores a new policy with the given status and indexes it.
   */
  public void addPolicy(AbstractPolicy policy, int status)
    throws DocumentParseException, PolicyStoreException {
    String dn = getPolicyDN(policy);
    LDAPAttributeSet attrs = new LDAPAttributeSet();

    attrs.add(new LDAPAttribute("objectclass", new String [] { "top", getObjectclass() }));
    attrs.add(new LDAPAttribute("cn", escaper.escapeString(policy.getId() + ":" + policy.getVersion())));
    attrs.add(new LDAPAttribute("xacmlVersion", policy.getVersion()));
    attrs.add(new LDAPAttribute("xacmlDocument", policy.toBytes()));
    attrs.add(new LDAPAttribute("xacmlStatus", String.valueOf(status)));
    addAttributes(status, attrs, policy.getId().toString(), policy);

    LDAPConnection connection = getConnection();

    try {
      connection.add(new LDAPEntry(dn, attrs));
    }
    catch (netscape.ldap.LDAPException ldape) {
      throw new LDAPException(ldape);
    }
    finally {
      releaseConnection(connection);
    }

    entryAdded(dn, policy, status, valueOf(attrs.getAttribute(SCOPE_ATTR), ""),
               valueOf(attrs.getAttribute(ROLE_ATTR), ""));
  }

  // the unescaped first value, or dflt
  private String valueOf(LDAPAttribute attr, String dflt) {
    if (attr != null) {
      String [] values = attr.getStringValueArray();

      if (values != null && values.length > 0)
        return escaper.unescapeString(values[0]);
    }
    return dflt;
  }

  // Lookup support

  protected Record generateRecord(Entry entry, Collection<KnownMatch> knownMatches)
    throws IOException, URISyntaxException, DocumentParseException {
    return new Record(entry.getPolicy());
  }

  /**
   * The matches known to hold for a request on the resource: the resource and each of its
   * ancestors is an ancestor-or-self of it.
   */
  protected Collection<KnownMatch> calculateKnownMatch(Resource resource) {
    Collection<KnownMatch> matches = new ArrayList<KnownMatch>();

    for (Resource r = resource; r != null; r = r.getParentResource())
      matches.add(new KnownMatch(ResourceMatchUtil.RESOURCE_SCOPE_ID, r.toString()));
    return matches;
  }

  /**
   * An indexed policy entry. Equal entries have the same DN.
   */
  protected static class Entry {
    private final String dn;
    private int status;
    private AbstractPolicy policy;
    // the stored document, until it is parsed
    private byte [] document;

    public Entry(String dn, AbstractPolicy policy, int status) {
      this.dn = dn;
      this.policy = policy;
      this.status = status;
    }

    public Entry(LDAPEntry ldapEntry) throws URISyntaxException {
      this.dn = ldapEntry.getDN();

      LDAPAttribute statusAttr = ldapEntry.getAttribute("xacmlStatus");

      if (statusAttr != null && statusAttr.getStringValueArray().length > 0)
        this.status = Integer.parseInt(statusAttr.getStringValueArray()[0]);

      LDAPAttribute docAttr = ldapEntry.getAttribute("xacmlDocument");

      if (docAttr != null && docAttr.getByteValueArray().length > 0)
        this.document = docAttr.getByteValueArray()[0];
    }

    public String getDN() {
      return dn;
    }

    public int getStatus() {
      return status;
    }

    synchronized AbstractPolicy getPolicy() throws DocumentParseException, URISyntaxException {
      if (policy == null) {
        if (document == null)
          throw new DocumentParseException("No xacmlDocument in " + dn);
        policy = AbstractPolicy.read(document);
        document = null;
      }
      return policy;
    }

    protected void update(AbstractPolicy newPolicy, int newStatus, String resourcePart,
                          String rolePart) {
      synchronized(this) {
        policy = newPolicy;
        document = null;
      }
      status = newStatus;
    }

    public boolean equals(Object o) {
      return (o instanceof Entry) && dn.equals(((Entry)o).dn);
    }

    public int hashCode() {
      return dn.hashCode();
    }
  }
}
