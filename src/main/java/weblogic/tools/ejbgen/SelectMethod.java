package weblogic.tools.ejbgen;

import com.sun.javadoc.Tag;

/**
 *  A custom select method
 */
public class SelectMethod extends FinderMethod {

    public SelectMethod(
               String methodName,
               String returnType,
               Parameter[] parameters,
               String[] exceptions,
               EJBQL ejbql,
               WeblogicEJBQL wlejbql,
               String javadoc,
               Tag[] tags) {
        // Passes null for the two FinderMethod arguments after the WebLogic EJB-QL; all others go
        // through unchanged.
        super(methodName, returnType, parameters, exceptions,
              ejbql, wlejbql, null, null, javadoc, tags);
    }
}
