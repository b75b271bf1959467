package weblogic.tools.ejbgen;

import com.sun.javadoc.Tag;

public class LocalHomeMethod extends BeanMethod
{
/**
 * Construct a method (non-overloaded version)
 *
 * @param  returnType  the return type of the method
 * @param  name  the name of the method
 * @param  parameters an array of Parameter objects
 * @param  exceptions
 */
public LocalHomeMethod(String returnType, String name,
					   Parameter[] parameters, String[] exceptions,
					   String transactionAttribute, String resultTypeMapping, Tag[] tags) 
{
  super(returnType, name, parameters, exceptions, transactionAttribute, null, "LocalHome", resultTypeMapping, tags);
}


/**
 * A throws clause appears only when exceptions are declared, and no exception is added implicitly.
 * Exceptions are joined by "," with no space: {"A","B"} gives " throws A,B;", and an empty array
 * gives just ";".
 */
public String toJava() 
{
  String signature = super.toJava();
  
  String exceptions[] = getExceptions();
  for (int i=0; i<exceptions.length; i++) 
    {
      if (i > 0)
        signature += ",";
      else
        signature += " throws ";
      
      signature += exceptions[i];
    }
  signature += ";";
  
  return signature;
}

public String toString() 
{
  return "[LocalHome " + getName() + super.toString() +  "]";
}

}
