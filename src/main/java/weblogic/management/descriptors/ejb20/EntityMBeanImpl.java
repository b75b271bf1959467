/*
 * Holds an EJB 2.0 entity bean's added properties and writes the whole entity body as XML.
 * toXMLBody emits the base fields, then the new ones, the cmp-fields, the primary-key field, the
 * references and last one query element per stored query, in a fixed order. Values come through
 * getters, some inherited, and writing uses the inherited element, cmpFieldsToXML and refsToXML
 * helpers.
 */
package weblogic.management.descriptors.ejb20;

import java.util.ArrayList;
import java.util.List;

/**
 * An EJB 2.0 entity bean.
 */
public class EntityMBeanImpl extends weblogic.management.descriptors.ejb11.EntityMBeanImpl implements EntityMBean {
  private String abstractSchemaName;
  private String cmpVersion;
  private String local;
  private String localHome;
  /**
   * Queries keep insertion order, which is also the order toXMLBody writes them in; all three
   * lists start empty.
   */
  private List queries = new ArrayList();
  private List ejbLocalRefs = new ArrayList();
  private List resourceEnvRefs = new ArrayList();
  private SecurityIdentityMBean securityIdentity;

  public String getAbstractSchemaName() { return abstractSchemaName; }

  public void setAbstractSchemaName(String value) { abstractSchemaName = value; }

  public String getCMPVersion() { return cmpVersion; }

  public void setCMPVersion(String value) { cmpVersion = value; }

  public String getLocal() { return local; }

  public void setLocal(String value) { local = value; }

  public String getLocalHome() { return localHome; }

  public void setLocalHome(String value) { localHome = value; }

  public QueryMBean[] getQueries() {
    return (QueryMBean[]) queries.toArray(new QueryMBean[queries.size()]);
  }

  public void addQuery(QueryMBean value) { queries.add(value); }

  public EJBLocalRefMBean[] getEJBLocalRefs() {
    return (EJBLocalRefMBean[]) ejbLocalRefs.toArray(new EJBLocalRefMBean[ejbLocalRefs.size()]);
  }

  public void addEJBLocalRef(EJBLocalRefMBean value) { ejbLocalRefs.add(value); }

  public ResourceEnvRefMBean[] getResourceEnvRefs() {
    return (ResourceEnvRefMBean[]) resourceEnvRefs.toArray(new ResourceEnvRefMBean[resourceEnvRefs.size()]);
  }

  public void addResourceEnvRef(ResourceEnvRefMBean value) { resourceEnvRefs.add(value); }

  public SecurityIdentityMBean getSecurityIdentity() { return securityIdentity; }

  public void setSecurityIdentity(SecurityIdentityMBean value) { securityIdentity = value; }

  protected void toXMLBody(StringBuffer sb, String indent) {
    element(sb, indent, "home", getHome());
    element(sb, indent, "remote", getRemote());
    element(sb, indent, "local-home", getLocalHome());
    element(sb, indent, "local", getLocal());
    element(sb, indent, "ejb-class", getEJBClass());
    element(sb, indent, "persistence-type", getPersistenceType());
    element(sb, indent, "prim-key-class", getPrimKeyClass());
    // Writes the boolean as the literal text True or False.
    element(sb, indent, "reentrant", isReentrant() ? "True" : "False");
    element(sb, indent, "cmp-version", getCMPVersion());
    element(sb, indent, "abstract-schema-name", getAbstractSchemaName());
    cmpFieldsToXML(sb, indent);
    element(sb, indent, "primkey-field", getPrimkeyField());
    // Entity beans hand all four reference kinds to the helper, where the message-driven bean
    // passes null for security-role-refs.
    refsToXML(sb, indent, getEJBLocalRefs(), getSecurityRoleRefs(), getSecurityIdentity(),
              getResourceEnvRefs());
    QueryMBean[] queries = getQueries();
    // Children of a query sit two spaces deeper than the query tag itself, and method parts two
    // and four spaces deeper again.
    String in = indent + "  ";
    for (int i = 0; i < queries.length; i++) {
      // Each query must have a query method set before writing, since its name and params are read
      // here without a null check.
      QueryMethodMBean m = queries[i].getQueryMethod();
      // A missing method-params object counts as no parameters, so an empty method-params element
      // is still written.
      String[] params =
        m.getMethodParams() == null ? new String[0] : m.getMethodParams().getMethodParams();
      sb.append(indent).append("<query>\n");
      element(sb, in, "description", queries[i].getDescription());
      sb.append(in).append("<query-method>\n");
      element(sb, in + "  ", "method-name", m.getMethodName());
      // For a query method findByName with one param java.lang.String, this writes an opening
      // method-params tag, then one method-param element holding java.lang.String, then the
      // closing method-params and query-method tags.
      sb.append(in).append("  <method-params>\n");
      for (int j = 0; j < params.length; j++) element(sb, in + "    ", "method-param", params[j]);
      sb.append(in).append("  </method-params>\n").append(in).append("</query-method>\n");
      element(sb, in, "result-type-mapping", queries[i].getResultTypeMapping());
      element(sb, in, "ejb-ql", queries[i].getEJBQl());
      sb.append(indent).append("</query>\n");
    }
  }
}
