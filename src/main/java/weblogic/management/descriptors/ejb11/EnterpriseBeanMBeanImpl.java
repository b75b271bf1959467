package weblogic.management.descriptors.ejb11;

import java.util.ArrayList;
import java.util.List;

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
    for (int i = 0; i < indent; i++) pad += " ";
    String in = pad + "  ";
    sb.append(pad).append('<').append(getXMLTag()).append(">\n");
    element(sb, in, "description", getDescription());
    element(sb, in, "display-name", getDisplayName());
    element(sb, in, "small-icon", getSmallIcon());
    element(sb, in, "large-icon", getLargeIcon());
    element(sb, in, "ejb-name", getEJBName());
    toXMLBody(sb, in);
    sb.append(pad).append("</").append(getXMLTag()).append(">\n");
    return sb.toString();
  }

  /** The element name of this kind of bean. */
  protected abstract String getXMLTag();

  /** Appends the elements that follow ejb-name. */
  protected abstract void toXMLBody(StringBuffer sb, String indent);

  /** Appends one text element; a null value is left out. */
  protected static void element(StringBuffer sb, String indent, String tag, String value) {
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
