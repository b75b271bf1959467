/*
 * Pairs the two roles of one container-managed relation and writes them out as
 * deployment-descriptor XML. Relations builds an instance and calls setRelation1 and setRelation2.
 * toDDXML then produces the standard ejb-relation element, and toCMPDDXML produces the WebLogic
 * weblogic-rdbms-relation element with its foreign-key-to-key column maps. Both build text in a
 * StringBuffer using the fixed indent constants, so nesting depth in the output follows those
 * constants. Without a second role, toDDXML emits one role and toCMPDDXML emits nothing.
 */
package weblogic.tools.ejbgen;

import java.util.Iterator;

/**
 *  Collect together a pair of roles.
 *  Generate info from the pair that is needed in Java/XML.
 */
public class RelationDescription {

    /**
     * Indent levels of two, four, six, eight and ten spaces; each XML nesting level in the output
     * uses the next constant.
     */
    private static final String m_sp1 = "  ";
    private static final String m_sp2 = "    ";
    private static final String m_sp3 = "      ";
    private static final String m_sp4 = "        ";
    private static final String m_sp5 = "          ";

    private RelationRole m_rel1;
    private RelationRole m_rel2;


    /**
     * Prints the foreign-key columns declared on the role next to the primary-key fields of the
     * other bean, so a count mismatch can be checked entry by entry.
     */
    private void displayColMapping(RelationRole r1, EntityBean b2)
    {
        Iterator joinColumnsIterator = r1.getPKColumns().iterator();
        System.out.println(m_sp1 + "PK columns for EJB " + r1.getBean().getEJBName());
        while (joinColumnsIterator.hasNext()) {
            System.out.println(m_sp2 + joinColumnsIterator.next());
        }

        joinColumnsIterator = b2.getPKFields().iterator();
        System.out.println(m_sp1 + "PK fields for EJB " + b2.getEJBName() + ":");
        while (joinColumnsIterator.hasNext()) {
            System.out.println(m_sp2 + joinColumnsIterator.next());
        }
    }


    /**
     * Prints the column listing, then reports an error naming both counts; for example, two PK
     * fields against three parsed columns gives "2 PK fields were declared but 3 foreign keys were
     * found".
     */
    private void displayMismatchColError(RelationRole r1, EntityBean b2)
    {
        displayColMapping(r1, b2);
        Utils.error(b2.getEJBName(), 
                    "Role in relation " + r1.getRelationName() + ", "
                  + b2.getPKFields().size() + " PK fields were declared but "
                  + r1.getPKColumns().size() + " foreign keys were found."
                  + "  Both numbers must be equal.");
    }


    /**
     * Writes one weblogic-relationship-role. r1 supplies the foreign-key column names, and r2's
     * bean, which must be an EntityBean for the cast to succeed, supplies the primary-key fields
     * those columns point to.
     */
    private void generateCMPRole(StringBuffer s, RelationRole r1, RelationRole r2,
                            String roleName)
    {
        // r1, r2 : fwd and rev relations
        EntityBean work = (EntityBean) r2.getBean();

        s.append(m_sp2 + "<weblogic-relationship-role>\n");
        s.append(Utils.xml(m_sp3, "relationship-role-name",
                     roleName));

        Utils.verbose("Generating CMP role for relation " + r1.getRelationName());

        // A role with no parsed columns still gets an element holding only its name, with no
        // column maps.
        if (r1.getPKColumns().size() > 0) {
            if (Options.isVerbose()) { displayColMapping(r1, work); }

            // The number of PK fields must match the number of foreign
            // keys contributed to this relationship by the other entity.

            if (r1.getPKColumns().size() == work.getPKFields().size()) {

                // Both lists are walked in step, so the i-th foreign-key column maps to the table
                // column of the i-th PK field: columns [FK_A, FK_B] with PK fields [id, ver] pair
                // FK_A with id's column and FK_B with ver's. The size check above keeps pkIterator
                // from running out.
                Iterator joinColumnsIterator = r1.getPKColumns().iterator();
                Iterator pkIterator = work.getPKFields().iterator();
                // With the WLS7 option the column maps are wrapped in relationship-role-map and
                // indented one level deeper; otherwise they sit directly under the role.
                if (Options.isWLS7()) {
                    s.append(m_sp3 + "<relationship-role-map>\n");
                }
                while (joinColumnsIterator.hasNext()) {

                    String foreignKeyColumn = (String) joinColumnsIterator.next();
                    CMPField pk = (CMPField) pkIterator.next();
                    String keyColumn = work.findCMPFieldColumn(pk.getName());

                    if (Options.isWLS7()) {
                        s.append(m_sp4 + "<column-map>\n");
                        s.append(Utils.xml(m_sp5, "foreign-key-column",
                                     foreignKeyColumn));
                        s.append(Utils.xml(m_sp5, "key-column",
                                     keyColumn));
                        s.append(m_sp4 + "</column-map>\n");
                    }
                    else {
                        s.append(m_sp3 + "<column-map>\n");
                        s.append(Utils.xml(m_sp4, "foreign-key-column",
                                     foreignKeyColumn));
                        s.append(Utils.xml(m_sp4, "key-column",
                                     keyColumn));
                        s.append(m_sp3 + "</column-map>\n");
                    }
                }
                if (Options.isWLS7()) {
                    s.append(m_sp3 + "</relationship-role-map>\n");
                }
            }
            else {

                displayMismatchColError(r1, work);
            }
       }

        s.append(m_sp2 + "</weblogic-relationship-role>\n");
    }


    /**
     * Builds one ejb-relationship-role from r1 alone: the role name, the multiplicity, an optional
     * cascade-delete, the source bean's EJB name, and a cmr-field block only when the role has a
     * CMR field.
     */
    private static StringBuffer generateRole(boolean is_role_a, RelationRole r1)
    {
        StringBuffer r = new StringBuffer();
        // The PFD1 option selects the shorter tag name for the element that names the source bean.
        String roleSourceTagName = (Options.isPFD1() ? "role-source" 
                                                     : "relationship-role-source");

        r.append(m_sp2 + "<ejb-relationship-role>\n");
        r.append(Utils.xml(m_sp3, "ejb-relationship-role-name",
                     r1.getRoleName()));

        r.append(Utils.xml(m_sp3, "multiplicity", getMultiplicity(r1)));

        if (r1.getCascadeDelete()) {
            r.append(m_sp3 + "<cascade-delete/>\n");
        }

        r.append(m_sp3 + "<" + roleSourceTagName + ">\n");
        r.append(Utils.xml(m_sp4, "ejb-name", getRoleSource(r1)));
        r.append(m_sp3 + "</" + roleSourceTagName + ">\n");

        String cmrfieldname = getCMRFieldName(r1);
        if (cmrfieldname!=null) {
            r.append(m_sp3 + "<cmr-field>\n");
            r.append(Utils.xml(m_sp4, "cmr-field-name", getCMRFieldName(r1)));
            String fieldType = getCMRFieldType(r1);
            // cmr-field-type is written only when the field type contains java.util.Collection or
            // java.util.Set as a substring; other field types omit it.
            if (fieldType.indexOf("java.util.Collection")!=-1 || fieldType.indexOf("java.util.Set")!=-1) {
                r.append(Utils.xml(m_sp4, "cmr-field-type", getCMRFieldType(r1)));
            }
            r.append(m_sp3 + "</cmr-field>\n");
        }
        r.append(m_sp2 + "</ejb-relationship-role>\n");
        return r;
    }


    /**
     * Returns null when the role has no CMR field, which generateRole uses to skip the cmr-field
     * block.
     */
    private static String getCMRFieldName(RelationRole r1)
    {
        String r = null;
        if (r1.getCMRField()!=null) {
            r = r1.getCMRField().getName();
        } 
        return r;
    }


    /**
     * Requires a CMR field; generateRole calls it only after getCMRFieldName returned non-null.
     */
    private static String getCMRFieldType(RelationRole r1)
    {
        return r1.getCMRField().getType();
    }


    private static String getMultiplicity(RelationRole r1)
    {
        return r1.getMultiplicity();
    }


    public RelationRole getRelation1()
    {
        return m_rel1;
    }


    public RelationRole getRelation2()
    {
        return m_rel2;
    }


    private static String getRoleSource(RelationRole r)
    {
        return r.getSourceEJBName();
    }


    public void setRelation1(RelationRole r1)
    {
        m_rel1 = r1;
    }


    public void setRelation2(RelationRole r2)
    {
        m_rel2 = r2;
    }


    /**
     * Returns the WebLogic relation element, or an empty string when there is no second role;
     * relation 1 must be set.
     */
    public String toCMPDDXML()
    {
        StringBuffer s = new StringBuffer("");
        Debug.assert_(m_rel1 != null);

        RelationRole r1 = m_rel1;
        RelationRole r2 = m_rel2;

        // Put the role that carries the key columns first.
        if (r1.getPKColumns().size() == 0) {
            // Roles are swapped whenever relation 1 has no columns. If relation 2 is also absent,
            // r1 becomes null and the check below skips all output.
            r1 = m_rel2;
            r2 = m_rel1;
        }


        // Tests m_rel2 rather than r2, because after a swap r2 holds relation 1.
        if (m_rel2 != null) {

            s.append(m_sp1 + "<weblogic-rdbms-relation>\n");
            s.append(Utils.xml(m_sp2, "relation-name", r1.getRelationName()));
            // The table name, if any, is read only from the role placed first.
            if (r1.getJointTable() != null) {
                s.append(Utils.xml(m_sp2, "table-name", r1.getJointTable()));
            }

            // Many-to-many relation: generate both roles.
            if ((r1.isMany() && r2.isMany())) {
                // Each role is named after one side but mapped with the other side's columns
                // against its own bean's keys. The first call writes r1's role name with r2's
                // columns and the PK fields of r1's bean; the second does the reverse.
                generateCMPRole(s, r2, r1, r1.getRoleName());
                generateCMPRole(s, r1, r2, r2.getRoleName());
            } else {
                // otherwise, generate a role for the one from which the keys 
                // are available.
                generateCMPRole(s, r1, r2, r1.getRoleName());
                // The second role is written only when it also carries columns, so a pair where
                // only one side declares keys yields a single role.
                if (r2.getPKColumns().size() > 0) {
                    generateCMPRole(s, r2, r1, r2.getRoleName());
                }
            }

            s.append(m_sp1 + "</weblogic-rdbms-relation>\n");
        }

        return s.toString();
    }


    /**
     * Builds the ejb-relation element from relation 1's name and the roles; relation 1 must be
     * set. A missing second role is only reported through Utils.verbose, and the element then
     * holds a single role.
     */
    public String toDDXML()
    {
        StringBuffer r = new StringBuffer(m_sp1 + "<ejb-relation>\n");

        RelationRole r1 = getRelation1();

        r.append(Utils.xml(m_sp2, "ejb-relation-name", r1.getRelationName()));
        r.append(generateRole(true, getRelation1()));

        if (getRelation2() != null) {
            r.append(generateRole(false, getRelation2()));
        } else {
            Utils.verbose("Couldn't find a second role for "
                          + r1.getRelationName());
        }

        r.append(m_sp1 + "</ejb-relation>\n");
        return r.toString();
    }


    /**
     * Lists source EJB names, e.g. "[RelationDesc Order Item]", or only the first when relation 2
     * is unset.
     */
    public String toString()
    {
        String r = "[RelationDesc " + m_rel1.getSourceEJBName();
        if (m_rel2 != null) {
            r += " " + m_rel2.getSourceEJBName();
        }
        r += "]";
        return r;
    }
}
