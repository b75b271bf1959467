package weblogic.marathon.old.model;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;

/**
 * The principals of each security role.
 */
public class Security {
    private HashMap m_principals = new HashMap();

    /**
     * Role name to the collection of its principals.
     */
    public HashMap getPrincipals() {
        return m_principals;
    }

    public void addPrincipal(String role, String principal) {
        Collection c = (Collection) m_principals.get(role);
        if (c == null) {
            c = new LinkedList();
            m_principals.put(role, c);
        }
        c.add(principal);
    }
}
