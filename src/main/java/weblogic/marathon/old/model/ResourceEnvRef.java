package weblogic.marathon.old.model;

/**
 * Resource environment reference: the name and type kept by BaseEnv plus a JNDI name.
 */
public class ResourceEnvRef extends BaseEnv
{
	private String m_jndiName = null;

    public ResourceEnvRef(String name, String type, String jndiName)
    {
        super(name, type);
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
