/*
 * Local finder method whose Java declaration adds a FinderException throws clause to the base
 * finder's output.
 */
package weblogic.marathon.old.model;

public class LocalFinderMethod extends BaseFinderMethod {


    public LocalFinderMethod(String name, String returnType, String modifiers, 
        Parameter[] parms, String[] exceptions, EJBQL ejbql) {
        
        super(name, returnType, modifiers, parms, exceptions, ejbql);
        
    }

    public LocalFinderMethod(LocalFinderMethod finder_method)	{
        super(finder_method);
    }

    public String toJava() {

        // Adds no semicolon or newline; FinderMethod appends the rest of the clause.
        String suffix = "    throws FinderException";
        String ret = super.toJava();
        return ret + suffix;

    }

    public String toString() {
        return "[LocalFinder "+
            getName() +
            super.toString() +
            " EJB QL:" + m_ejbql + 
            "]";
    }

}
