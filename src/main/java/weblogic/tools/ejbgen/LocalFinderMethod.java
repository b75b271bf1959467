package weblogic.tools.ejbgen;

import com.sun.javadoc.Tag;

public class LocalFinderMethod extends BeanMethod
{
  /**
   * Construct a method (non-overloaded version)
   *
   * @param  returnType  the return type of the method
   * @param  name  the name of the method
   * @param  parameters an array of Parameter objects
   * @param  exceptions
   * @param  transactionAttribute  the transaction attribute of the method
   */
  public LocalFinderMethod(String returnType, String name,
      Parameter[] parameters, String[] exceptions,
      EJBQL ejbql, WeblogicEJBQL wljbql,
      String transactionAttribute, String isolationLevel, String resultTypeMapping, Tag[] tags)
  {
    super(returnType, name, parameters, exceptions, transactionAttribute, isolationLevel, resultTypeMapping, tags);
    // The method interface is set to "LocalHome" after construction, because this superclass call
    // passes no interface name.
    setMethodIntf("LocalHome");
    m_ejbql = ejbql;
    m_weblogicEJBQL = wljbql;
  }

  /*
   * Create a copy of this method object.
   */
  public LocalFinderMethod(LocalFinderMethod orig)
  {
    super(orig);
    m_ejbql = orig.m_ejbql;
    m_weblogicEJBQL = orig.m_weblogicEJBQL;
  }


  public EJBQL getEJBQL()
  {
    return m_ejbql;
  }

  public WeblogicEJBQL getWeblogicEJBQL()
  {
    return m_weblogicEJBQL;
  }

  /**
   * Every finder throws FinderException, and declared exceptions are not added. No ";" is
   * appended, because LocalHomeGenerator adds ";\n" when it prints finders.
   */
  public String toJava()
  {
    String signature = super.toJava();

    // Just on all finders
    signature += "    throws FinderException";

    return signature;
  }

  public String toString()
  {
    // EJB QL values are concatenated directly, so they print as "null" when absent.
    return "[Finder " + getName() + super.toString() + " EJB QL:" + m_ejbql + " WL EJB QL:" + m_weblogicEJBQL + "]";
  }

  private EJBQL         m_ejbql;
  private WeblogicEJBQL m_weblogicEJBQL;
}
