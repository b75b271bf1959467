/*
 * A select method is built as a FinderMethod, passing null for the two constructor arguments
 * between the WebLogic EJB-QL and the result-type mapping.
 */
package weblogic.tools.ejbgen;

import com.sun.javadoc.Tag;

/**
 *  A custom select method
 */
public class SelectMethod extends FinderMethod {

    public SelectMethod(
               String returnType,
               String methodName,
               Parameter[] parameters,
               String[] exceptions,
               EJBQL ejbql,
               WeblogicEJBQL wlejbql,
               String resultTypeMapping,
               Tag[] tags) {
        super(returnType, methodName, parameters, exceptions,
              ejbql, wlejbql, null, null, resultTypeMapping, tags);
    }
}
