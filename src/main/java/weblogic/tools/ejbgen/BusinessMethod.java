/*
 * Builds a business method whose interface label is always "Remote", and renders it with a throws
 * clause that lists RemoteException first and then the other declared exceptions.
 */
package weblogic.tools.ejbgen;

import com.sun.javadoc.Tag;

public class BusinessMethod extends BeanMethod {

    public BusinessMethod(String returnType, String name, Parameter[] parameters,
                          String[] exceptions, String transactionAttribute, String isolationLevel,
                          String resultTypeMapping, Tag[] tags) {
        super(returnType,name,parameters,exceptions,transactionAttribute,isolationLevel,"Remote", resultTypeMapping, tags);
    }

    public String toJava() {
        String methodText = super.toJava();
	methodText = methodText + "    throws RemoteException";
	String[] excs = this.getExceptions();
	// Skips any exception whose name contains "RemoteException", so it is never listed twice;
	// exceptions {"FooException","java.rmi.RemoteException"} give "throws RemoteException,
	// FooException;". The exceptions array must be non-null.
	for (int i=0; i<excs.length; i++) {
	  if (excs[i].indexOf("RemoteException") == -1) {
              methodText = methodText + ", "+excs[i];
	  }
	}
	methodText = methodText + ";\n";
	return methodText;
    }

    public String toString() {
        return "[Business " + this.getName() + super.toString() + "]";
    }
}
