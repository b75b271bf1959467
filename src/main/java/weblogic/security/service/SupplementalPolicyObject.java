package weblogic.security.service;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import weblogic.security.acl.internal.AuthenticatedSubject;

/**
 * Permissions granted to code bases on top of the server's policy, as grant specs of a
 * component type (e.g. "CONNECTOR"). The JDK runs without a security manager here, so the
 * specs are recorded per code base and not enforced.
 */
public final class SupplementalPolicyObject {

  private static final Map policies = new HashMap();

  private SupplementalPolicyObject() {}

  /**
   * Adds the grant spec for the code base; a null spec records the code base with no grants.
   */
  public static void setPoliciesFromGrantStatement(AuthenticatedSubject subject, URL codeBase,
                                                   String spec, String componentType) {
    synchronized (policies) {
      List l = (List) policies.get(codeBase.toString());
      if (l == null) policies.put(codeBase.toString(), l = new ArrayList());
      if (spec != null) l.add(componentType + ": " + spec);
    }
  }

  public static void removePolicies(AuthenticatedSubject subject, URL codeBase) {
    synchronized (policies) {
      policies.remove(codeBase.toString());
    }
  }
}
