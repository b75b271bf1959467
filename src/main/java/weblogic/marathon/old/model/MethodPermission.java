/*
 * Pairs a bean method with the role names allowed to call it, plus an unchecked flag that stays
 * false until setUnchecked is called. The roles array is stored and returned as given.
 */
package weblogic.marathon.old.model;

/**
 * A method and the roles allowed to call it.
 */
public class MethodPermission
{
    private BeanMethod m_beanMethod = null;
    private String[] m_roles = null;
    private boolean m_isUnchecked = false;

    public MethodPermission(BeanMethod beanMethod, String[] roles)
    {
        m_beanMethod = beanMethod;
        m_roles = roles;
    }

    public BeanMethod getBeanMethod()
    {
        return m_beanMethod;
    }

    public String[] getRoles()
    {
        return m_roles;
    }

    public boolean isUnchecked()
    {
        return m_isUnchecked;
    }

    public void setUnchecked(boolean isUnchecked)
    {
        m_isUnchecked = isUnchecked;
    }
}
