/*
 * Mutable holder of four strings that start null. The base bean's XML writer outputs them in the
 * order description, res-ref-name, res-type, res-auth, omitting nulls. It adds res-sharing-scope
 * only for the ejb20 subtype.
 */
package weblogic.management.descriptors.ejb11;

/**
 * A resource-ref of an enterprise bean.
 */
public class ResourceRefMBeanImpl implements ResourceRefMBean {
  private String description;
  private String resAuth;
  private String resRefName;
  private String resType;

  public String getDescription() { return description; }

  public void setDescription(String value) { description = value; }

  public String getResAuth() { return resAuth; }

  public void setResAuth(String value) { resAuth = value; }

  public String getResRefName() { return resRefName; }

  public void setResRefName(String value) { resRefName = value; }

  public String getResType() { return resType; }

  public void setResType(String value) { resType = value; }
}
