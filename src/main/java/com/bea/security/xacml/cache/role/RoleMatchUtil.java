package com.bea.security.xacml.cache.role;

import com.bea.common.security.xacml.policy.Target;

import java.util.HashSet;
import java.util.Set;

/**
 * Finds the role a role-assignment policy target assigns.
 */
public class RoleMatchUtil {

  /**
   * The attribute a role-assignment target matches to name its role.
   */
  public static final String ROLE_ID = "urn:oasis:names:tc:xacml:2.0:subject:role";

  /**
   * The one role the target names, or "" if it names none.
   */
  public String getTargetRole(Target target) throws MultipleRoleTargetException {
    Set<String> roles = new HashSet<String>(target.getValues(ROLE_ID));
    if (roles.size() > 1)
      throw new MultipleRoleTargetException("Target names " + roles.size() + " roles");
    return roles.isEmpty() ? "" : roles.iterator().next();
  }
}
