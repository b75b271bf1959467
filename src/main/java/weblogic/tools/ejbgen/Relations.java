/*
 * Collects the relation roles added to it and pairs roles sharing a relation name into
 * RelationDescription objects. createDescriptions consumes the list: each pass takes the head
 * role, removes it, finds another role with the same relation name, removes that one too, and
 * restarts iteration.
 */
package weblogic.tools.ejbgen;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 *  Represents relations within the ejb-jar deployment descriptor.
 *  <p>
 */

public class Relations {

    private List m_relationRoles = new LinkedList();

    public void add(RelationRole r2) {
        m_relationRoles.add(r2);
    }


    public Collection createDescriptions()
    {
        Collection r = new LinkedList();
        Iterator iterator = m_relationRoles.iterator();
        while (iterator.hasNext()) {
            RelationRole r1 = (RelationRole) iterator.next();
            RelationDescription rd = new RelationDescription();
            rd.setRelation1(r1);
            // The removal happens while the argument to Debug.assert_ is evaluated. r1 is the head
            // and matches itself, so each pass shrinks the list and the loop ends once it is
            // empty.
            Debug.assert_(removeRoleByRoleName(r1) != null);

            RelationRole r2 = findByRelationName(r1.getRelationName());
            // An unmatched role is reported and left out of the result.
            if (r2 == null) {
                Utils.error("Relation " + r1.getRelationName(),
                      "has only one role: " + r1.getRoleName());
            } else {
                rd.setRelation2(r2);
                Debug.assert_(removeRoleByRoleName(r2) != null);
                r.add(rd);
            }
            // A fresh iterator is taken because the list was changed during this pass.
            iterator = m_relationRoles.iterator();
        }

        return r;
    }


    private RelationRole findByRelationName(String name)
    {
        Iterator iter = m_relationRoles.iterator();
        while (iter.hasNext()) {
            RelationRole r1 = (RelationRole) iter.next();
            if (r1.getRelationName().equals(name)) {
                return r1;
            }
        }

        return null;
    }


    // debug output
    private static void ppp(String msg)
    {
        System.out.println("[Relations] " + msg);
    }


    /**
     * Removes the first role whose relation name and role name both equal r1's. Returns the
     * argument, not the removed element, or null when nothing matched.
     */
    public RelationRole removeRoleByRoleName(RelationRole r1)
    {
        RelationRole result = null;
        Iterator iter = m_relationRoles.iterator();

        while (iter.hasNext()) {
            RelationRole r2 = (RelationRole) iter.next();
            if (r2.getRelationName().equals(r1.getRelationName()) &&
                r2.getRoleName().equals(r1.getRoleName())) {
                Debug.assert_(m_relationRoles.remove(r2));
                result = r1;
                break;
            }
        }

        return result;
    }

}
