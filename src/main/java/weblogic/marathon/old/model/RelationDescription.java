/*
 * Describes one relation between two beans as a pair of roles, and picks the source role and the
 * target role by their multiplicities. The static overloads work on any two roles. The instance
 * methods apply them to role1 and role2 in that order.
 */
package weblogic.marathon.old.model;

// Not same as <relationship> element, this is a high level representation of a relation
public class RelationDescription {

    private String m_name;
    private RelationRole m_role1;
    private RelationRole m_role2;

    public RelationDescription(String name, RelationRole role1, RelationRole role2) {
        m_name = name;
        m_role1 = role1;
        m_role2 = role2;
    }

    private static String getCMRFieldName(RelationRole r)	{
        String ret = null;
        if(r.getCMRField() != null)	{
            ret = r.getCMRField().getName();
        }
        return ret;
    }

    /**
     * Unlike getCMRFieldName, assumes the role has a CMR field and throws NullPointerException if
     * it does not.
     */
    private static String getCMRFieldType(RelationRole r) 	{
        return r.getCMRField().getType();
    }
    
    // e.g. "one-many"
    public String getMultiplicity()	{
        // Joins the two multiplicities as given, without changing case, so "One" and "Many" give
        // "One-Many"; both roles must be set.
        return m_role1.getMultiplicity() +
            "-"+
            m_role2.getMultiplicity();
    }
    
    private static String getMultiplicity(RelationRole r) {
        return r.getMultiplicity();
    }
    
    public String getName() { return m_name; }
    
    private static String getName(RelationRole r) {	return r.getRoleName(); }
    
    public RelationRole getRole1() { return m_role1; }
    
    public RelationRole getRole2() { return m_role2; }
    
    private static String getRoleSource(RelationRole r) {
        return r.getSourceEJBName();
    }

    public RelationRole getSourceRole()	{
        return getSourceRole(getRole1(), getRole2());
    }
    
    /** 
     * Returns r2 if its multiplicity is "one", otherwise r1.
     */
    public static RelationRole getSourceRole(RelationRole r1, RelationRole r2)	{
        // Traced pairs of (r1, r2) multiplicities: ("many","one") gives r2, ("one","many") gives
        // r1, ("one","one") gives r2 and ("many","many") gives r1.
        RelationRole sourceRole = r1; // default
        String multiplicity = r2.getMultiplicity();
        if("one".equalsIgnoreCase(multiplicity))	{
            sourceRole = r2;
        }
        return sourceRole;
    }
    
    public RelationRole getTargetRole()	{
        return getTargetRole(getRole1(), getRole2());
    }
    
    public static RelationRole getTargetRole(RelationRole r1, RelationRole r2) {
        RelationRole ret = r2; // default
        RelationRole sourceRole = getSourceRole(r1, r2);
        // Compares by reference, so the target is the role not picked as source; if r1 and r2 are
        // the same object, both methods return it.
        if(sourceRole == ret)	{
            // source is 2nd in pair, so target is 1st in pair
            ret = r1;
        }
        return ret;
    }

    private static void p(String s) {
        System.out.println("[RelationDescription] " + s);
    }

    public void setName(String name) { m_name = name; }
    
    public void setRole1(RelationRole m) { m_role1 = m; }
    
    public void setRole2(RelationRole m) { m_role2 = m; }

    /**
     * Get a description of the relation.
     * @return a representation of the relation in a String
     */
    public String toString() {
        // role1 must be set, while a null role2 is skipped: roles from "Order" and "Customer" give
        // "[RelationDesc Order Customer]".
        String ret = "[RelationDesc " + m_role1.getSourceEJBName();
        if(m_role2 != null)	{
            ret += " " + m_role2.getSourceEJBName();
        }
        ret += "]";
        return ret;
    }
}
