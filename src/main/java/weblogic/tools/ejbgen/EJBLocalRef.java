/*
 * A local EJB reference that adds the local interface name to the base reference data.
 */
package weblogic.tools.ejbgen;

public class EJBLocalRef extends BaseEJBRef {

    private String m_local=null;

    public EJBLocalRef(String name, String type, String home, String local, String jndiName, String link) {
        super(name, type, home, jndiName, link);
	m_local=local;
    }

    public String getEJBRefLocal() {
        return m_local;
    }

    /**
     * The link is not checked, so a reference can be complete without one; the name, type, home,
     * local and JNDI name must all be non-null.
     */
    public boolean isComplete() {
        return (getEJBRefName()!=null &&
		getEJBRefType()!= null &&
		getEJBRefHome()!=null &&
		getEJBRefLocal()!=null &&
		getEJBRefJNDIName()!=null);
    }

    public void setEJBRefLocal(String local) {
	m_local = local;
    }

    public String toString() {
        return "[ejb-local-ref name="+this.getEJBRefName()+" link="+this.getEJBRefLink()+"]";
    }
}
