package weblogic.marathon.old.model;

/**
 * The EJB QL text of a query.
 */
public class EJBQL {
    private String m_query;

    public EJBQL(String query) {
        m_query = query;
    }

    public String toString() { return m_query; }
}
