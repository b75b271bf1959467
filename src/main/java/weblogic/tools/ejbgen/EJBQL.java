package weblogic.tools.ejbgen;

/**
 * The EJB QL of a finder or select method, written as the ejb-ql element of its query.
 */
public class EJBQL {

    private String m_query;

    public EJBQL(String query) {
        m_query = query;
    }

    public String getQuery() {
        return m_query;
    }

    /**
     * A query holding '<' or '&' goes into a CDATA section, so the descriptor stays well formed.
     */
    protected static String xmlText(String text) {
        if (text.indexOf('<') != -1 || text.indexOf('&') != -1) {
            return "<![CDATA[" + text + "]]>";
        }
        return text;
    }

    public String toXML() {
        return Utils.xml("        ", "ejb-ql", xmlText(m_query));
    }

    public String toString() {
        return m_query;
    }
}
