package weblogic.tools.ejbgen;

import com.sun.javadoc.Tag;

// this is a remote finder method. Those local finder methods for
// EJB 2.0 CMP entity beans are local finder methods declared in
// local home interfaces.
public class FinderMethod extends LocalFinderMethod {

    public FinderMethod(String returnType, String name, Parameter[] parameters,
                        String[] exceptions, EJBQL ejbql, WeblogicEJBQL weblogicEJBQL, String transactionAttribute,
			String isolationLevel, String resultTypeMapping, Tag[] tags) {

        super(returnType,name,parameters,exceptions,ejbql,weblogicEJBQL,
               transactionAttribute,isolationLevel,resultTypeMapping,tags);
        
        // Outside PFD1 mode the interface is set to "Home"; in PFD1 it stays as the superclass
        // constructor left it.
        if (!Options.isPFD1())
            setMethodIntf("Home");
        
    }

    /**
     * Copies through the superclass copy constructor.
     */
    public FinderMethod(FinderMethod method) {
        super(method);
    }

    private static void ppp(String s) {
        System.out.println("[FinderMethod] " + s);
    }

    /**
     * Output java method code for this method
     */
    public String toJava() {
        String methodText = super.toJava();
	// The superclass text must end in an open throws list, because only ", RemoteException" and
	// the semicolon are appended here.
	methodText = methodText + ", RemoteException;\n";
	return methodText;
    }

    public String toString() {
        return "[Finder " + this.getName() + super.toString() + " EJB QL:"+
                this.getEJBQL()+ " WL EJB QL:"+this.getWeblogicEJBQL()+"]";
    }
}
