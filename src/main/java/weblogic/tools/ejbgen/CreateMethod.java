/*
 * Builds a home create method with no transaction attribute, and renders it with a throws clause
 * that always starts with CreateException and RemoteException.
 */
package weblogic.tools.ejbgen;

import com.sun.javadoc.Tag;

public class CreateMethod extends BeanMethod {

    public CreateMethod(String returnType, String name, Parameter[] parameters,
                        String [] exceptions, String resultTypeMapping, Tag[] tags) {

        super(returnType,name,parameters,exceptions,null,resultTypeMapping, tags);
    }

    public String toJava() {
        String methodText = super.toJava();
	String[] excs = this.getExceptions();
        methodText = methodText + "    throws CreateException, RemoteException";
	// Any declared exception whose name contains "RemoteException" or "CreateException" is
	// dropped, since both already lead the clause; {"BadArg","javax.ejb.CreateException"} gives
	// "throws CreateException, RemoteException, BadArg;".
	for (int i=0; i<excs.length; i++) {
	  if (excs[i].indexOf("RemoteException") == -1 &&
	     excs[i].indexOf("CreateException") == -1) {
              methodText = methodText + ", "+excs[i];
	  }
	}
	methodText = methodText + ";\n";
        return methodText;
    }

    public String toString() {
        return "[Create " + this.getName() + super.toString() + "]";
    }
}
