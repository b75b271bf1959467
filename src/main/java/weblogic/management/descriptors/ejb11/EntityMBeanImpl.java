/*
 * Entity-bean descriptor that stores its entity settings in fields and lists and supplies the
 * entity tag and body for the base toXML. toXML calls getXMLTag and then toXMLBody. toXMLBody
 * writes the entity elements in a fixed order, the CMP fields through cmpFieldsToXML and the
 * references through the base refsToXML.
 */
package weblogic.management.descriptors.ejb11;

import java.util.ArrayList;
import java.util.List;

/**
 * An entity bean.
 */
public class EntityMBeanImpl extends EnterpriseBeanMBeanImpl implements EntityMBean {
  private String home;
  private String remote;
  private String persistenceType;
  private String primKeyClass;
  private String primkeyField;
  /**
   * Defaults to false, so an entity never given a value is written as reentrant False.
   */
  private boolean reentrant;
  private List cmpFields = new ArrayList();
  private List securityRoleRefs = new ArrayList();

  public String getHome() { return home; }

  public void setHome(String value) { home = value; }

  public String getRemote() { return remote; }

  public void setRemote(String value) { remote = value; }

  public String getPersistenceType() { return persistenceType; }

  public void setPersistenceType(String value) { persistenceType = value; }

  public String getPrimKeyClass() { return primKeyClass; }

  public void setPrimKeyClass(String value) { primKeyClass = value; }

  public String getPrimkeyField() { return primkeyField; }

  public void setPrimkeyField(String value) { primkeyField = value; }

  public boolean isReentrant() { return reentrant; }

  public void setReentrant(boolean value) { reentrant = value; }

  public CMPFieldMBean[] getCMPFields() {
    return (CMPFieldMBean[]) cmpFields.toArray(new CMPFieldMBean[cmpFields.size()]);
  }

  public void addCMPField(CMPFieldMBean value) { cmpFields.add(value); }

  public SecurityRoleRefMBean[] getSecurityRoleRefs() {
    return (SecurityRoleRefMBean[]) securityRoleRefs.toArray(new SecurityRoleRefMBean[securityRoleRefs.size()]);
  }

  public void addSecurityRoleRef(SecurityRoleRefMBean value) { securityRoleRefs.add(value); }

  protected String getXMLTag() { return "entity"; }

  protected void toXMLBody(StringBuffer sb, String indent) {
    element(sb, indent, "home", getHome());
    element(sb, indent, "remote", getRemote());
    element(sb, indent, "ejb-class", getEJBClass());
    element(sb, indent, "persistence-type", getPersistenceType());
    element(sb, indent, "prim-key-class", getPrimKeyClass());
    // The boolean is always written, as the capitalized string True or False, so reentrant appears
    // even when no other entity property is set.
    element(sb, indent, "reentrant", isReentrant() ? "True" : "False");
    cmpFieldsToXML(sb, indent);
    element(sb, indent, "primkey-field", getPrimkeyField());
    // Entities pass only their security role refs, so the null local refs, identity and
    // resource-env refs make refsToXML skip those three kinds. Env entries, ejb refs and resource
    // refs still come from the base lists.
    refsToXML(sb, indent, null, getSecurityRoleRefs(), null, null);
  }

  /** Appends one cmp-field element per CMP field. */
  protected void cmpFieldsToXML(StringBuffer sb, String indent) {
    CMPFieldMBean[] fields = getCMPFields();
    for (int i = 0; i < fields.length; i++) {
      sb.append(indent).append("<cmp-field>\n");
      // Only the field name is written, two spaces deeper than the cmp-field tags. A null name
      // leaves an empty cmp-field element.
      element(sb, indent + "  ", "field-name", fields[i].getFieldName());
      sb.append(indent).append("</cmp-field>\n");
    }
  }
}
