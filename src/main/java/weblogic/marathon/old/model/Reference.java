/*
 * Holds the names from one EJB reference descriptor, remote or local. Which constructor runs
 * decides whether the remote or the local home and interface fields are filled.
 */
package weblogic.marathon.old.model;

import weblogic.management.descriptors.ejb11.EJBRefMBean;
import weblogic.management.descriptors.ejb20.EJBLocalRefMBean;

/**
 * Encapsulates information about a reference to/from the bean.
 */
public class Reference {

    private String m_ejbRefName = null;
    private String m_ejbRefType = null;
    private String m_home = null;
    private String m_localHome = null;
    private String m_remote = null;
    private String m_local = null;
    /**
     * Set by the constructor: true only when built from an EJBLocalRefMBean.
     */
    private boolean m_isLocal = false;
    
    public Reference(EJBRefMBean ejb_ref) {
        m_isLocal = false;
        m_ejbRefName = ejb_ref.getEJBRefName();
        m_ejbRefType = ejb_ref.getEJBRefType();
        m_home = ejb_ref.getHome();
        m_remote = ejb_ref.getRemote();
    }
    public Reference(EJBLocalRefMBean ejb_local_ref) {
        m_isLocal = true;
        m_ejbRefName = ejb_local_ref.getEJBRefName();
        m_ejbRefType = ejb_local_ref.getEJBRefType();
        m_localHome = ejb_local_ref.getLocalHome();
        m_local = ejb_local_ref.getLocal();
    }
    public String getEJBRefName() { return m_ejbRefName; }
    public String getEJBRefType() { return m_ejbRefType; }
    /**
     * For a local reference these stay null, since only the remote constructor sets them.
     */
    public String getHome() { return m_home; }
    public String getRemote() { return m_remote; }
}
