/*
 * Holds one side of a container-managed relation: the declaring bean, relation and role names,
 * target EJB, CMR field, multiplicity, optional joint table, cascade-delete flag, and foreign-key
 * columns parsed from a comma-separated string. Relations groups roles by relation name, and
 * RelationDescription reads them to write XML. When no role name is given, the constructor derives
 * one from the other fields, so those must be assigned first.
 */
package weblogic.tools.ejbgen;

import java.util.Collection;
import java.util.LinkedList;
import java.util.StringTokenizer;

/**
 *  Represents one role of a relation in a ejb-jar declaring the CMR
 *  between two beans.
 *  <p>
 */
public class RelationRole {

    private Bean    m_bean   = null;
    private String  m_relationName   = null;
    private String  m_roleName   = null;
    private String  m_targetEJBName = null;
    private CMRField m_cmrField = null;
    private String  m_multiplicity    = null;
    /**
     * Stays an empty list when no column string is given, so callers can test size() rather than
     * null.
     */
    private Collection m_pkColumns = new LinkedList();
    private String m_jointTable = null;
    private boolean m_cascadeDelete = false;

    public RelationRole(Bean bean,
                        String relationName,
                        String targetEJB,
                        CMRField field,
                        String multiplicity,
                        String pkName,
                        String jointTable,
                        boolean cascadeDelete) {
        // Passes a null role name, so the generated name is used.
        this(bean, relationName, targetEJB, field, multiplicity, pkName, jointTable, cascadeDelete, null);
    }

    public RelationRole(Bean bean,
                        String relationName,
                        String targetEJB,
                        CMRField field,
                        String multiplicity,
                        String pkName,
                        String jointTable,
                        boolean cascadeDelete,
                        String roleName) {
        m_bean   = bean;
        m_relationName   = relationName;
        m_roleName   = roleName;
        m_targetEJBName = targetEJB;
        m_cmrField = field;
        m_multiplicity    = multiplicity;
        m_jointTable = jointTable;
        if (pkName != null) {
            m_pkColumns = parseColumns(pkName);
        }
        m_cascadeDelete = cascadeDelete;
        // makeRoleName reads the bean, target, CMR field and multiplicity, which is why it runs
        // after they are assigned.
        if (m_roleName == null) {
            m_roleName =   makeRoleName("");
        }
    }


    public Bean getBean() {
        return m_bean;
    }

    public CMRField getCMRField() {
        return m_cmrField;
    }

    public boolean getCascadeDelete() { return m_cascadeDelete; }

    public String getJointTable() { return m_jointTable; }

    public String getMultiplicity() {
        return m_multiplicity;
    }

    public Collection getPKColumns() {
        return m_pkColumns;
    }

    public String getRelationName() { return m_relationName; }

    public String getRoleName() { return m_roleName; }

    public String getSourceEJBName() { return m_bean.getEJBName(); }

    public String getTargetEJBName() { return m_targetEJBName; }

    /**
     * Case-insensitive match against "many"; the multiplicity must not be null.
     */
    public boolean isMany() {
        return "many".equals(getMultiplicity().toLowerCase());
    }

    /**
     * Joins label, multiplicity, "-" and the source EJB name, then "@" plus the CMR field name if
     * there is one, then "-Have-" for many or "-Has-" otherwise, then the target name. For
     * example, "many", Order, field items and target Item give "many-Order@items-Have-Item".
     */
    private String makeRoleName(String label) {
        String ejbn1 = getBean().getEJBName();
        String ejbn2 = getTargetEJBName();

        String rn = label + getMultiplicity() + "-" + ejbn1;
        if (getCMRField() != null) {
            rn += "@" + getCMRField().getName();
        }
        rn = rn + (("many".equalsIgnoreCase(getMultiplicity()) ? "-Have-" : "-Has-")) + ejbn2;

        Debug.assert_(ejbn1 != null);
        Debug.assert_(ejbn2 != null);

        return rn;
    }


    /**
     * Splits on commas. StringTokenizer drops empty tokens and keeps spaces, so "A,,B" gives [A,
     * B] and "A, B" gives [A, " B"].
     */
    private Collection parseColumns(String pkName)
    {
        Collection r = new LinkedList();
        StringTokenizer tokens = new StringTokenizer(pkName, ",");
        while (tokens.hasMoreTokens()) {
            String column = tokens.nextToken();
            r.add(column);
       }
       return r;
    }


    // debug output
    private static void ppp(String msg)
    {
        System.out.println("[RelationRole] " + msg);
    }


    public String toString() {
        return "[RelationRole " + getRoleName() + " rel:"
             + getRelationName()
             + " to:" + getTargetEJBName() + "]";
    }
}
