package com.bea.security.xacml.cache.resource;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Reads the resource and role out of the identifier of an entitlement role-assignment policy.
 * Such identifiers have the form
 * <code>urn:entitlement:role:&lt;role&gt;:resource:&lt;resource&gt;</code>, where role and
 * resource may carry %XX escapes (a role holding ":resource:" must escape its colons).
 */
public class ResourcePolicyIdUtil {

  private static final String ROLE_PREFIX = "urn:entitlement:role:";
  private static final String RESOURCE_MARK = ":resource:";

  /**
   * The resource and role of an entitlement policy id, or null if the key is not one.
   */
  public RoleResource getRoleResourceId(String key) {
    if (key == null || !key.startsWith(ROLE_PREFIX))
      return null;
    int mark = key.indexOf(RESOURCE_MARK, ROLE_PREFIX.length());
    if (mark == -1)
      return null;
    try {
      return new RoleResource(decode(key.substring(mark + RESOURCE_MARK.length())),
                              decode(key.substring(ROLE_PREFIX.length(), mark)));
    } catch (UnsupportedEncodingException uee) {
      return null;
    } catch (IllegalArgumentException iae) {
      // a malformed %XX escape
      return null;
    }
  }

  // undoes %XX escapes only; '+' stays '+'
  private static String decode(String s) throws UnsupportedEncodingException {
    return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
  }

  public static class RoleResource {
    private final String resourceId;
    private final String role;

    RoleResource(String resourceId, String role) {
      this.resourceId = resourceId;
      this.role = role;
    }

    public String getResourceId() {
      return resourceId;
    }

    public String getRole() {
      return role;
    }
  }
}
