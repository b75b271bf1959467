package weblogic.marathon.old.model;

/**
 * Name and type of an environment entry or resource reference.
 */
public class BaseEnv
{
    private String m_name = null;
    private String m_type = null;

    public BaseEnv(String name, String type)
    {
        m_name = name;
        m_type = type;
    }

    public String getName()
    {
        return m_name;
    }

    public String getType()
    {
        return m_type;
    }
}
