/*
 * Holds a resource reference's name, type, authorization, sharing scope and JNDI name, fixed at
 * construction and read through getters. Nothing here checks or defaults the values, so any of
 * them may be null.
 */
package weblogic.tools.ejbgen;

/**
 *  Reference to a resource.
 */
public class ResourceRef {


    private String m_resRefName = null;
    private String m_resType = null;
    private String m_resAuth = null;
    private String m_resSharingScope = null;
    private String m_resJNDIName = null;

    public ResourceRef(String refName, String refType, String refAuth, String sharingScope, String jndiName) {
        m_resRefName = refName;
        m_resType = refType;
        m_resAuth = refAuth;
        m_resSharingScope = sharingScope;
        m_resJNDIName = jndiName;
    }

    public String getResAuth() {
        return m_resAuth;
    }
    public String getResJNDIName() {
        return m_resJNDIName;
    }
    public String getResRefName() {
        return m_resRefName;
    }
    public String getResSharingScope() {
        return m_resSharingScope;
    }
    public String getResType() {
        return m_resType;
    }

}
