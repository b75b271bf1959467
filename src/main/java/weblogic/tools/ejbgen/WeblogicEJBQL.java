package weblogic.tools.ejbgen;

/**
 * The server's own query language text of a finder or select method, and whether the query must
 * see the updates of the current transaction. Written inside the server's query element of the
 * CMP descriptor.
 */
public class WeblogicEJBQL extends EJBQL {

    private boolean m_includeUpdates;

    public WeblogicEJBQL(String query, boolean includeUpdates) {
        super(query);
        m_includeUpdates = includeUpdates;
    }

    public String toXML() {
        StringBuffer buf = new StringBuffer();
        if (getQuery() != null) {
            buf.append(Utils.xml("        ", "weblogic-ql", xmlText(getQuery())));
        }
        if (m_includeUpdates) {
            buf.append(Utils.xml("        ", "include-updates", "True"));
        }
        return buf.toString();
    }

    public String toString() {
        return getQuery() + (m_includeUpdates ? " (include-updates)" : "");
    }
}
