package weblogic.tools.ejbgen;

import com.sun.javadoc.Tag;

public class LocalMethod extends BeanMethod 
{
/**
 * Construct a method (non-overloaded version)
 *
 * @param  name  the name of the method
 * @param  retType  the return type of the method
 * @param  parameters an array of Parameter objects
 * @param  exceptions
 */
public LocalMethod(String name, String retType,
					   Parameter[] parameters, String[] exceptions,
					   String isRemoteReturnReference, String isLocalReturnReference,
					   String ejbName, Tag[] tags) 
{
  super(name, retType, parameters, exceptions, isRemoteReturnReference, isLocalReturnReference,
	    "Local", ejbName, tags);
}


/**
 * No exception is added implicitly. Exceptions are joined by ", ": {"A","B"} gives " throws A,
 * B;", and an empty array gives just ";".
 */
public String toJava() 
{
  String signature = super.toJava();
  
  String exceptions[] = getExceptions();
  for (int i=0; i<exceptions.length; i++) 
    {
      if (i > 0)
        signature += ", ";
      else
        signature += " throws ";
      
      signature += exceptions[i];
    }
  signature += ";";
  
  return signature;
}

public String toString() 
{
  return "[Local " + getName() + super.toString() + "]";
}

}
