package com.bea.security.xacml.cache.resource;

import com.bea.common.security.xacml.policy.Target;

import java.util.HashSet;
import java.util.Set;

/**
 * Finds the resource scope a policy target applies to.
 */
public class ResourceMatchUtil {

  /**
   * The attribute a target matches to name the resource, and its ancestors, it applies to.
   */
  public static final String RESOURCE_SCOPE_ID =
    "urn:oasis:names:tc:xacml:2.0:resource:resource-ancestor-or-self";

  /**
   * The one resource scope the target names, or "" if it names none.
   */
  public String getTargetResource(Target target) throws MultipleResourceTargetException {
    Set<String> scopes = new HashSet<String>(target.getValues(RESOURCE_SCOPE_ID));
    if (scopes.size() > 1)
      throw new MultipleResourceTargetException("Target names " + scopes.size() + " resources");
    return scopes.isEmpty() ? "" : scopes.iterator().next();
  }
}
