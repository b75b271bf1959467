/*
 * Holds a resource environment reference's name, type and JNDI name, fixed at construction and
 * read through getters.
 */
package weblogic.tools.ejbgen;

/**
 *  Reference to a resource env.
 */
public class ResourceEnvRef {


    private String m_resEnvRefName = null;
    private String m_resEnvRefType = null;
    private String m_jndiName      = null;

    public ResourceEnvRef(String refName, String refType, String jndiName) {
        m_resEnvRefName = refName;
        m_resEnvRefType = refType;
        m_jndiName = jndiName;
    }

    public String getResEnvJNDIName() {
        return m_jndiName;
    }
    public String getResEnvRefName() {
        return m_resEnvRefName;
    }
    public String getResType() {
        return m_resEnvRefType;
    }

}
