/*
 * Adds a value to the name and type kept by BaseEnv. All three are set in the constructor and only
 * read afterwards.
 */
package weblogic.marathon.old.model;

/**
 * An env-entry: name, type and value.
 */
public class EnvEntry extends BaseEnv
{
    private String m_value = null;

    public EnvEntry(String name, String type, String value)
    {
        super(name, type);
        m_value = value;
    }

    public String getValue()
    {
        return m_value;
    }
}
