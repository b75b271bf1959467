/*
 * Holds one isolation-level setting for a single bean method and renders it as a
 * weblogic-ejb-jar.xml fragment. The constructor fixes all five values and the getters expose
 * them. toWLDDXML writes the isolation-level element, then the method description that
 * Utils.methodToXML builds from the bean name, method interface, method name and parameters.
 */
package weblogic.tools.ejbgen;

/**
 * Represents an <isolation-level> in the deployment descriptor.
 */
public class IsolationLevel
{
  private static final String m_sp1 = "    ";
  private static final String m_sp2 = m_sp1 + "  ";
  private static final String m_sp3 = m_sp2 + "  ";
  private static final String m_sp4 = m_sp3 + "  ";


  public IsolationLevel (String ejbName, String methodIntf, String methodName,
                         Parameter[] parameters, String level)
  {
    m_ejbName = ejbName;
    m_methodIntf = methodIntf;
    m_methodName = methodName;
    m_parameters = parameters;
    m_isolationLevel = level;
  }

  public String getEJBName()
  {
    return m_ejbName;
  }

  public String getIsolationLevel()
  {
    return m_isolationLevel;
  }

  public String getMethodName()
  {
    return m_methodName;
  }

  public Parameter[] getParameters()
  {
    return m_parameters;
  }

  /**
   * The level element is written at the four-space indent, and the method element follows it with
   * an empty indent; the parameters array is passed as stored.
   */
  public String toWLDDXML()
  {
    StringBuffer buf = new StringBuffer();

    buf.append(Utils.xml(m_sp1, "isolation-level", getIsolationLevel()));
    buf.append(Utils.methodToXML("", getEJBName(), m_methodIntf,
                                  getMethodName(), m_parameters));

    return buf.toString();
  }
  
  private String      m_ejbName;
  private String      m_methodIntf;
  private String      m_methodName;
  private Parameter[] m_parameters;
  private String      m_isolationLevel;

}
