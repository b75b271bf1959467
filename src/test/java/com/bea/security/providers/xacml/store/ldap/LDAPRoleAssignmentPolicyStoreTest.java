/*
 * Runs an LDAP-backed store of XACML role-assignment policies inside a RoleStoreHost, which each
 * test gets new before it and stops after it. Tests add policy files with a number, look up the
 * roles for a resource path as a map from role name to policy records, and check that these
 * lookups follow entries that another connection changes or deletes in the directory. They also
 * check that lookups survive a store restart and that the nearest entitlement is chosen. Metadata
 * entries are set, overwritten, read back and listed, and malformed keys are refused.
 */
package com.bea.security.providers.xacml.store.ldap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.bea.security.providers.xacml.RoleStoreHost;
import com.bea.security.xacml.PolicyStoreException;
import com.bea.security.xacml.store.Record;

import com.unboundid.ldap.sdk.LDAPConnection;
import com.unboundid.ldap.sdk.Modification;
import com.unboundid.ldap.sdk.ModificationType;
import com.unboundid.ldap.sdk.SearchScope;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LDAPRoleAssignmentPolicyStoreTest {

  /**
   * A relative path, so the tests must run with the project root as the working directory.
   */
  private static final String XACML = "src/test/resources/xacml/";
  /**
   * Every role policy entry lies under this DN; write() searches below it and initCreatesSubtree
   * expects its child entries.
   */
  private static final String ROLE_BASE = "ou=XACMLRole,ou=myrealm,dc=mydomain";

  /**
   * The rule deletes the files that policyFile creates once each test ends.
   */
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  private RoleStoreHost host;

  @Before
  public void start() throws Exception {
    // A new host for each test, so policies and metadata added by one test are gone in the next.
    host = new RoleStoreHost(false);
  }

  @After
  public void stop() throws Exception {
    host.stop();
  }

  /**
   * Reads the template whole as UTF-8, replaces every occurrence of from (String.replace replaces
   * all of them) and writes the result to a new temporary file. For example, replacing "dmin" with
   * "dmin7" turns the role Admin into Admin7 and the id urn:example:role:admin into
   * urn:example:role:admin7, which the fifty-policies test relies on.
   */
  private String policyFile(String template, String from, String to) throws Exception {
    String doc = new String(Files.readAllBytes(new File(XACML + template).toPath()), StandardCharsets.UTF_8);
    File f = tmp.newFile();
    Files.write(f.toPath(), doc.replace(from, to).getBytes(StandardCharsets.UTF_8));
    return f.getPath();
  }

  /**
   * Reduces records to their policy id strings; ids that appear twice collapse into one, and no
   * records give an empty set.
   */
  private static Set<String> ids(Set<Record> records) {
    Set<String> ids = new HashSet<String>();
    for (Record r : records)
      ids.add(r.getPolicy().getId().toString());
    return ids;
  }

  @Test
  public void initCreatesSubtree() throws Exception {
    // The store must create all four of these entries when it starts, before any policy is added.
    for (String dn : new String [] { ROLE_BASE, "ou=Policies," + ROLE_BASE, "ou=PolicySets," + ROLE_BASE,
                                     "ou=XACMLRoleCollectionInfo,ou=myrealm,dc=mydomain" })
      assertNotNull(dn, host.getServer().getEntry(dn));
  }

  @Test
  public void commandLinePrintsRolesForResource() throws Exception {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    // Three adds and two lookups in one run; each --add value is a policy path with its number
    // after the colon.
    int rc = RoleStoreHost.run(new String [] {
        "--add", XACML + "admin.xml:0", "--add", XACML + "deployer.xml:3", "--add", XACML + "everyone.xml:0",
        "--find", "/app/ejb/Foo", "--find", "/other" }, new PrintStream(bytes, true, "UTF-8"));
    String out = bytes.toString("UTF-8");

    assertEquals(out, 0, rc);
    // /app/ejb/Foo matches all three policies, while /other matches only the everyone policy; each
    // line gives the resource, the role, then the policy id and version.
    assertTrue(out, out.contains("/app/ejb/Foo: Admin <- urn:example:role:admin v1.0\n" +
                                 "/app/ejb/Foo: Deployer <- urn:entitlement:role:Deployer:resource:/app/ejb v1.0\n" +
                                 "/app/ejb/Foo: Everyone <- urn:example:role:everyone v1.0\n" +
                                 "/other: Everyone <- urn:example:role:everyone v1.0\n"));
    // Splitting on "<-" gives one more piece than there are separators, so this checks that
    // exactly four role lines were printed in all.
    assertEquals(out, 4, out.split("<-").length - 1);
  }

  // Changes (mod) or deletes (null) the role's policy entry as another writer would, and waits
  // for the store's change listener.
  private void write(String role, Modification mod) throws Exception {
    // Finds the entry by its xacmlRole attribute and takes the first match; get(0) throws if no
    // entry has that role.
    String dn = host.getServer().search(ROLE_BASE, SearchScope.SUB, "(xacmlRole=" + role + ")").getSearchEntries().get(0).getDN();
    // A separate connection, so the change reaches the store from outside, as another writer's
    // change would, not through the store's own calls.
    LDAPConnection other = host.getServer().getConnection();
    try {
      if (mod == null)
        other.delete(dn);
      else
        other.modify(dn, mod);
    } finally {
      // Closed in finally, so a failed delete or modify still releases the connection.
      other.close();
    }
    host.awaitNotices();
  }

  @Test
  public void deleteRemovesRoleAtOnce() throws Exception {
    host.addPolicy(XACML + "admin.xml", 0);
    host.addPolicy(XACML + "deployer.xml", 3);
    // Both the admin and the deployer policies apply to /app/ejb/Foo.
    assertEquals(new HashSet<String>(Arrays.asList("Admin", "Deployer")), host.findRoles("/app/ejb/Foo").keySet());

    write("Deployer", null);
    // The deletion takes effect without a store restart.
    assertEquals(Collections.singleton("Admin"), host.findRoles("/app/ejb/Foo").keySet());
    write("Admin", null);
    // With no role left, the lookup gives null rather than an empty map.
    assertNull(host.findRoles("/app/ejb/Foo"));
  }

  @Test
  public void statusChangeMovesPolicyOutOfAndBackIntoTheIndex() throws Exception {
    host.addPolicy(XACML + "admin.xml", 0);
    assertNotNull(host.findRoles("/app"));

    // Setting xacmlStatus to 1 takes the policy out of the lookups, and setting it back to 0
    // restores it.
    write("Admin", new Modification(ModificationType.REPLACE, "xacmlStatus", "1"));
    assertNull(host.findRoles("/app"));
    write("Admin", new Modification(ModificationType.REPLACE, "xacmlStatus", "0"));
    assertEquals(Collections.singleton("Admin"), host.findRoles("/app").keySet());
  }

  @Test
  public void fiftyPoliciesComeBackAfterRestart() throws Exception {
    for (int i = 0; i < 50; i++)
      host.addPolicy(policyFile("admin.xml", "dmin", "dmin" + i), 0);
    // After the restart the store must rebuild its view from the directory entries alone.
    host.restartStore();

    // Every copy applies to paths under /app, so all fifty roles are found for /app/x.
    Map<String, Set<Record>> roles = host.findRoles("/app/x");
    assertEquals(50, roles.size());
    assertEquals(Collections.singleton("urn:example:role:admin7"), ids(roles.get("Admin7")));
  }

  @Test
  public void closestEntitlementWinsAndSpecialCharactersSurvive() throws Exception {
    // The path holds characters that are special in LDAP DNs and search filters: the asterisk,
    // comma, parentheses, equals sign, plus and semicolon.
    String odd = "/app/we*rd,(x)=+;";
    host.addPolicy(XACML + "deployer.xml", 3);
    // A second deployer entitlement for /app, which encloses the one for /app/ejb.
    host.addPolicy(policyFile("deployer.xml", "/app/ejb", "/app"), 3);
    host.addPolicy(policyFile("deployer.xml", "/app/ejb", odd), 3);
    host.restartStore();

    // Both /app and /app/ejb enclose /app/ejb/Foo, but only the deeper /app/ejb entitlement is
    // returned; /app/web lies under /app alone.
    assertEquals(Collections.singleton("urn:entitlement:role:Deployer:resource:/app/ejb"),
                 ids(host.findRoles("/app/ejb/Foo").get("Deployer")));
    assertEquals(Collections.singleton("urn:entitlement:role:Deployer:resource:/app"),
                 ids(host.findRoles("/app/web").get("Deployer")));
    assertEquals(Collections.singleton("urn:entitlement:role:Deployer:resource:" + odd),
                 ids(host.findRoles(odd + "/Foo").get("Deployer")));
    // No added entitlement encloses /other.
    assertNull(host.findRoles("/other"));
  }

  @Test
  public void metadataSetReadOverwrittenAndListed() throws Exception {
    LDAPRoleAssignmentPolicyStore store = host.getStore();
    store.setMetaDataEntry("RoleCollectionInfo#myApp", "<roles/>");
    assertEquals("<roles/>", store.getMetaDataEntry("RoleCollectionInfo#myApp"));

    // A key with a prefix before the colon names the same entry as the bare key, so this
    // overwrites the first value; the accented character checks that non-ASCII text is kept.
    store.setMetaDataEntry("app:RoleCollectionInfo#myApp", "<roles>\u00e9</roles>");
    // Commas, equals signs, parentheses and asterisks in a key must be kept as they are.
    store.setMetaDataEntry("RoleCollectionInfo#a,b=(*)", "<other/>");
    assertEquals("<roles>\u00e9</roles>", store.getMetaDataEntry("RoleCollectionInfo#myApp"));
    assertEquals("<other/>", store.getMetaDataEntry("RoleCollectionInfo#a,b=(*)"));
    // An absent key gives null, not an exception.
    assertNull(store.getMetaDataEntry("RoleCollectionInfo#none"));
    // Only two values remain, because the second set replaced the first value for myApp.
    assertEquals(new HashSet<String>(Arrays.asList("<roles>\u00e9</roles>", "<other/>")),
                 new HashSet<String>(store.readAllMetaDataEntries()));

    // Null, a key without '#' and a key with nothing after '#' must each raise
    // PolicyStoreException; fail(key) reports a key that was accepted.
    for (String key : new String [] { null, "myApp", "RoleCollectionInfo#" }) {
      try {
        store.getMetaDataEntry(key);
        fail(key);
      } catch (PolicyStoreException expected) {
      }
    }
  }
}
