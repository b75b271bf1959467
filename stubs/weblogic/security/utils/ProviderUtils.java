// Stand-in for the security providers' loader of the bootstrap role-mapper LDIF template, not in the project.
package weblogic.security.utils;

/**
 * Helpers of the security providers.
 */
public class ProviderUtils {

  /**
   * Loads the bootstrap role-mapper template of the realm into the embedded LDAP server. This
   * build ships no such template, so there is nothing to load and the store starts with the
   * policies already in the directory.
   */
  public static void loadLDIFXACMLRoleMapperTemplate(String domainName, String realmName) {
  }
}
