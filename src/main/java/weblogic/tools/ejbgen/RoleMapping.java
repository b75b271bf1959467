/*
 * Maps a security role to principals given as a comma-separated string, and writes it in two
 * forms. toDDXML gives the standard security-role element with only the role name. toWLDDXML gives
 * the WebLogic security-role-assignment listing each principal.
 */
package weblogic.tools.ejbgen;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.StringTokenizer;

/**
 *  Represents the role mapping for a particular role and its
 *  comma-separated list of principals.
 */
public class RoleMapping {


    private String m_roleName = null;
    private List m_principals = new LinkedList();


    public RoleMapping(String roleName, String principalList) {
        m_roleName = roleName;
        // principalList must not be null; empty tokens are dropped and spaces are kept, so
        // "admin,,ops" gives [admin, ops].
        StringTokenizer tokens = new StringTokenizer(principalList, ",");
        while (tokens.hasMoreTokens()) {
            String pr = tokens.nextToken();
            m_principals.add(pr);
        }
    }


    public StringBuffer toDDXML() {
        final String  sp1 = "    ";
        final String  sp2 = sp1 + "  ";
        final String  sp3 = sp2 + "  ";
        StringBuffer rez = new StringBuffer();
        rez.append(sp1 + "<security-role>\n");
        rez.append(Utils.xml(sp2,
                       "role-name",
                       m_roleName));
        rez.append(sp1 + "</security-role>\n");
        return rez;
    }


    public StringBuffer toWLDDXML() {
        final String  sp1 = "    ";
        final String  sp2 = sp1 + "  ";
        final String  sp3 = sp2 + "  ";
        StringBuffer rez = new StringBuffer();
        rez.append(sp1 + "<security-role-assignment>\n");
        rez.append(Utils.xml(sp2,
                       "role-name",
                       m_roleName));
        // Principals are written in their listed order, one principal-name element each; an empty
        // list leaves just the role name.
        Iterator piter = m_principals.iterator();
        while (piter.hasNext()) {
            rez.append(Utils.xml(sp3,
                           "principal-name",
                           piter.next().toString()));
        }
        rez.append(sp1 + "</security-role-assignment>\n");
        return rez;
    }

}
