package weblogic.tools.ejbgen;

import com.sun.javadoc.Tag;

public class LocalCreateMethod extends BeanMethod
{
  /**
   * Construct a method (non-overloaded version)
   *
   * @param  returnType  the return type of the method
   * @param  name  the name of the method
   * @param  parameters an array of Parameter objects
   * @param  exceptions
   */
  public LocalCreateMethod(String returnType, String name,
      Parameter[] parameters, String[] exceptions, String resultTypeMapping, Tag[] tags)
  {
    super(returnType, name, parameters, exceptions, null, resultTypeMapping, tags);
  }



  /**
   * CreateException always heads the throws clause. Declared exceptions whose names contain
   * "CreateException" are skipped.
   */
  public String toJava()
  {
    String signature = super.toJava();
    signature += "    throws CreateException";

    String exceptions[] = getExceptions();
    for (int i=0; i<exceptions.length; i++)
    {
      // Make sure that we haven't already included any CreateExceptions
      if(exceptions[i].indexOf("CreateException") == -1)
      {
        signature += ", " + exceptions[i];
      }
    }
    // The trailing newline is needed because LocalHomeGenerator prints create methods without
    // adding one.
    signature += ";\n";

    return signature;
  }

  public String toString()
  {
    return "[LocalCreate " + getName() + super.toString() + "]";
  }

}
