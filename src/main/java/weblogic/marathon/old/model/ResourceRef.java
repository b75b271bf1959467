package weblogic.marathon.old.model;

/**
 * Resource reference: the name and type kept by BaseEnv plus auth, scope and JNDI name, all
 * fixed at construction.
 */
public class ResourceRef extends BaseEnv
{
	private String m_auth = null;
	private String m_scope = null;
	private String m_jndiName = null;


    public ResourceRef(String name, String type, String auth, String scope, String jndiName)
    {
        super(name, type);
	    m_auth = auth;
	    m_scope = scope;
	    m_jndiName = jndiName;
    }

	public String getAuth()
	{
		return m_auth;
	}

	public String getJNDIName()
	{
		return m_jndiName;
	}

	public String getScope()
	{
		return m_scope;
	}

	private static void p(String msg)
	{
		System.out.println("[ResourceRef] " + msg);
	}
}
