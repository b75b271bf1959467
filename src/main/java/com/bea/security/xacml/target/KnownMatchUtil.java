package com.bea.security.xacml.target;

import com.bea.security.xacml.cache.role.RoleMatchUtil;

/**
 * Builds the known matches of role-assignment requests.
 */
public class KnownMatchUtil {

  private static final String ACTION_ID = "urn:oasis:names:tc:xacml:1.0:action:action-id";
  private static final String ENABLE_ROLE = "urn:oasis:names:tc:xacml:2.0:actions:enableRole";

  private final KnownMatch enableRoleMatch = new KnownMatch(ACTION_ID, ENABLE_ROLE);

  /**
   * The request asks to enable a role.
   */
  public KnownMatch getEnableRoleMatch() {
    return enableRoleMatch;
  }

  /**
   * The request is about the given role.
   */
  public KnownMatch generateRoleAssignmentMatch(String role) {
    return new KnownMatch(RoleMatchUtil.ROLE_ID, role);
  }
}
