package weblogic.tools.ejbgen;

import com.sun.javadoc.Tag;

public class LocalMethod extends BeanMethod 
{
/**
 * Construct a method (non-overloaded version)
 *
 * @param  returnType  the return type of the method
 * @param  name  the name of the method
 * @param  parameters an array of Parameter objects
 * @param  exceptions
 */
public LocalMethod(String returnType, String name,
					   Parameter[] parameters, String[] exceptions,
					   String transactionAttribute, String isolationLevel,
					   String resultTypeMapping, Tag[] tags) 
{
  super(returnType, name, parameters, exceptions, transactionAttribute, isolationLevel,
	    "Local", resultTypeMapping, tags);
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
