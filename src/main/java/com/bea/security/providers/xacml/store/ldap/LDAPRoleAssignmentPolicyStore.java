/*
 * Keeps LDAP-stored role assignment policies in memory indexes and answers, for one resource,
 * which policy records may assign each role. load() runs three searches by xacmlStatus. Status 0
 * entries go into activeRoleAssignmentEntries as a set per scope and role. Status 3 entries go
 * into entitlementRoleAssignmentEntries as one entry per scope and role. Status 1 entries go only
 * into the inherited allEntries map keyed by DN. findRoleAssignmentPolicy walks a resource, its
 * parents and finally the root scope "", and caches each result per resource in
 * roleAssignmentCache; entryAdded, entryRemoved, update and every LDAP change notification clear
 * that cache. The class also reads and writes metadata entries in a separate subtree.
 */
package com.bea.security.providers.xacml.store.ldap;

import com.bea.common.security.xacml.DocumentParseException;
import com.bea.common.security.xacml.HashCodeUtil;
import com.bea.common.security.xacml.URISyntaxException;
import com.bea.common.security.xacml.XACMLException;
import com.bea.common.security.xacml.attr.AttributeRegistry;
import com.bea.common.security.xacml.policy.AbstractPolicy;
import com.bea.common.security.xacml.policy.Policy;
import com.bea.security.providers.xacml.BasicEvaluationCtx;
import com.bea.security.providers.xacml.store.ApplicableRoleAssignmentPolicyFinder;
import com.bea.security.xacml.ConcurrentModificationException;
import com.bea.security.xacml.EvaluationCtx;
import com.bea.security.xacml.IOException;
import com.bea.security.xacml.Logger;
import com.bea.security.xacml.PolicyStoreException;
import com.bea.security.xacml.cache.resource.MultipleResourceTargetException;
import com.bea.security.xacml.cache.resource.ResourceMatchUtil;
import com.bea.security.xacml.cache.resource.ResourcePolicyIdUtil;
import com.bea.security.xacml.cache.role.MultipleRoleTargetException;
import com.bea.security.xacml.cache.role.RoleMatchUtil;
import com.bea.security.xacml.store.Record;
import com.bea.security.xacml.target.KnownMatch;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

import netscape.ldap.LDAPAttribute;
import netscape.ldap.LDAPAttributeSet;
import netscape.ldap.LDAPConnection;
import netscape.ldap.LDAPEntry;
import netscape.ldap.LDAPSearchResults;
import netscape.ldap.LDAPv2;

import weblogic.ldap.EmbeddedLDAPChange;
import weblogic.ldap.EmbeddedLDAPChangeListener;
import weblogic.security.spi.Resource;
import weblogic.security.utils.ProviderUtils;
import weblogic.utils.collections.ConcurrentHashMap;
import weblogic.utils.collections.ConcurrentHashSet;
import weblogic.utils.collections.SecondChanceCacheMap;

/**
 * An LDAP backed role assignment policy store that also implements {@link ApplicableRoleAssignmentPolicyFinder}.
 *
 * The policy records are grouped into two caches.
 * <ul>
 * <li> Active -- policies with xacmlStatus = 0,
 * keyed by xacmlResourceScope and then by xacmlRole
 * <li> Entitlement -- policies with xacmlStatus = 3,
 * keyed by xacmlResourceScope and then by xacmlRole
 * </ul>
 */
public class LDAPRoleAssignmentPolicyStore extends BaseLDAPPolicyStore implements ApplicableRoleAssignmentPolicyFinder {

  // Debugging
  private static final String HEADER = "LDAPRoleAssignmentPolicyStore: ";
  /**
   * Returned by getMetaDataElementName as the element name the base store uses for this store's
   * metadata inside a policy.
   */
  private static final String WLS_ROLE_INFO = "WLSRoleInfo";

  // PolicyCollectionInfo key
  private static final String PCI_KEY = "RoleCollectionInfo#";
  /**
   * Used by getMetaDataKeyName to skip past the prefix: for "RoleCollectionInfo#myColl" the prefix
   * starts at 0, so substring(0 + 19) yields "myColl".
   */
  private static final int PCI_KEY_LEN = PCI_KEY.length();

  // PolicyCollectionInfo entry
  private static final String PCI_NAME = "wlsCollectionName";
  /**
   * PCI_NAME is the naming attribute of each metadata entry's DN, and PCI_VALUE holds the value as
   * UTF-8 bytes.
   */
  private static final String PCI_VALUE = "wlsXmlFragment";

  // XACMLRoleCollectionInfo
  private static final String collectionBaseName = "XACMLRoleCollectionInfo";

  /**
   * Object classes written on every metadata entry that setMetaDataEntry creates.
   */
  private static final String [] collectionObjClasses =
    new String [] { "top", "wlsRoleCollectionInfo" };

  /**
   * The only attributes requested when metadata entries are searched.
   */
  private static final String [] collectionEntryAttrs =
    new String [] { PCI_NAME, PCI_VALUE };

  // XACMLRole..
  private static final String roleBaseName = "XACMLRole";

  /**
   * Used in all three load() filters and returned by getObjectclass, so only entries of this class
   * are indexed.
   */
  private static final String roleObjectclass = "xacmlRoleAssignmentPolicy";

  /**
   * Requested for the status 0 and status 3 searches and for changeAdd; the status 1 search asks
   * for the base class's simpleEntryAttrs instead, so it needs no scope attribute.
   */
  private static final String [] roleEntryAttrs =
    new String [] { "cn",
                    "xacmlVersion",
                    "xacmlDocument",
                    "xacmlStatus",
                    "xacmlResourceScope",
                    "xacmlRole" };

  // XACMLRole% Dn
  private final String roleBaseDN;

  // XACMLRoleCollectionInfo Dn
  private final String collectionBaseDN;

  // role assignment policies, keyed by resource
  private final SecondChanceCacheMap roleAssignmentCache;

  // keyed by xacml resource scope
  private final Map<String, Map<String, Set<Entry>>> activeRoleAssignmentEntries;
  // keyed by xacml resource scope, then by xacml role
  private final Map<String, Map<String, Entry>> entitlementRoleAssignmentEntries;

  /**
   * Derives a resource scope from a policy target; when it throws MultipleResourceTargetException
   * the callers here log it and keep an empty scope.
   */
  private final ResourceMatchUtil rmu;
  /**
   * Derives a role from a policy target; its MultipleRoleTargetException is likewise logged and
   * leaves an empty role.
   */
  private final RoleMatchUtil romu;

  /**
   * Passes connection settings to the base store, then builds the policy and metadata subtree DNs
   * from the inherited realmDN and creates empty indexes. load() and the change paths fill those
   * indexes later.
   */
  public LDAPRoleAssignmentPolicyStore(AttributeRegistry attributeRegistry,
                             String domainName,
                             int port,
                             String ldapHost,
                             String bindDN,
                             boolean sslEnabled,
                             String bindPass,
                             String cacheName,
                             Logger logger)
    throws LDAPException, DocumentParseException, PolicyStoreException, URISyntaxException {
    super(attributeRegistry, domainName, port, ldapHost, bindDN, sslEnabled,
          bindPass, cacheName, logger);

    // With realmDN "ou=myrealm,dc=example", for example, this gives
    // "ou=XACMLRole,ou=myrealm,dc=example".
    roleBaseDN =
      "ou=" + roleBaseName + "," + realmDN;

    collectionBaseDN =
      "ou=" + collectionBaseName + "," + realmDN;

    // cache by resource
    roleAssignmentCache = new SecondChanceCacheMap(cacheCapacity);

    // keyed by xacml resource scope, then by xacml role
    activeRoleAssignmentEntries = new ConcurrentHashMap();
    // keyed by xacml resource scope, then by xacml role
    entitlementRoleAssignmentEntries = new ConcurrentHashMap();

    rmu = new ResourceMatchUtil();
    romu = new RoleMatchUtil();
  }

  /**
   * Base initialization runs first, then the bootstrap role mapper template for this domain and
   * realm is loaded.
   */
  public void init()
    throws LDAPException, DocumentParseException, PolicyStoreException, URISyntaxException {
    super.init();

    if (log.isDebugEnabled()) {
      log.debug(HEADER + "Entering LDAPRoleAssignmentPolicyStore.init()");
    }

    if (log.isDebugEnabled()) {
      log.debug(HEADER + "Loading Bootstrap template");
    }
    ProviderUtils.loadLDIFXACMLRoleMapperTemplate(domainName, realmName);

    if (log.isDebugEnabled()) {
      log.debug(HEADER + "Exiting LDAPRoleAssignmentPolicyStore.init()");
    }
  }

  // Create Subtree
  protected void createHierachy(LDAPConnection connection)
    throws LDAPException {
    // RolePolicies
    addStructuralEntry(connection, roleBaseDN, false, roleBaseName);

    // RolePolicies -- Policies
    addStructuralEntry(connection,
                       "ou=Policies," + roleBaseDN, false,
                       "Policies");

    // RolePolicies -- PolicySets
    addStructuralEntry(connection,
                       "ou=PolicySets," + roleBaseDN, false,
                       "PolicySets");

    // RolePolicyCollectionInfo
    addStructuralEntry(connection, collectionBaseDN, false, collectionBaseName);
  }


  // Get DN Prefix
  protected String getBaseDN() {
    // load() uses this DN as its search root with subtree scope, so the Policies and PolicySets
    // containers built by createHierachy are both searched.
    return roleBaseDN;
  }

  // get Object Class
  protected String getObjectclass() {
    return roleObjectclass;
  }

  // get Elem Name (in policy)
  protected String getMetaDataElementName() {
    return WLS_ROLE_INFO;
  }

  // Add
  protected void addAttributes(int type, LDAPAttributeSet attributeSet, String key,
                               AbstractPolicy policy) {
    // Empty defaults mean an attribute is left off the entry when no value can be found, rather
    // than written empty.
    String resource = "";
    String rolePart = "";

    // compute from the policy key
    if (type == 3) {
      // For type 3 the scope and role are parsed from the policy key instead of the target; a null
      // parse result leaves both empty.
      ResourcePolicyIdUtil.RoleResource rsrc = converter.getRoleResourceId(key);

      if (rsrc != null) {
        resource = rsrc.getResourceId();
        rolePart = rsrc.getRole();
      }
    }
    else {
      try {
        // For every other type the scope and role come from the policy target; a failed derivation
        // only logs and leaves that value empty.
        resource = rmu.getTargetResource(policy.getTarget());
      } catch (MultipleResourceTargetException mrte) {
        if (log.isDebugEnabled()) {
          log.debug("Unable to generate xacmlResourceScope" +
                    " for " +
                    (policy instanceof Policy ? "Policy" : "PolicySet")
                    + ": " +
                    policy.getId()
                    + " Version: " +
                    policy.getVersion());
        }
      }
      try {
        rolePart = romu.getTargetRole(policy.getTarget());
      } catch (MultipleRoleTargetException mrte) {
        if (log.isDebugEnabled()) {
          log.debug("Unable to generate xacmlRole" +
                    " for " +
                    (policy instanceof Policy ? "Policy" : "PolicySet")
                    + ": " +
                    policy.getId()
                    + " Version: " +
                    policy.getVersion());
        }
      }
    }

    // Values are escaped before storage; load() and changeAdd reverse this with unescapeString, so
    // the indexes hold unescaped strings.
    if (resource != null && !"".equals(resource)) {
      String escapedResource = escaper.escapeString(resource);

      if (log.isDebugEnabled()) {
        log.debug("Using xacmlResourceScope" +
                  ": " + escapedResource);
      }
      attributeSet.add(new LDAPAttribute("xacmlResourceScope", escapedResource));
    }

    // The role attribute is added independently of the scope, so an entry may carry either one,
    // both or neither.
    if (rolePart != null && !"".equals(rolePart)) {
      String escapedRole = escaper.escapeString(rolePart);

      if (log.isDebugEnabled()) {
        log.debug("Using xacmlRole" +
                  ": " + escapedRole);
      }
      attributeSet.add(new LDAPAttribute("xacmlRole", escapedRole));
    }
  }

  // Modify
  protected Map<String, LDAPAttribute> modifyAttributes(int status,
                                                        AbstractPolicy policy) {
    String resource = "";
    String role = "";
    // Stays null when the status is not 0 or neither value can be derived, meaning there are no
    // attributes to change; the map is created only when a first attribute is found.
    Map<String, LDAPAttribute> returnVal = null;

    // Only status 0 policies get their scope and role recomputed from the target here.
    if (status == 0) {
      try {
        resource = rmu.getTargetResource(policy.getTarget());
      } catch (MultipleResourceTargetException mrte) {
        if (log.isDebugEnabled()) {
          log.debug("Unable to generate xacmlResourceScope" +
                    " for " +
                    (policy instanceof Policy ? "Policy" : "PolicySet")
                    + ": " +
                    policy.getId()
                    + " Version: " +
                    policy.getVersion());
        }
      }
      try {
        role = romu.getTargetRole(policy.getTarget());
      } catch (MultipleRoleTargetException mrte) {
        if (log.isDebugEnabled()) {
          log.debug("Unable to generate xacmlRole" +
                    " for " +
                    (policy instanceof Policy ? "Policy" : "PolicySet")
                    + ": " +
                    policy.getId()
                    + " Version: " +
                    policy.getVersion());
        }
      }

      if (resource != null && !"".equals(resource)) {
        String escapedResource = escaper.escapeString(resource);

        if (log.isDebugEnabled()) {
          log.debug("Using xacmlResourceScope" +
                    ": " + escapedResource);
        }
        returnVal = new HashMap<String, LDAPAttribute>();
        returnVal.put("xacmlResourceScope", new LDAPAttribute("xacmlResourceScope", escapedResource));
      }

      if (role != null && !"".equals(role)) {
        String escapedRole = escaper.escapeString(role);

        if (log.isDebugEnabled()) {
          log.debug("Using xacmlRole" +
                    ": " + escapedRole);
        }
        // The map may already exist from the scope branch, so it is created only if the role is
        // the first value found.
        if (returnVal == null)
          returnVal = new HashMap<String, LDAPAttribute>();
        returnVal.put("xacmlRole", new LDAPAttribute("xacmlRole", escapedRole));
      }
    }

    return returnVal;
  }

  // Find Initial Set of Policies
  protected void load()
    throws DocumentParseException, PolicyStoreException,
           URISyntaxException {

    if (log.isDebugEnabled()) {
      log.debug(HEADER + "Entering LDAPRoleAssignmentPolicyStore.load()");
    }

    LDAPConnection connection;
    LDAPSearchResults results;

    // Any netscape LDAPException from the searches is wrapped in the store's LDAPException at the
    // bottom of this method.
    try {
      connection = getConnection();

      try {
        // find Active TopLevelRoleAssignmentPolicies
        String filter = "(&(objectclass=" + roleObjectclass + ")" +
          "(xacmlStatus=0))";

        // First pass: active entries (xacmlStatus=0), fetched with scope and role so they can be
        // indexed.
        results = connection.search(getBaseDN(),
                                    LDAPv2.SCOPE_SUB,
                                    filter,
                                    roleEntryAttrs,
                                    false);


        if (log.isDebugEnabled()) {
          log.debug(HEADER + "Found " + results.getCount() +
          " general role assignment policies or policy sets");
        }

        //  put the policies into the active cache and the entire cache
        while (results.hasMoreElements()) {
          LDAPEntry policyEntry = results.next();

          // An entry without a scope is indexed under "", which the lookup walk treats as the root
          // scope reached last.
          String resourcePart = "";
          LDAPAttribute policyScopeAttr = policyEntry.getAttribute("xacmlResourceScope");

          if (policyScopeAttr != null) {
            String [] values = policyScopeAttr.getStringValueArray();

            // Only the first value of a multi-valued attribute is used.
            if (values != null && values.length > 0)
              resourcePart = escaper.unescapeString(values[0]);
          }

          LDAPAttribute policyRoleAttr = policyEntry.getAttribute("xacmlRole");
          String rolePart = "";

          if (policyRoleAttr != null) {
            String [] values = policyRoleAttr.getStringValueArray();

            if (values != null && values.length > 0)
              rolePart = escaper.unescapeString(values[0]);
          }

          RoleResourceEntry entry = new RoleResourceEntry(policyEntry,
                                                          resourcePart,
                                                          rolePart);

          // caching
          Map<String, Set<Entry>> map =
            activeRoleAssignmentEntries.get(resourcePart);

          // Inner containers are created on demand and are concurrent types, like the outer index
          // maps.
          if (map == null) {
            map = new ConcurrentHashMap();
            activeRoleAssignmentEntries.put(resourcePart, map);
          }

          Set<Entry> cacheSet =
            map.get(rolePart);

          if (cacheSet == null) {
            cacheSet = new ConcurrentHashSet();
            map.put(rolePart, cacheSet);
          }
          cacheSet.add(entry);
          // allEntries is keyed by DN so change notifications can find the cached entry again and
          // unindex it.
          allEntries.put(policyEntry.getDN(), entry);
        }

        // Find General Role Assignment by IfReference
        filter = "(&(objectclass=" + roleObjectclass + ")" +
          "(xacmlStatus=1))";

        // Second pass: status 1 entries, fetched with simpleEntryAttrs, so only the role is read
        // and the resource is null.
        results = connection.search(getBaseDN(),
                                    LDAPv2.SCOPE_SUB,
                                    filter,
                                    simpleEntryAttrs,
                                    false);

        if (log.isDebugEnabled()) {
          log.debug(HEADER + "Found " + results.getCount() +
                    " general 'if referenced' role assignment policies or policy sets");
        }

        while (results.hasMoreElements()) {

          LDAPEntry policyEntry = results.next();
          String role = null;

          LDAPAttribute policyRoleAttr = policyEntry.getAttribute("xacmlRole");

          if (policyRoleAttr != null) {
            String [] values = policyRoleAttr.getStringValueArray();

            if (values != null && values.length > 0)
              role = escaper.unescapeString(values[0]);
          }

          // - Only Store in Entire
          RoleResourceEntry entry = new RoleResourceEntry(policyEntry,
                                                          null,
                                                          role);
          // These entries are never placed in either index, so findRoleAssignmentPolicy never
          // returns them; they exist only in allEntries.
          allEntries.put(policyEntry.getDN(), entry);        }

        // Find entitlement ApplicableRoleAssignmentPolicies
        filter = "(&(objectclass=" + roleObjectclass + ")" +
          "(xacmlStatus=3))";

        // Third pass: entitlement entries (xacmlStatus=3).
        results = connection.search(getBaseDN(),
                                    LDAPv2.SCOPE_SUB,
                                    filter,
                                    roleEntryAttrs,
                                    false);

        if (log.isDebugEnabled()) {
          log.debug(HEADER + "Found " + results.getCount() +
                    " entitlement role assignment policies");
        }

        //  put the policies into two sets --- entitlement cache
        while (results.hasMoreElements()) {
          LDAPEntry policyEntry = results.next();

          // Should always be there ... by definition
          String resourcePart = "";
          LDAPAttribute policyScopeAttr = policyEntry.getAttribute("xacmlResourceScope");

          if (policyScopeAttr != null) {
            String [] values = policyScopeAttr.getStringValueArray();

            if (values != null && values.length > 0)
              resourcePart = escaper.unescapeString(values[0]);
          }

          LDAPAttribute policyRoleAttr = policyEntry.getAttribute("xacmlRole");

          // An entitlement entry with no xacmlRole value is skipped entirely and does not even
          // enter allEntries.
          if (policyRoleAttr != null) {
            String [] values = policyRoleAttr.getStringValueArray();

            if (values != null && values.length > 0) {
              String rolePart = escaper.unescapeString(values[0]);
              Map<String, Entry> map =
                entitlementRoleAssignmentEntries.get(resourcePart);

              if (map == null) {
                map = new ConcurrentHashMap();
                entitlementRoleAssignmentEntries.put(resourcePart, map);
              }
              RoleResourceEntry entry = new RoleResourceEntry(policyEntry,
                                                              resourcePart,
                                                              rolePart);
              // The entitlement index holds one entry per scope and role, so a later entry with
              // the same pair replaces the earlier one here, while both stay in allEntries under
              // their own DNs.
              map.put(rolePart, entry);
              allEntries.put(policyEntry.getDN(), entry);
            }
          }
        }
      }
      finally {
        // Released in finally so a failed search does not hold the connection.
        releaseConnection(connection);
      }
    }
    catch (netscape.ldap.LDAPException ldape) {
      // Wraps the library exception in the store's own LDAPException type.
      throw new LDAPException(ldape);
    }
    if (log.isDebugEnabled()) {
      log.debug(HEADER + "Exiting LDAPRoleAssignmentPolicyStore.load()");
    }
  }


  // Here is where the context is being used...
  public Map<String, Set<Record>> findRoleAssignmentPolicy(EvaluationCtx context)
                                  throws DocumentParseException, IOException,
                                         URISyntaxException {
    // Only a BasicEvaluationCtx supplies a resource; any other context yields null without a
    // lookup.
    if (context instanceof BasicEvaluationCtx) {
      RoleAssignmentCacheEntry entry =
        retrieveRoleAssignmentEntry(((BasicEvaluationCtx)context).getResource());

      if (entry != null)
        return entry.getRoleAssignmentPolicy();
    }
    return null;
  }

  // Class for EvaluationCtx Caching
  private static class RoleAssignmentCacheEntry {
    /**
     * May hold null; wrapping it still gives a non-null cache value, so a resource with no
     * policies is remembered and not recomputed until the cache is cleared.
     */
    private Map<String, Set<Record>> roleAssignmentPolicy;

    public RoleAssignmentCacheEntry(Map<String, Set<Record>> roleAssignmentPolicy) {
      this.roleAssignmentPolicy = roleAssignmentPolicy;
    }

    public Map<String, Set<Record>> getRoleAssignmentPolicy() {
      return roleAssignmentPolicy;
    }
  }

  /**
   * Returns the cached result for the resource or computes and caches it; lookups rely on the
   * equals and hashCode of Resource.
   */
  private RoleAssignmentCacheEntry retrieveRoleAssignmentEntry(Resource resource)
                                         throws DocumentParseException, IOException,
                                                URISyntaxException {

    RoleAssignmentCacheEntry cacheEntry = (RoleAssignmentCacheEntry)roleAssignmentCache.get(resource);

    if (cacheEntry == null) {
      cacheEntry =
        new RoleAssignmentCacheEntry(loadRoleAssignmentPolicyForResource(resource));
      roleAssignmentCache.put(resource, cacheEntry);
    }
    return cacheEntry;
  }

  private Map<String, Set<Record>> loadRoleAssignmentPolicyForResource(Resource resource)
                                   throws DocumentParseException, IOException,
                                          URISyntaxException {

    Map<String, Set<Record>> map = new HashMap<String, Set<Record>>();
    // The overriding calculateKnownMatch below returns a lazy view, so the base computation runs
    // only if a record actually reads it.
    Collection<KnownMatch> knownMatches = calculateKnownMatch(resource);
    // Entitlement records are looked up lazily through EMap rather than gathered here.
    Map<String, Set<Record>> entitlementMap = new EMap(resource, knownMatches);

    // Iterate over the resource(s), ending with the root scope ("")
    Resource currentResource = resource;

    while (true) {
      // Also, iterate over the cache
      String currentResString = (currentResource != null)?currentResource.toString():"";
      Map<String, Set<Entry>> cacheMap =
        activeRoleAssignmentEntries.get(currentResString);

      if (cacheMap != null) {

        for (Map.Entry<String, Set<Entry>> entry : cacheMap.entrySet()) {
          Set<Entry> roleEntries = entry.getValue();

          if (roleEntries != null) {
            String role = entry.getKey();
            // Adds the role's own match to the resource matches for every record of that role.
            Collection<KnownMatch> allKnownMatches =
              calculateKnownMatch(knownMatches, role);

            // Records for one role are merged across all scope levels into one set.
            Set<Record> records = map.get(role);

            if (records == null) {
              records = new HashSet<Record>();
              map.put(role, records);
            }

            for (Entry roleEntry : roleEntries) {
              records.add(generateRecord(roleEntry, allKnownMatches));
            }
          }
        }
      }

      if (currentResource == null)
        break;

      currentResource = currentResource.getParentResource();
    }

    // step through the list of propagating roles and add any missing roles to the final list
    // note: the reason we don't just accumulate the list above is that we have to track general
    //   policies and enablement separately.
    if (map.isEmpty()) {
      // With no active records the EMap itself is returned, still lazy; its isEmpty only checks
      // whether any scope level has an entitlement map, without building records.
      return (! entitlementMap.isEmpty())?entitlementMap:null;
    }

    // Iterating entrySet forces EMap to load every entitlement role along the resource path.
    for (Map.Entry<String, Set<Record>> entry : entitlementMap.entrySet()) {
      String role = entry.getKey();
      Set<Record> records = map.get(role);

      if (records == null) {
        // A role with only an entitlement record gets the EMap's set as it is, which is an
        // immutable singleton.
        map.put(role, entry.getValue());
      } else {
        // combine them (should have no duplicates)
        records.addAll(entry.getValue());
      }
    }

    return (! map.isEmpty())?map:null;
  }

  // TopLevel Add
  protected void entryAdded(String dn, AbstractPolicy policy, int status, String resourcePart,
                            String rolePart) {

    if (log.isDebugEnabled()) {
      log.debug("Entering LDAPRoleAssignmentPolicyStore::entryAdded(" + dn + ", " + status + ")");
    }

    // Builds the cache entry first, then places it by status under the allEntries lock that
    // entryRemoved, changeAdd, changeDelete and update also take.
    RoleResourceEntry entry = new RoleResourceEntry(dn, policy, status, resourcePart, rolePart);

    // caching
    synchronized(allEntries) {
      // Status 0 goes into the active index, 3 into the entitlement index, 1 only into allEntries;
      // any other status is not stored anywhere.
      switch (status) {
        case 0 :
          Map<String, Set<Entry>> map =
            activeRoleAssignmentEntries.get(resourcePart);

          if (map == null) {
            map = new ConcurrentHashMap();
            activeRoleAssignmentEntries.put(resourcePart, map);
          }

          Set<Entry> set =
            map.get(rolePart);

          if (set == null) {
            set = new ConcurrentHashSet();
            map.put(rolePart, set);
          }
          set.add(entry);
          allEntries.put(dn, entry);
          break;
        case 1:
          allEntries.put(dn, entry);
          break;
        case 3:
          Map<String, Entry> innerMap =
            entitlementRoleAssignmentEntries.get(resourcePart);

          if (innerMap == null) {
            innerMap = new ConcurrentHashMap();
            entitlementRoleAssignmentEntries.put(resourcePart, innerMap);
          }
          // Replaces any entitlement entry already held for the same scope and role.
          innerMap.put(rolePart, entry);
          allEntries.put(dn, entry);
          break;
      }
    }

    if (log.isDebugEnabled()){
      log.debug("Refreshing cache");
    }
    // Cleared after the indexes change, so the next lookup for any resource rebuilds its result.
    roleAssignmentCache.clear();
    if (log.isDebugEnabled()){
      log.debug("Exiting LDAPRoleAssignmentPolicyStore::entryAdded()");
    }
  }

  // TopLevel Delete
  protected void entryRemoved(Entry entry) {
    if (log.isDebugEnabled()) {
      log.debug("Entering LDAPRoleAssignmentPolicyStore::entryRemoved(" + entry.getDN() + ")");
    }
    // caching
    synchronized(allEntries) {
      // The DN entry is removed whatever the status; only statuses 0 and 3 also have index slots
      // to clear.
      allEntries.remove(entry.getDN());

      switch (entry.getStatus()) {
        case 0 :

          String role = "";
          String resourcePart = "";

          // An entry that is not a RoleResourceEntry falls back to the "" scope and role keys.
          if (entry instanceof RoleResourceEntry) {
            RoleResourceEntry reEntry = (RoleResourceEntry)entry;

            resourcePart = reEntry.getResource();
            role = reEntry.getRole();
          }

          Map<String, Set<Entry>> map =
            activeRoleAssignmentEntries.get(resourcePart);

          if (map != null) {
            Set<Entry> set = map.get(role);

            // Empty role sets and then empty scope maps are pruned, but only when this removal
            // actually took an element out.
            if (set != null && set.remove(entry) && set.isEmpty()) {
              map.remove(role);

              if (map.isEmpty())
                activeRoleAssignmentEntries.remove(resourcePart);
            }
          }
          break;
        case 3:
          role = "";
          resourcePart = "";

          if (entry instanceof RoleResourceEntry) {
            RoleResourceEntry reEntry = (RoleResourceEntry)entry;

            resourcePart = reEntry.getResource();
            role = reEntry.getRole();
          }
          Map<String, Entry> innerMap =
            entitlementRoleAssignmentEntries.get(resourcePart);

          if (innerMap != null) {
            // Removes whatever entry is held under that role in this scope, without checking that
            // it is this entry.
            innerMap.remove(role);

            // Pruning the empty scope map matters because EMap.isEmpty treats the mere presence of
            // a scope map as non-empty.
            if (innerMap.isEmpty())
              entitlementRoleAssignmentEntries.remove(resourcePart);
          }
          break;
      }
    }

    if (log.isDebugEnabled()){
      log.debug("Refreshing cache");
    }
    roleAssignmentCache.clear();
    if (log.isDebugEnabled()){
      log.debug("Exiting LDAPRoleAssignmentPolicyStore::entryRemoved()");
    }
  }

  // This is for LDAP Notification
  protected EmbeddedLDAPChangeListener getLDAPChangeListener() {

    // Turns LDAP change notifications into index updates; each handled change ends by clearing the
    // per-resource cache.
    return new EmbeddedLDAPChangeListener() {
                     public void entryChanged(EmbeddedLDAPChange change) {

                       String entryName = change.getEntryName();

                       try {
                         // Type 1 reads and indexes the entry; types 2 and 4 unindex it and read
                         // it back; type 3 only unindexes it. Other types change nothing but still
                         // clear the cache.
                         switch (change.getChangeType()) {
                           case 1: // - add
                             LDAPConnection connection = getConnection();

                             try {
                               changeAdd(entryName, connection);
                             }
                             finally {
                               releaseConnection(connection);
                             }
                             break;
                           case 2:
                           case 4:
                             changeDelete(entryName);
                             // Reading after the delete re-indexes the entry under its current
                             // status, scope and role.
                             connection  = getConnection();

                             try {
                               changeAdd(entryName, connection);
                             }
                             finally {
                               releaseConnection(connection);
                             }
                             break;
                           case 3:
                             changeDelete(entryName);
                             break;
                         }

                       } catch (LDAPException lde) {
                         // Failures are logged only at debug level and not rethrown; execution
                         // still reaches the cache clear after the catch blocks.
                         if (log.isDebugEnabled()) {
                           log.debug("Failed to change notification from LDAP", lde);
                         }
                       } catch (DocumentParseException dpe) {
                         if (log.isDebugEnabled()) {
                           log.debug("Failed to parse record identified in change notification from LDAP", dpe);
                         }
                       } catch (PolicyStoreException pse) {
                         if (log.isDebugEnabled()) {
                           log.debug("Failed to honor change notification from LDAP", pse);
                         }

                       } catch (URISyntaxException use) {
                         if (log.isDebugEnabled()) {
                           log.debug("Failed to honor change notification from LDAP", use);
                         }
                       }
                       // flush cache
                       roleAssignmentCache.clear();
                     }
                   };
  }

  // This is ldap change notification
  private void changeAdd(String policyDN, LDAPConnection connection)
    throws LDAPException, DocumentParseException, IOException,
           URISyntaxException {

    if (log.isDebugEnabled())
      log.debug("Entering changeAdd(" + policyDN + ")");

    LDAPEntry policyEntry;

    try {
      // Reads the one changed entry by DN with the same attributes load() uses for indexed
      // entries.
      policyEntry = connection.read(policyDN, roleEntryAttrs);
    }
    catch (netscape.ldap.LDAPException ldape) {
      throw new LDAPException(ldape);
    }
    // get status
    int status = 0;
    // A missing status attribute leaves status 0, so such an entry lands in the active index.
    LDAPAttribute statusAttr = policyEntry.getAttribute("xacmlStatus");

    if (statusAttr != null) {
      String [] values = statusAttr.getStringValueArray();

      if (values != null && values.length > 0)
        status = Integer.parseInt(values[0]);
    }

    // Should always be there ... by definition
    String resourcePart = "";
    LDAPAttribute policyScopeAttr = policyEntry.getAttribute("xacmlResourceScope");

    if (policyScopeAttr != null) {
      String [] values = policyScopeAttr.getStringValueArray();

      if (values != null && values.length > 0)
        resourcePart = escaper.unescapeString(values[0]);
    }

    // Role ..
    String rolePart = "";
    LDAPAttribute policyRoleAttr = policyEntry.getAttribute("xacmlRole");

    if (policyRoleAttr != null) {
      String [] values = policyRoleAttr.getStringValueArray();

      if (values != null && values.length > 0)
        rolePart = escaper.unescapeString(values[0]);
    }
    // Placement below follows the same status rules as entryAdded, keyed by the notified DN; the
    // cache is cleared by the calling listener, not here.
    RoleResourceEntry entry = new RoleResourceEntry(policyEntry, resourcePart, rolePart);

    // caching
    synchronized(allEntries) {
      switch (status) {
        case 0 :
          Map<String, Set<Entry>> map =
            activeRoleAssignmentEntries.get(resourcePart);

          if (map == null) {
            map = new ConcurrentHashMap();
            activeRoleAssignmentEntries.put(resourcePart, map);
          }

          Set<Entry> set =
            map.get(rolePart);

          if (set == null) {
            set = new ConcurrentHashSet();
            map.put(rolePart, set);
          }
          set.add(entry);
          allEntries.put(policyDN, entry);
          break;
        case 1:
          allEntries.put(policyDN, entry);
          break;
        case 3:
          Map<String, Entry> innerMap =
            entitlementRoleAssignmentEntries.get(resourcePart);

          if (innerMap == null) {
            innerMap = new ConcurrentHashMap();
            entitlementRoleAssignmentEntries.put(resourcePart, innerMap);
          }
          innerMap.put(rolePart, entry);
          allEntries.put(policyDN, entry);
          break;
      }
    }
  }


  // CHANGE: delete
  private void changeDelete(String policyDN) {

    if (log.isDebugEnabled())
      log.debug("Entering changeDelete(" + policyDN + ")");

    Entry entry = null;

    synchronized(allEntries) {
      // Lookup goes by DN through allEntries, so a DN this store never indexed is a no-op.
      entry = allEntries.remove(policyDN);

      if (entry != null) {
        String role = "";
        String resourcePart = "";

        // Uses the scope and role recorded at indexing time, which are the keys the entry sits
        // under.
        if (entry instanceof RoleResourceEntry) {
          RoleResourceEntry reEntry = (RoleResourceEntry)entry;

          resourcePart = reEntry.getResource();
          role = reEntry.getRole();
        }

        switch (entry.getStatus()) {
          case 0 :
            Map<String, Set<Entry>> map =
              activeRoleAssignmentEntries.get(resourcePart);

            if (map != null) {
              Set<Entry> set = map.get(role);

              if (set != null) {
                set.remove(entry);

                if (set.isEmpty()) {
                  map.remove(role);

                  if (map.isEmpty())
                    activeRoleAssignmentEntries.remove(resourcePart);
                }
              }
            }
            break;
          case 3:
            Map<String, Entry> innerMap =
              entitlementRoleAssignmentEntries.get(resourcePart);

            if (innerMap != null) {
              innerMap.remove(role);

              if (innerMap.isEmpty())
                entitlementRoleAssignmentEntries.remove(resourcePart);
            }
            break;
        }
      }
    }
  }

  /**
   * Cache entry that also remembers the unescaped scope and role it was indexed under, so removals
   * and updates can find its slot in the indexes.
   */
  protected class RoleResourceEntry extends Entry {
    private String resource;
    private String role;

    // our constructors
    public RoleResourceEntry(String dn, AbstractPolicy policy, int status,
                      String resource, String role) {
      super(dn, policy, status);
      this.resource = resource;
      this.role = role;
    }

    public RoleResourceEntry(LDAPEntry policyEntry, String resource, String role)
      throws URISyntaxException {
      super(policyEntry);
      this.resource = resource;
      this.role = role;
    }

    public String getResource() {
      return resource;
    }

    public String getRole() {
      return role;
    }

    /**
     * Extends the base equality with a null-safe comparison of role and resource, so two entries
     * differing only in scope or role are distinct set members.
     */
    public boolean equals(Object o) {
      if (this == o) return true;
      if(!super.equals(o)) return false;
      if (!(o instanceof RoleResourceEntry)) return false;

      final RoleResourceEntry re = (RoleResourceEntry) o;
      return ((role == re.role ||
                 (role != null &&
                  role.equals(re.role))) &&
              (resource == re.resource ||
                 (resource != null &&
                  resource.equals(re.resource))));
    }


    public int hashCode() {
      int result = super.hashCode();
      HashCodeUtil.hash(result, resource);
      HashCodeUtil.hash(result, role);
      return result;
    }

    protected void update(AbstractPolicy newPolicy, int newStatus,
                          String resourcePart, final String rolePart) {

      if (log.isDebugEnabled())
        log.debug("Entering LDAPRoleAssignmentPolicyStore::update()");

      // Captured before the base update so the old and new status can be compared below.
      int currentStatus = getStatus();

      // updates super in super, and defines policy
      super.update(newPolicy, newStatus, resourcePart, rolePart);


      // A null or equal new value counts as no change: old resource "a" with resourcePart "a"
      // gives false, and a null resourcePart also gives false and keeps "a".
      boolean resourceChange =
        (resourcePart != null && resource != resourcePart && !resourcePart.equals(resource));

      boolean roleChange =
        (rolePart != null && role != rolePart && !rolePart.equals(role));

      boolean policyChange = (currentStatus != newStatus ||
                                   resourceChange ||
                                   roleChange);

      // Only the active index is adjusted here. A move from status 0 to 3 removes the entry from
      // the active set (deleteOld true, addNew false), and the entitlement index is not touched by
      // this method.
      boolean deleteOld = (currentStatus == 0 &&
                              policyChange);

      boolean addNew = (newStatus == 0 &&
                              policyChange);

      synchronized(allEntries) {

        // Removal must use the old resource and role fields, which is why they are reassigned only
        // after this block.
        if (deleteOld) {
          // remove from old cache
          Map<String, Set<Entry>> map =
            activeRoleAssignmentEntries.get(resource);

          if (map != null) {
            Set<Entry> set = map.get(role);

            if (set != null) {
              if (set.remove(this) && set.isEmpty()) {
                map.remove(role);

                if (map.isEmpty())
                  activeRoleAssignmentEntries.remove(resource);
              }
            }
          }
        }

        if (addNew) {
          // add to new cache
          Map<String, Set<Entry>> map =
            activeRoleAssignmentEntries.get(resourcePart);

          if (map == null) {
            map = new ConcurrentHashMap();
            activeRoleAssignmentEntries.put(resourcePart, map);
          }

          Set<Entry> set =
            map.get(rolePart);

          if (set == null) {
            set = new ConcurrentHashSet();
            map.put(rolePart, set);
          }
          set.add(this);
        }

        // Fields are updated last, inside the lock, so the removal above still saw the old keys.
        if (resourceChange) {
          this.resource = resourcePart;
        }

        if (roleChange) {
          this.role = rolePart;
        }
      }

      if (log.isDebugEnabled()){
        log.debug("Refreshing cache");
      }
      roleAssignmentCache.clear();
      if (log.isDebugEnabled()){
        log.debug("Exiting LDAPRoleAssignmentPolicyStore::update()");
      }
    }
  }

  // XACMLRoleCollectionInfo Methods
  public void setMetaDataEntry(String key, String value)
    throws PolicyStoreException {

    // Throws PolicyStoreException for a null key, a key without the prefix, or an empty name.
    String keyName = getMetaDataKeyName(key);

    if (log.isDebugEnabled()) {
      log.debug(HEADER + "setMetaDataEntry(" + keyName + ")");
    }

    try {
      LDAPConnection connection = getConnection();

      try {
        // will need to know collection w/ matching key
        String dn = PCI_NAME + "=" + keyName + "," + collectionBaseDN;

        // collection set
        LDAPAttributeSet attrSet = new LDAPAttributeSet();

        // attributes are set
        attrSet.add(new LDAPAttribute("objectclass", collectionObjClasses));
        // The naming attribute holds the escaped key name, matching the DN built above.
        attrSet.add(new LDAPAttribute(PCI_NAME, keyName));

        // A null value writes an entry with no value attribute, which getMetaDataEntry then
        // reports as null.
        if (value != null)
          attrSet.add(new LDAPAttribute(PCI_VALUE, value.getBytes("UTF8")));

        LDAPEntry newEntry = new LDAPEntry(dn, attrSet);

        try {
          // Replace is done as add, then on ENTRY_ALREADY_EXISTS a delete and a second add.
          connection.add(newEntry);
        }
        catch (netscape.ldap.LDAPException ldape) {
          // the entry already exists: replace it
          if (ldape.getLDAPResultCode()
                            == netscape.ldap.LDAPException.ENTRY_ALREADY_EXISTS) {

            try {
              connection.delete(newEntry.getDN());
            }
            catch (netscape.ldap.LDAPException nde) {
              // NO_SUCH_OBJECT on the delete means the entry vanished after the failed add, so a
              // ConcurrentModificationException is thrown.
              if (nde.getLDAPResultCode()
                    == netscape.ldap.LDAPException.NO_SUCH_OBJECT) {
                if (log.isDebugEnabled()) {
                  log.debug(HEADER + "Exiting setMetaDataEntry() -- concurrent modification");
                }
                throw new ConcurrentModificationException(nde);
              }
              else throw new LDAPException(nde);
            }
            // If this second add also finds the entry present, the outer catch turns that into a
            // ConcurrentModificationException.
            connection.add(newEntry);
          }
          else {
            // Any other add failure becomes a PolicyStoreException.
            throw new PolicyStoreException(ldape);
          }
        }
      }
      finally {
        releaseConnection(connection);
      }
    }
    catch (netscape.ldap.LDAPException ldape) {
      // Reached by failures from getConnection, the delete path or the second add.
      int res = ldape.getLDAPResultCode();
      if (res == netscape.ldap.LDAPException.ENTRY_ALREADY_EXISTS) {
        if (log.isDebugEnabled()) {
          log.debug(HEADER + "Exiting setMetaDataEntry() -- concurrent modification");
        }
        throw new ConcurrentModificationException(ldape);
      }
      else throw new LDAPException(ldape);
    }
    catch (UnsupportedEncodingException uee) {
      throw new PolicyStoreException(uee);
    }
  }

  public String getMetaDataEntry(String key)
    throws PolicyStoreException {

    String keyName = getMetaDataKeyName(key);

    if (log.isDebugEnabled()) {
      log.debug(HEADER + "getMetaDataEntry(" + keyName + ")");
    }

    try {
      LDAPConnection connection = getConnection();
      LDAPSearchResults results;

      try {
        // Searches one level below collectionBaseDN for the escaped key name.
        String filter = PCI_NAME + "=" + keyName;

        // search results
        results = connection.search(collectionBaseDN,
                                    LDAPv2.SCOPE_ONE,
                                    filter,
                                    collectionEntryAttrs,
                                    false);
      }
      finally {
        releaseConnection(connection);
      }

      // The first result carrying a value wins and is decoded as UTF-8.
      while (results.hasMoreElements()) {
        LDAPEntry policy = results.next();

        if (policy != null) {
          LDAPAttribute attr = policy.getAttribute(PCI_VALUE);

          if (attr != null) {
            byte [][] values = attr.getByteValueArray();

            if (values != null && values.length > 0)
              return new String(values[0], "UTF8");
          }
        }
      }
    }
    catch (netscape.ldap.LDAPException ldape) {
      throw new LDAPException(ldape);
    }
    catch (UnsupportedEncodingException uee) {
      throw new PolicyStoreException(uee);
    }
    // Null when no entry or no value is found.
    return null;
  }

  // GetMetaDataKeyName
  private String getMetaDataKeyName(String key)
    throws PolicyStoreException {

    if (key == null)
      throw new PolicyStoreException("Key not supplied!");

    // The prefix may appear anywhere; everything after its first occurrence is the name. For
    // "x/RoleCollectionInfo#abc", index 2 plus 19 gives 21 and the name "abc".
    int index = key.indexOf(PCI_KEY);

    if (index == -1)
      throw new PolicyStoreException("Unknown key!");

    String keyName = key.substring(index + PCI_KEY_LEN);

    if (keyName.length() == 0)
      throw new PolicyStoreException("Key name not supplied!");

    // Escaped so the name can be placed in a DN and a search filter.
    return escaper.escapeString(keyName);
  }

  public List<String> readAllMetaDataEntries()
    throws PolicyStoreException {

    if (log.isDebugEnabled()) {
      log.debug(HEADER + "readAllMetaDataEntries()");
    }

    List<String> result = new LinkedList<String>();

    try {
      LDAPConnection connection = getConnection();
      LDAPSearchResults results;
      try {
        // Matches every metadata entry that has the naming attribute.
        String filter = PCI_NAME + "=*";

        // search results
        results = connection.search(collectionBaseDN,
                                    LDAPv2.SCOPE_ONE,
                                    filter,
                                    collectionEntryAttrs,
                                    false);
      }
      finally {
        releaseConnection(connection);
      }

      // Entries without a value are skipped; values are added in the order the search returns
      // them.
      while (results.hasMoreElements()) {
        LDAPEntry policy = results.next();

        if (policy != null) {
          LDAPAttribute attr = policy.getAttribute(PCI_VALUE);

          if (attr != null) {
            byte [][] values = attr.getByteValueArray();

            if (values != null && values.length > 0)
              result.add(new String(values[0], "UTF8"));
          }
        }
      }
    }
    catch (netscape.ldap.LDAPException ldape) {
      throw new LDAPException(ldape);
    }
    catch (UnsupportedEncodingException uee) {
      throw new PolicyStoreException(uee);
    }
    return result;
  }

  // Lazily loaded map of the entitlement role assignment policies for a resource
  private class EMap implements Map<String, Set<Record>> {
    /**
     * Holds a singleton record set per role found so far; loaded marks that a full walk over every
     * scope has been done.
     */
    private Map<String, Set<Record>> inner = new HashMap<String, Set<Record>>();
    private Resource resource = null;
    private Collection<KnownMatch> knownMatches = null;
    private boolean loaded = false;

    public EMap(Resource resource, Collection<KnownMatch> knownMatches) {
      this.resource = resource;
      this.knownMatches = knownMatches;
    }

    private void loadAll() throws IOException, URISyntaxException, DocumentParseException {
      if (loaded)
        return;
      // Set before the walk, so later lookups trust inner as complete.
      loaded = true;
      Resource currentResource = resource;

      while (true) {
        // Also, iterate over the cache
        String currentResString = (currentResource != null)?currentResource.toString():"";
        Map<String, BaseLDAPPolicyStore.Entry> cacheMap =
          entitlementRoleAssignmentEntries.get(currentResString);

        if (cacheMap != null) {
          for (Map.Entry<String, BaseLDAPPolicyStore.Entry> entry : cacheMap.entrySet()) {
            String role = entry.getKey();

            // The walk goes from the resource upward, so a role first seen at a nearer scope is
            // kept: with "Admin" at both R and "", R's entry is used.
            Set<Record> records = inner.get(role);

            if (records == null) {
              // Each role maps to an immutable singleton set, since the entitlement index holds
              // one entry per scope and role.
              records = Collections.singleton(generateRecord(entry.getValue(),
                                                             calculateKnownMatch(knownMatches, role)));
              inner.put(role, records);
            }
          }
        }

        if (currentResource == null)
          return;

        currentResource = currentResource.getParentResource();
      }
    }

    private Set<Record> loadRole(String role)
      throws IOException, URISyntaxException, DocumentParseException {

      // After loadAll, inner is complete, so a missing role returns null without walking again.
      if (loaded)
        return inner.get(role);

      // early out...
      Set<Record> records = inner.get(role);

      if (records != null)
        return records;

      // search from bottom to top
      Resource currentResource = resource;

      while (true) {
        String currentResString = (currentResource != null)?currentResource.toString():"";
        Map<String, BaseLDAPPolicyStore.Entry> cacheMap =
          entitlementRoleAssignmentEntries.get(currentResString);

        if (cacheMap != null) {
          BaseLDAPPolicyStore.Entry cacheEntry =
            cacheMap.get(role);

          if (cacheEntry != null) {
            records = Collections.singleton(generateRecord(cacheEntry,
                                                           calculateKnownMatch(knownMatches, role)));
            // Only hits are stored; a miss is not remembered and repeats the walk on the next
            // call.
            inner.put(role, records);
            return records;
          }
        }

        if (currentResource == null)
          return null;

        currentResource = currentResource.getParentResource();
      }
    }

    // modifiers are not supported.
    public void clear() {
      // The map is read-only; this and the other modifiers throw.
      throw new UnsupportedOperationException();
    }

    /**
     * Non-String keys are reported absent without any lookup.
     */
    public boolean containsKey(Object key) {
      // only supports strings...
      if (!(key instanceof String))
        return false;
      try {
        return (loadRole((String)key) != null);
      } catch (XACMLException xe) {
        // Map methods cannot throw checked exceptions, so XACMLException is rethrown as a
        // RuntimeException.
        throw new RuntimeException(xe);
      }
    }

    public boolean containsValue(Object value) {
      try {
        loadAll();
      } catch (XACMLException xe) {
        throw new RuntimeException(xe);
      }
      return inner.containsValue(value);
    }

    public Set<Map.Entry<String, Set<Record>>> entrySet() {
      try {
        loadAll();
      } catch (XACMLException xe) {
        throw new RuntimeException(xe);
      }
      return inner.entrySet();
    }

    public Set<Record> get(Object key) {
      if (!(key instanceof String))
        return null;
      try {
        return loadRole((String)key);
      } catch (XACMLException xe) {
        throw new RuntimeException(xe);
      }
    }

    /**
     * Without a full load, any scope level on the path that has an entitlement map makes this
     * false, even before a record is built.
     */
    public boolean isEmpty() {
      if (loaded)
        return inner.isEmpty();

      if (!inner.isEmpty())
        return false;

      // search from bottom to top
      Resource currentResource = resource;

      while (true) {
        String currentResString = (currentResource != null)?currentResource.toString():"";
        Map<String, BaseLDAPPolicyStore.Entry> cacheMap =
          entitlementRoleAssignmentEntries.get(currentResString);

        if (cacheMap != null)
          return false;

        if (currentResource == null)
          return true;

        currentResource = currentResource.getParentResource();
      }
    }

    /**
     * keySet, entrySet, size, values and containsValue all force a full load.
     */
    public Set<String> keySet() {
      try {
        loadAll();
      } catch (XACMLException xe) {
        throw new RuntimeException(xe);
      }
      return inner.keySet();
    }

    public Set<Record> put(String key, Set<Record> value) {
      throw new UnsupportedOperationException();
    }

    public void putAll(Map<? extends String, ? extends Set<Record>> entries) {
      throw new UnsupportedOperationException();
    }

    public Set<Record> remove(Object key) {
      throw new UnsupportedOperationException();
    }

    public int size() {
      try {
        loadAll();
      } catch (XACMLException xe) {
        throw new RuntimeException(xe);
      }
      return inner.size();
    }

    public Collection<Set<Record>> values() {
      try {
        loadAll();
      } catch (XACMLException xe) {
        throw new RuntimeException(xe);
      }
      return inner.values();
    }
  }

  // The definition includes lazy load ...
  protected Collection<KnownMatch> calculateKnownMatch(final Resource resource) {

    // Defers the base calculation until first read and reuses it afterwards; every mutator throws.
    return new Collection<KnownMatch>() {
      private Collection<KnownMatch> inner = null;

      private void initialize() {
        if (inner == null)
          inner = LDAPRoleAssignmentPolicyStore.super.calculateKnownMatch(resource);
        return;
      }

      public boolean add(KnownMatch arg0) { throw new UnsupportedOperationException(); }
      public boolean addAll(Collection<? extends KnownMatch> arg0) { throw new UnsupportedOperationException(); }
      public void clear() { throw new UnsupportedOperationException(); }
      public boolean contains(Object arg0) { initialize(); return inner.contains(arg0); }
      public boolean containsAll(Collection<?> arg0) { initialize(); return inner.containsAll(arg0); }
      public boolean isEmpty() { initialize(); return inner.isEmpty(); }
      public Iterator<KnownMatch> iterator() { initialize(); return inner.iterator(); }
      public boolean remove(Object arg0) { throw new UnsupportedOperationException(); }
      public boolean removeAll(Collection<?> arg0) { throw new UnsupportedOperationException(); }
      public boolean retainAll(Collection<?> arg0) { throw new UnsupportedOperationException(); }
      public int size() { initialize(); return inner.size(); }
      public Object[] toArray() { initialize(); return inner.toArray(); }
      public <T extends Object> T[] toArray(T[] arg0) { initialize(); return inner.toArray(arg0); }
    };
  }

  // we don't care if the resource is represented or not ...
  protected Collection<KnownMatch> calculateKnownMatch(final Collection<KnownMatch> knownMatches,
                                                       final String role) {
    // Read-only view yielding the enable-role match first, then the role's own match if any, then
    // the caller's matches, without copying them.
    return new Collection<KnownMatch>() {
      private KnownMatch roleMatch = null;

      private KnownMatch getRoleMatch() {
        // The role match is generated once on first use; a null role never produces one.
        if (roleMatch == null && role != null)
          roleMatch = omu.generateRoleAssignmentMatch(role);

        return roleMatch;
      }

      public boolean add(KnownMatch arg0) { throw new UnsupportedOperationException(); }
      public boolean addAll(Collection<? extends KnownMatch> arg0) { throw new UnsupportedOperationException(); }
      public void clear() { throw new UnsupportedOperationException(); }
      public boolean contains(Object arg0) {
        KnownMatch roleKnownMatch = getRoleMatch();
        // Checks the three sources in the same order the iterator yields them.
        return (omu.getEnableRoleMatch().equals(arg0) ||
                (roleKnownMatch != null &&
                 roleKnownMatch.equals(arg0))||
                (knownMatches != null &&
                 knownMatches.contains(arg0))); }
      public boolean containsAll(Collection<?> arg0) {
        Iterator<?> it = arg0.iterator();
        while (it.hasNext()) {
          if (!contains(it.next())) {
            return false;
          }
        }
        return true;
      }
      // Never empty, because the enable-role match is always included.
      public boolean isEmpty() { return false; }
      public Iterator<KnownMatch> iterator() {
        return new Iterator<KnownMatch>() {
          // initial covers the enable-role match, checkedRole the role match, and rIt the caller's
          // matches.
          private boolean initial = true;
          private boolean checkedRole = false;
          private Iterator<KnownMatch> rIt = null;

          private Iterator<KnownMatch> getRIterator() {
            if (rIt == null && knownMatches != null)
              rIt = knownMatches.iterator();

            return rIt;
          }

          public boolean hasNext() {
            if (initial)
              return true;

            // Before the role step is used, a present role match means one more element.
            if (!checkedRole && getRoleMatch() != null)
              return true;

            Iterator<KnownMatch> rIterator = getRIterator();

            if (rIterator != null)
              return rIterator.hasNext();

            return false;
          }

          public KnownMatch next() {
            if (initial) {
              initial = false;
              return omu.getEnableRoleMatch();
            }

            if (!checkedRole) {
              checkedRole = true;
              KnownMatch roleKnownMatch = getRoleMatch();

              if (roleKnownMatch != null)
                return roleKnownMatch;
            }
            Iterator<KnownMatch> rIterator = getRIterator();

            if (rIterator != null)
              return rIterator.next();

            throw new NoSuchElementException();
          }

          public void remove() {
            throw new UnsupportedOperationException();
          }
        };
      }
      public boolean remove(Object arg0) { throw new UnsupportedOperationException(); }
      public boolean removeAll(Collection<?> arg0) { throw new UnsupportedOperationException(); }
      public boolean retainAll(Collection<?> arg0) { throw new UnsupportedOperationException(); }
      // Counts the role slot when the role is non-null: role "Admin" with three caller matches
      // gives 1 + 1 + 3 = 5.
      public int size() {
        int i = 1;

        if (role != null)
          i++;

        if (knownMatches != null)
          i += knownMatches.size();
        return i;
      }
      public Object[] toArray() {
        // Fills the array in iteration order: enable-role match, role match, then the caller's
        // matches.
        KnownMatch [] kms = new KnownMatch[size()];
        kms[0] = omu.getEnableRoleMatch();

        int index = 1;
        KnownMatch roleKnownMatch = getRoleMatch();

        if (roleKnownMatch != null) {
          kms[index++] = roleKnownMatch;
        }

        if (knownMatches != null) {
          Object [] rKnownArray =
            knownMatches.toArray();
          System.arraycopy(rKnownArray, 0,
                           kms, index, rKnownArray.length);
        }
        return kms;
      }
      public <T extends Object> T[] toArray(T[] parm) {
        int size = size();
        // A too-small array is replaced by a new one of the same component type, as the
        // Collection.toArray contract requires.
        if (parm.length < size) {
          Class<?> ct = parm.getClass();
          parm = (ct == Object[].class) ?
            ((T[])new Object[size]) :
            ((T[])Array.newInstance(ct.getComponentType(), size));
        }
        parm[0] = (T) omu.getEnableRoleMatch();

        int index = 1;
        KnownMatch roleKnownMatch = getRoleMatch();

        if (roleKnownMatch != null) {
          parm[index++] = (T) roleKnownMatch;
        }

        if (knownMatches != null) {
          Object [] rKnownArray =
            knownMatches.toArray();
          System.arraycopy(rKnownArray, 0,
                           parm, index, rKnownArray.length);
        }
        // A larger array gets a null right after the last element, as the Collection.toArray
        // contract specifies.
        if (parm.length > size) {
          parm[size] = null;
        }
        return parm;
      }
    };
  }
}
