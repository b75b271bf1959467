/*
 * A resource reference as four strings: description, reference name, resource type and
 * authentication kind, each with its own setter.
 */
package weblogic.management.descriptors.ejb11;

/**
 * A resource-ref of an enterprise bean.
 */
public interface ResourceRefMBean {
  public String getDescription();
  public void setDescription(String value);
  public String getResAuth();
  public void setResAuth(String value);
  public String getResRefName();
  public void setResRefName(String value);
  public String getResType();
  public void setResType(String value);
}
