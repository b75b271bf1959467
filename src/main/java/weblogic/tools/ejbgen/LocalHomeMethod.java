package weblogic.tools.ejbgen;

import com.sun.javadoc.Tag;

public class LocalHomeMethod extends BeanMethod
{
/**
 * Construct a method (non-overloaded version)
 *
 * @param  name  the name of the method
 * @param  retType  the return type of the method
 * @param  parameters an array of Parameter objects
 * @param  exceptions
 */
public LocalHomeMethod(String name, String retType,
					   Parameter[] parameters, String[] exceptions,
					   String isLocalReturnReference, String ejbName, Tag[] tags) 
{
  super(name, retType, parameters, exceptions, isLocalReturnReference, null, "LocalHome", ejbName, tags);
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
