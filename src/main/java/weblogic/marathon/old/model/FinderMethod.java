/*
 * Remote finder method that keeps its own EJB QL text and extends the local finder's declaration
 * with RemoteException.
 */
package weblogic.marathon.old.model;

public class FinderMethod extends LocalFinderMethod {

    /**
     * Shadows the inherited m_ejbql; getEBJQL and toString in this class read this field.
     */
    EJBQL m_ejbql;
    
    public FinderMethod(String name, String returnType, String modifiers, 
        Parameter[] parms, String[] exceptions, EJBQL ejbql) {
        
        super(name, returnType, modifiers, parms, exceptions, null);
        m_ejbql = ejbql;
        
    }

    public FinderMethod(FinderMethod finder_method)	{
        super(finder_method);
        m_ejbql = finder_method.m_ejbql;
    }

    public String getEBJQL() { return m_ejbql.toString(); }
    
    /**
     * Appends to the local finder output, so the clause reads "    throws FinderException,
     * RemoteException;" followed by a newline.
     */
    public String toJava() {

        String suffix = ", RemoteException;\n";
        String ret = super.toJava();
        return ret + suffix;

    }

    public String toString() {
        return "[Finder "+
            getName() +
            super.toString() +
            " EJB QL:" + m_ejbql + 
            "]";
    }

}
