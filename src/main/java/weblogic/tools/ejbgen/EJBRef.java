package weblogic.tools.ejbgen;

public class EJBRef extends BaseEJBRef {

    private String m_remote=null;

    public EJBRef(String name, String type, String home, String remote, String jndiName, String link) {
        super(name, type, home, jndiName, link);
	m_remote=remote;
    }

    public String getEJBRefRemote() {
        return m_remote;
    }

    /**
     * Complete when name, type, home, remote and JNDI name are all set; the link is not required.
     */
    public boolean isComplete() {
        return (getEJBRefName()!=null &&
		getEJBRefType()!= null &&
		getEJBRefHome()!=null &&
		getEJBRefRemote()!=null &&
		getEJBRefJNDIName()!=null);
    }

    public String toString() {
        return "[ejb-ref name="+this.getEJBRefName()+" link="+this.getEJBRefLink()+"]";
    }
}
