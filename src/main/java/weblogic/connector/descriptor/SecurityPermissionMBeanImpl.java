/*
 * Holds one security permission's description and spec as plain properties; each stays null until
 * set and is returned exactly as stored, with no checking or parsing.
 */
package weblogic.connector.descriptor;

import weblogic.management.descriptors.connector.SecurityPermissionMBean;

/**
 * A security-permission of a resource adapter's ra.xml.
 */
public class SecurityPermissionMBeanImpl implements SecurityPermissionMBean {
  private String description;
  private String securityPermissionSpec;

  public String getDescription() {
    return description;
  }

  public void setDescription(String value) {
    description = value;
  }

  public String getSecurityPermissionSpec() {
    return securityPermissionSpec;
  }

  public void setSecurityPermissionSpec(String value) {
    securityPermissionSpec = value;
  }
}
