/*
 * Base for EJB reference descriptions. It holds the name, type, home, JNDI name and link as
 * mutable strings, each null until the constructor or a setter supplies it. Subclasses decide
 * through isComplete() whether enough of these values are present.
 */
package weblogic.tools.ejbgen;

/**
 * Stuff related to EJB Reference objects.
 */
public abstract class BaseEJBRef 
{
  private String m_name = null;
  private String m_type = null;
  private String m_home = null;
  private String m_jndiName = null;
  private String m_link = null;
  
  public 
  BaseEJBRef(
             String name,
             String type,
             String home,
             String jndiName,
             String link) {
  	 m_name       = name;
  	 m_type       = type;
  	 m_home       = home;
  	 m_jndiName   = jndiName;
  	 m_link       = link;
  }

  public String 
  getEJBRefHome() {
  	 return m_home;
  }

  public String 
  getEJBRefJNDIName() {
  	 return m_jndiName;
  }
  
  public String 
  getEJBRefLink() {
  	 return m_link;
  }

  public String 
  getEJBRefName() {
  	  return m_name;
  }

  public String 
  getEJBRefType() {
  	  return m_type;
  }

  /**
   * The getters and setters here check nothing, so nulls pass through freely; any rule about
   * required values lives only in the subclass implementation.
   */
  public abstract boolean isComplete();

  public void 
  setEJBRefHome(String home) {
  	m_home = home;
  }

  public void 
  setEJBRefJNDIName(String jndiName) {
  	m_jndiName = jndiName;
  }

  public void 
  setEJBRefLink(String link) {
  	m_link = link;
  }

  public void 
  setEJBRefName(String name) {
  	m_name = name;
  }

  public void 
  setEJBRefType(String type) {
  	m_type = type;
  }
}
