package weblogic.marathon.old.model;

/**
 * Resource environment reference: the description and name kept by BaseEnv plus a JNDI name.
 */
public class ResourceEnvRef extends BaseEnv
{
	private String m_jndiName = null;

    public ResourceEnvRef(String descr, String name, String jndiName)
    {
        super(descr, name);
        m_jndiName = jndiName;
    }

	public String getJNDIName()
	{
		return m_jndiName;
	}

	private static void p(String msg)
	{
		System.out.println("[ResourceEnvRef] " + msg);
	}
}
