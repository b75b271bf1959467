/*
 * Shared base for enterprise-bean descriptors that keeps the common properties and reference lists
 * and writes a bean as an indented XML element. toXML writes the opening tag from getXMLTag and
 * the common leading elements, then hands the rest to the subclass's toXMLBody. EntityMBeanImpl's
 * body, for instance, calls refsToXML to emit reference elements in a fixed order, passing null
 * for the reference kinds it lacks. Every text element goes through element, which escapes the
 * value and omits it when null.
 */
package weblogic.management.descriptors.ejb11;

import java.util.ArrayList;
import java.util.List;

import weblogic.management.descriptors.ejb20.EJBLocalRefMBean;
import weblogic.management.descriptors.ejb20.ResourceEnvRefMBean;
import weblogic.management.descriptors.ejb20.SecurityIdentityMBean;

/**
 * What every kind of enterprise bean has.
 */
public abstract class EnterpriseBeanMBeanImpl implements EnterpriseBeanMBean {
  private String description;
  private String displayName;
  private String largeIcon;
  private String smallIcon;
  private String ejbName;
  private String ejbClass;
  /**
   * The three lists start empty and are appended in call order, so their getters return
   * zero-length arrays rather than null before any add.
   */
  private List envEntries = new ArrayList();
  private List ejbRefs = new ArrayList();
  private List resourceRefs = new ArrayList();

  public String getDescription() { return description; }

  public void setDescription(String value) { description = value; }

  public String getDisplayName() { return displayName; }

  public void setDisplayName(String value) { displayName = value; }

  public String getLargeIcon() { return largeIcon; }

  public void setLargeIcon(String value) { largeIcon = value; }

  public String getSmallIcon() { return smallIcon; }

  public void setSmallIcon(String value) { smallIcon = value; }

  public String getEJBName() { return ejbName; }

  public void setEJBName(String value) { ejbName = value; }

  public String getEJBClass() { return ejbClass; }

  public void setEJBClass(String value) { ejbClass = value; }

  public EnvEntryMBean[] getEnvEntries() {
    return (EnvEntryMBean[]) envEntries.toArray(new EnvEntryMBean[envEntries.size()]);
  }

  public void addEnvEntry(EnvEntryMBean value) { envEntries.add(value); }

  public EJBRefMBean[] getEJBRefs() {
    return (EJBRefMBean[]) ejbRefs.toArray(new EJBRefMBean[ejbRefs.size()]);
  }

  public void addEJBRef(EJBRefMBean value) { ejbRefs.add(value); }

  public ResourceRefMBean[] getResourceRefs() {
    return (ResourceRefMBean[]) resourceRefs.toArray(new ResourceRefMBean[resourceRefs.size()]);
  }

  public void addResourceRef(ResourceRefMBean value) { resourceRefs.add(value); }

  public String toXML(int indent) {
    StringBuffer sb = new StringBuffer();
    String pad = "";
    // Builds the outer padding from indent spaces; zero or a negative indent gives no padding.
    // Nested elements get two more spaces, so indent 4 puts the tag at column 4 and its children
    // at column 6.
    for (int i = 0; i < indent; i++) pad += " ";
    String in = pad + "  ";
    sb.append(pad).append('<').append(getXMLTag()).append(">\n");
    // The common elements come first, in this fixed order. Each null property is omitted by
    // element rather than written empty.
    element(sb, in, "description", getDescription());
    element(sb, in, "display-name", getDisplayName());
    element(sb, in, "small-icon", getSmallIcon());
    element(sb, in, "large-icon", getLargeIcon());
    element(sb, in, "ejb-name", getEJBName());
    // The subclass appends everything after ejb-name at the child indent, so the closing tag below
    // wraps its output as well.
    toXMLBody(sb, in);
    sb.append(pad).append("</").append(getXMLTag()).append(">\n");
    return sb.toString();
  }

  /** The element name of this kind of bean. */
  protected abstract String getXMLTag();

  /** Appends the elements that follow ejb-name. */
  protected abstract void toXMLBody(StringBuffer sb, String indent);

  /**
   * Appends env-entry, ejb-ref, the given references and resource-ref in DTD order; a null one
   * is left out.
   */
  protected void refsToXML(StringBuffer sb, String indent, EJBLocalRefMBean[] localRefs,
                           SecurityRoleRefMBean[] roleRefs, SecurityIdentityMBean identity,
                           ResourceEnvRefMBean[] envRefs) {
    // Each reference element opens at the given indent, and its children sit two spaces deeper.
    String in = indent + "  ";
    EnvEntryMBean[] envs = getEnvEntries();
    for (int i = 0; i < envs.length; i++) {
      sb.append(indent).append("<env-entry>\n");
      element(sb, in, "description", envs[i].getDescription());
      element(sb, in, "env-entry-name", envs[i].getEnvEntryName());
      element(sb, in, "env-entry-type", envs[i].getEnvEntryType());
      element(sb, in, "env-entry-value", envs[i].getEnvEntryValue());
      sb.append(indent).append("</env-entry>\n");
    }
    EJBRefMBean[] ejbRefs = getEJBRefs();
    for (int i = 0; i < ejbRefs.length; i++) {
      sb.append(indent).append("<ejb-ref>\n");
      element(sb, in, "description", ejbRefs[i].getDescription());
      element(sb, in, "ejb-ref-name", ejbRefs[i].getEJBRefName());
      element(sb, in, "ejb-ref-type", ejbRefs[i].getEJBRefType());
      element(sb, in, "home", ejbRefs[i].getHome());
      element(sb, in, "remote", ejbRefs[i].getRemote());
      element(sb, in, "ejb-link", ejbRefs[i].getEJBLink());
      sb.append(indent).append("</ejb-ref>\n");
    }
    // The null check sits in the loop condition, so a null array writes nothing. The same guard
    // covers role refs and resource-env refs, while the bean's own lists are never null.
    for (int i = 0; localRefs != null && i < localRefs.length; i++) {
      sb.append(indent).append("<ejb-local-ref>\n");
      element(sb, in, "description", localRefs[i].getDescription());
      element(sb, in, "ejb-ref-name", localRefs[i].getEJBRefName());
      element(sb, in, "ejb-ref-type", localRefs[i].getEJBRefType());
      element(sb, in, "local-home", localRefs[i].getLocalHome());
      element(sb, in, "local", localRefs[i].getLocal());
      element(sb, in, "ejb-link", localRefs[i].getEJBLink());
      sb.append(indent).append("</ejb-local-ref>\n");
    }
    for (int i = 0; roleRefs != null && i < roleRefs.length; i++) {
      sb.append(indent).append("<security-role-ref>\n");
      element(sb, in, "description", roleRefs[i].getDescription());
      element(sb, in, "role-name", roleRefs[i].getRoleName());
      element(sb, in, "role-link", roleRefs[i].getRoleLink());
      sb.append(indent).append("</security-role-ref>\n");
    }
    if (identity != null) {
      sb.append(indent).append("<security-identity>\n");
      element(sb, in, "description", identity.getDescription());
      // Caller identity is written when the flag is set and also when no run-as is present, so the
      // element is never empty. Only a false flag with a non-null run-as yields run-as, whose
      // children sit four spaces past indent.
      if (identity.isUseCallerIdentity() || identity.getRunAs() == null) {
        sb.append(in).append("<use-caller-identity/>\n");
      } else {
        sb.append(in).append("<run-as>\n");
        element(sb, in + "  ", "description", identity.getRunAs().getDescription());
        element(sb, in + "  ", "role-name", identity.getRunAs().getRoleName());
        sb.append(in).append("</run-as>\n");
      }
      sb.append(indent).append("</security-identity>\n");
    }
    ResourceRefMBean[] resRefs = getResourceRefs();
    for (int i = 0; i < resRefs.length; i++) {
      sb.append(indent).append("<resource-ref>\n");
      element(sb, in, "description", resRefs[i].getDescription());
      element(sb, in, "res-ref-name", resRefs[i].getResRefName());
      element(sb, in, "res-type", resRefs[i].getResType());
      element(sb, in, "res-auth", resRefs[i].getResAuth());
      // Only references of the ejb20 subtype carry a sharing scope. The instanceof test adds
      // res-sharing-scope for those and leaves plain ejb11 references with the four base elements.
      // A null scope is still omitted by element.
      if (resRefs[i] instanceof weblogic.management.descriptors.ejb20.ResourceRefMBean) {
        element(sb, in, "res-sharing-scope",
                ((weblogic.management.descriptors.ejb20.ResourceRefMBean) resRefs[i])
                .getResSharingScope());
      }
      sb.append(indent).append("</resource-ref>\n");
    }
    for (int i = 0; envRefs != null && i < envRefs.length; i++) {
      sb.append(indent).append("<resource-env-ref>\n");
      element(sb, in, "description", envRefs[i].getDescription());
      element(sb, in, "resource-env-ref-name", envRefs[i].getResourceEnvRefName());
      element(sb, in, "resource-env-ref-type", envRefs[i].getResourceEnvRefType());
      sb.append(indent).append("</resource-env-ref>\n");
    }
  }

  /** Appends one text element; a null value is left out. */
  protected static void element(StringBuffer sb, String indent, String tag, String value) {
    // A null value produces no element at all, while an empty string produces an empty pair such
    // as <tag></tag>. The characters <, > and & are replaced by entities, and all others, quotes
    // included, are copied as they are; for example, a<b&c becomes <tag>a&lt;b&amp;c</tag>. The
    // tag name is not escaped.
    if (value == null) return;
    sb.append(indent).append('<').append(tag).append('>');
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      if (c == '<') sb.append("&lt;");
      else if (c == '>') sb.append("&gt;");
      else if (c == '&') sb.append("&amp;");
      else sb.append(c);
    }
    sb.append("</").append(tag).append(">\n");
  }
}
