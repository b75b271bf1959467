/*
 * Holds a finder method together with its EJB QL query, built either from explicit signature parts
 * or from a query descriptor; the parent method class writes the Java text.
 */
package weblogic.marathon.old.model;

import weblogic.management.descriptors.ejb20.QueryMBean;

public class BaseFinderMethod extends BeanMethod {

    EJBQL m_ejbql;
    
    public BaseFinderMethod(
        String name, String returnType, String modifiers, 
        Parameter[] parms, String[] exceptions, EJBQL ejbql) {
        
        super(name, returnType, modifiers, parms, exceptions, null);
        m_ejbql = ejbql;
        
    }

    /**
     * Takes the method name and the query text from the descriptor; findName is not read.
     */
    public BaseFinderMethod(String findName, QueryMBean qbean) {
        // method name
        setName(qbean.getQueryMethod().getMethodName());
        // ejb ql
        m_ejbql = new EJBQL(qbean.getEJBQl());
    }
    
    public BaseFinderMethod(BaseFinderMethod finder_method)	{
        super(finder_method);
        m_ejbql = finder_method.m_ejbql;
    }

    public String getEJBQL() { return m_ejbql.toString(); }
    
    public String toJava() 	{
        return super.toJava();
    }
    
    public String toString() {
        return "[BaseFinder]";
    }
    
}
