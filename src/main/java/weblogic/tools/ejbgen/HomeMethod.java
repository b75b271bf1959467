package weblogic.tools.ejbgen;

import com.sun.javadoc.Tag;

public class HomeMethod extends BeanMethod
{
  /**
   * Construct a method (non-overloaded version)
   *
   * @param  returnType  the return type of the method
   * @param  name  the name of the method
   * @param  parameters an array of Parameter objects
   * @param  exceptions
   * @param  transactionAttribute   the transaction attribute of the method
   */
  public HomeMethod (String returnType, String name,
      Parameter[] parameters, String[] exceptions,
      String transactionAttribute, String resultTypeMapping, Tag[] tags)
  {
    // The interface name passed up is "Home".
    super(returnType, name, parameters, exceptions, transactionAttribute, null, "Home", resultTypeMapping, tags);
  }


  /**
   * Writes "throws RemoteException" first, then each declared exception whose name does not
   * contain the text "RemoteException", so that exception appears only once. The result ends in
   * ";".
   */
  public String toJava()
  {
    String signature = super.toJava();
    signature += "    throws RemoteException";

    String exceptions[] = getExceptions();
    for (int i=0; i<exceptions.length; i++) {
      // Make sure that we haven't already included any RemoteExceptions
      if(exceptions[i].indexOf("RemoteException") == -1) {
        signature += ", " + exceptions[i];
      }
    }
    signature += ";";

    return signature;
  }

  public String toString()
  {
    return "[RemoteHome " + getName() + super.toString() + "]";
  }

}
