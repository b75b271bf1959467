/*
 * Models one entity EJB for the generator. The constructor reads the bean's javadoc tags, in the
 * 1.0 or the 2.0 syntax chosen by Options, into fields describing persistence, primary key, CMP
 * and CMR fields, relations, finders and selects. Tag reading fills these fields in a fixed order:
 * primary-key fields are looked up among the CMP fields, relations among the CMR fields, and the
 * implicit findByPrimaryKey finder needs the primary key class. The generate methods then read the
 * same fields to emit XML fragments for the standard deployment descriptor, the WebLogic
 * descriptor and the WebLogic CMP RDBMS descriptor. Finder and select lists are merged on demand,
 * and the sorted CMP field list is built once and then cached.
 */
package weblogic.tools.ejbgen;

import com.sun.javadoc.ClassDoc;
import com.sun.javadoc.MethodDoc;
import com.sun.javadoc.Tag;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Fields that are used here but not declared in this class, such as the JNDI names, the EJB name
 * and the cache and home settings, come from Bean and are assigned directly during tag parsing.
 */
public class EntityBean extends Bean {

    /**
     * Indentation prefixes of six, eight, ten and twelve spaces, one per nesting level of the
     * generated XML; generateCMPDD, generateWLDD and generateEJBQLQuery share them so that their
     * output lines up.
     */
    private static final String m_sp1 = "      ";
    private static final String m_sp2 = "        ";
    private static final String m_sp3 = "          ";
    private static final String m_sp4 = "            ";

    // Entity specific attributes
    private String m_delayDatabaseInsertUntil = null;
    /**
     * Holds "True" or "False" after 2.0 parsing; with 1.0 syntax it holds whatever OldTagParser
     * returns, and generateDD writes it unchanged.
     */
    private String    m_reentrant;
    private boolean    m_createDefaultRdbmsTables = false;
    // deployment descriptor values
    private String m_pkClass;
    private boolean m_dontGeneratePKClass = false;
    private String m_pkPackage;
    /**
     * CMP fields that form the primary key; in 2.0 syntax the primitive-typed ones sit at the
     * head, and generateDD writes only the first entry.
     */
    private List       m_pkField;
    /**
     * Each finder collection starts with the implicit findByPrimaryKey and then holds one entry
     * per finder tag; readNewTags fills only the side whose JNDI name is set, so the other side
     * stays empty.
     */
    private Collection m_localFinderMethods = new LinkedList();     // FinderMethod objects
    private Collection m_remoteFinderMethods = new LinkedList();    // FinderMethod objects
    private Collection m_localSelectMethods = new LinkedList();
    /**
     * Receives the select methods in both syntaxes: readNewTags assigns findSelectsNewTag's result
     * here, and oldFindSelectMethods appends into this collection.
     */
    private Collection m_remoteSelectMethods = new LinkedList();
    /**
     * In 2.0 syntax, CMP fields are keyed by the name Utils.unprefixField derives from each
     * getter; a later getter that yields the same name replaces the earlier entry.
     */
    private HashMap     m_cmpFields = new HashMap();
    /**
     * Lazily built sorted copy of the CMP field values; null until getSortedCMPFields first runs.
     */
    private List       m_sortedCmpFields = null;
    /**
     * CMR fields keyed by field name; relation parsing looks up each role's cmr-field here, so
     * this map must be filled before the relations are read.
     */
    private Map        m_cmrFields = new HashMap();
    private Collection m_relations = new LinkedList();
    private AutomaticKey m_automaticKey;
    private String     m_dataSourceName;
    private String     m_tableName;
    /**
     * Raw tag strings that stay null when the attribute is absent; generateWLDD writes an element
     * only for non-null values and turns the boolean-like ones into "True" or "False".
     */
    private String m_invalidationTarget = null;
    private String m_concurrencyStrategy = null;
    private String m_dbIsShared = null;
    private String m_abstractSchemaName = null;
    private String m_delayUpdatesUntilEndOfTx = null;
    /**
     * Set to true only when the 2.0 persistence-type attribute equals bmp, ignoring case; the 1.0
     * path never sets it, so 1.0 beans are treated as CMP. When true, CMP-only parsing and every
     * CMP element in the descriptors are skipped.
     */
    private boolean m_isBMP = false;
    private String m_findersLoadBean = null;

    /**
     * Parses all tags eagerly after the superclass setup, so the fields read by the getters
     * reflect the bean's javadoc once construction returns; the syntax flag decides which parser
     * runs.
     */
    public EntityBean(ClassDoc c,
                      String name) {
        super(c, name);
        if (Options.isV1Syntax()) {
            readOldTags();
        } else {
            readNewTags();
        }
    }

    /**
     * True when the key tag asked for nogen, through prim-key-class-nogen in 2.0 syntax or a
     * trailing nogen token in 1.0 syntax.
     */
    public boolean dontGeneratePKClass() {
        return m_dontGeneratePKClass;
    }

    /**
     * Looks the name up directly as a map key and returns null for an unknown name; findPKFields
     * turns that null into an EJBGenException.
     */
    public CMPField findCMPField(String fieldName) {
        return (CMPField) m_cmpFields.get(fieldName);
    }

    /**
     * Scans every CMP field and compares each field's own name instead of using the map key,
     * returning the first match's column, or null when no field has that name; getPKColumns uses
     * it to map key fields to columns.
     */
    public String findCMPFieldColumn(String fieldName) {
        Collection fields = getCMPFields().values();
        Iterator i = fields.iterator();
        String col = null;
        while (i.hasNext()) {
            CMField f = (CMPField) i.next();
            if (f.getName().equals(fieldName)) {
                col = f.getColumn();
                break;
            }
        }
        return col;
    }

    /**
     * Builds one CMPField per getter that carries the given tag. The name comes from the getter,
     * the Java type from its return type, and column, column-type and ordering-number from the
     * tag's properties, each null when absent. Entries are keyed by field name, so two getters
     * that yield the same name leave only the last one.
     */
    private HashMap findCMPFields(EJBGenTag tag) {
        HashMap cfields = new HashMap();

        // Add get methods that have the cmp-field tag to the CMPFields Collection
        MethodDoc m[] = XJavadoc.findAllMethodsThatHaveTag(getClassDoc(),
                                                           tag.getName());
        for (int i = 0; i < m.length; i++) {
            Properties p = XJavadoc.findMethodProperties(getClassDoc(), m[i], tag);

            String fieldName = Utils.unprefixField(
                "get", m[i].name());
            String fieldType = m[i].returnType().toString();
            String fieldColumn = p.getProperty("column");
            String orderingNum = p.getProperty("ordering-number");
            String columnType = p.getProperty("column-type");

            CMPField cmpField =
                new CMPField(fieldName, fieldType,
                             fieldColumn, columnType, orderingNum);
            cfields.put(fieldName, cmpField);
        }

        return cfields;
    }

    /**
     * Mirrors findCMPFields for CMR getters but reads only ordering-number from the tag; relation
     * name, foreign key column and joint table are left null, and the relation tags that
     * findRelationsNewTag parses carry that data separately.
     */
    private HashMap findCMRFields(EJBGenTag tag) {
        HashMap cfields = new HashMap();

        // Add get methods that have the cmr-field tag
        // to the CMRFields Collection
        MethodDoc m[] = XJavadoc.findAllMethodsThatHaveTag(getClassDoc(),
                                                           tag.getName());
        for (int i = 0; i < m.length; i++) {
            Properties p = XJavadoc.findMethodProperties(getClassDoc(), m[i], tag);

            String fieldName = Utils.unprefixField("get", m[i].name());
            String fieldType = m[i].returnType().toString();
            String relationName = null;
            String fkColumn = null;
            String jointTable = null;
            String orderingNum = p.getProperty("ordering-number");

            CMRField cmpField =
                new CMRField(fieldName, fieldType, relationName,
                             fkColumn, jointTable, orderingNum);
            cfields.put(fieldName, cmpField);
            }

        return cfields;
    }

    // initialize the FinderMethod structures & parse and check the
    // @finder tag (EJBGen 2.0 tags)
    private Collection findFindersNewTag(EJBGenTag tag, boolean isLocal) {

        //Collection of FinderMethod objects
        Collection finderMethods= new LinkedList();

        // Add the general findByPrimaryKey method.
        Parameter[] params = new Parameter[] {
            new Parameter(getPKClass(), "primaryKey")
        };

        // generate implicit per-table primary key finder
        if (isLocal) {
            // local methods
            finderMethods.add(
                 new LocalFinderMethod(getLocalName(), // local interface
                                       "findByPrimaryKey", // name
                                       params, // parameters
                                       new String[] { }, // exceptions
                                       null, // EJBQL
                                       null, // weblogic-EJBQL
                                       null, // transaction-attribute
                                       null, // isolation-level
                                       null, // result-type-mapping
                                       null) // javadoc tags
                );
        } else {
            // remote methods
            finderMethods.add(
                 new FinderMethod(getRemoteName(), // remote interface
                                  "findByPrimaryKey", // name
                                  params, // parameters
                                  new String[] { }, // exceptions
                                  null, // EJBQL
                                  null, // weblogic-EJBQL
                                  null, // transaction-attribute
                                  null, // isolation-level
                                  null, // result-type-mapping
                                  null) // javadoc tags
                );
        }

        // finder methods
        Collection c = XJavadoc.findTags(getClassDoc(), tag);
        // The collection already holds the implicit findByPrimaryKey, which takes one parameter of
        // the key class and has no query; generateDD and generateCMPDD skip it by name. Each
        // finder tag's property set then adds one more entry.
        Iterator it = c.iterator();
        while (it.hasNext()) {

            // general info
            Properties p = (Properties)it.next();
            String m = p.getProperty("signature");
            String q = p.getProperty("ejb-ql");
            String includeUpdates = p.getProperty("include-updates");
            // Signature and ejb-ql are mandatory only for CMP beans; for a BMP bean a missing
            // value is passed on as null.
            if (!isBMP()) {
                if (m == null)
                    Utils.error(getEJBName(),
                                "Mandatory attribute signature for"
                        + " @ejbgen:finder not found");
                if (q == null)
                    Utils.error(getEJBName(),
                                "Mandatory attribute ejb-ql for @ejbgen:finder"
                        + " not found");
            }
            String transAtt = p.getProperty("transaction-attribute");
            String isoLevel = p.getProperty("isolation-level");
            String resultTypeMapping = p.getProperty("result-type-mapping");

            // weblogic EJBQL info
            WeblogicEJBQL wq = null;
            String weblogicQ = p.getProperty("weblogic-ejb-ql");
            // A WebLogic query wrapper is created when either weblogic-ejb-ql or include-updates
            // is given, so include-updates=true on its own yields a wrapper with a null query and
            // the flag set; any value other than true, ignoring case, counts as false.
            if (weblogicQ != null || includeUpdates != null) {
                boolean includeUpdatesBool =
                    "true".equalsIgnoreCase(includeUpdates);
                wq = new WeblogicEJBQL(weblogicQ, includeUpdatesBool);
            }

            // add the finder method
            if (isLocal) {
                // The same finder tags are parsed once per call, and readNewTags calls this once
                // per interface, so a bean with both JNDI names gets each finder twice, typed once
                // for each interface.
                finderMethods.add(
                     parseLocalFinderSignature(m, q, wq, transAtt, isoLevel,
                                               this, resultTypeMapping)
                    );
            } else {
                finderMethods.add(
                     parseFinderSignature(m, q, wq, transAtt, isoLevel,
                                          this, resultTypeMapping)
                    );
            }
        }

        return finderMethods;
    }

    /**
     * Looks up each primkey-field getter among the CMP fields, so m_cmpFields must be filled
     * first; a getter with no matching CMP field throws EJBGenException. Primitive-typed fields
     * are inserted at index 0, so several primitives end up in reverse discovery order: getters
     * found as id (int), name (String), code (long) give the list code, id, name.
     */
    private List findPKFields(EJBGenTag tag) {
        // Primitive key fields are kept at the head of the list.
        List pkList = new LinkedList();

        // Pull out all methods with the primkey-field tag
        MethodDoc m[] = XJavadoc.findAllMethodsThatHaveTag(getClassDoc(),
                                                           tag.getName());

        // Iterate through all of these methods and look up the
        // corresponding named field in the CMPFields collection.  The
        // CMPField entry in CMPFields should already exist if the
        // syntax is correct.
        Debug.assertion(getCMPFields() != null);
        for (int i=0; i<m.length; i++) {
            // Find the CMPField entry that matches this name
            String methodName = m[i].name();
            CMPField cmpField =
                findCMPField(Utils.unprefixField("get", methodName));

            if (cmpField == null) {
                throw new EJBGenException(getEJBName(),
                                          methodName +
                                          "() was indicated as a primkey-field\n" +
                                          "but not as a CMP field.  You need to " +
                                          "specify an @ejbgen:cmp-field for\n" +
                                          "this method.");
            }

            // Primitive fields are placed first in the list.
            if (Utils.isPrimitive(m[i].returnType().toString())) {
                pkList.add(0, cmpField);
            } else {
                pkList.add (cmpField);
            }
        }

        return pkList;
    }

    /**
     * Parses 1.0 relation tag text as whitespace-separated tokens. Relation name, target EJB name
     * and multiplicity are required; then comes an optional cmr field, which the word
     * cascade-delete may precede, then an optional foreign key column and joint table. For
     * example, orderItems Item many cascade-delete items ITEM_FK gives cascadeDelete true, cmr
     * field items and fk column ITEM_FK. With fewer than three tokens, StringTokenizer.nextToken
     * throws NoSuchElementException.
     */
    private Collection findRelations(String tagName) {
        Collection relationRoles = new LinkedList();

        XTag[] tags = XJavadoc.findAllClassTags(getClassDoc(), tagName, null);
        for (int i=0; i<tags.length; i++) {
            String text = tags[i].getTagText();
            StringTokenizer s = new StringTokenizer(text);
            String relationName = s.nextToken();
            String eName = s.nextToken();
            String mult = s.nextToken();
            String cmrField = null;
            String fkColumn = null;
            String jointTable = null;
            boolean cascadeDelete = false;

            // Optional parameters
            if (s.hasMoreTokens()) {
                cmrField = s.nextToken();
                if (cmrField.equals("cascade-delete")) {
                    cascadeDelete = true;
                    if (s.hasMoreTokens()) {
                        cmrField = s.nextToken();
                    }
                }
            }
            // Reads from getCMRFields, so the CMR map must be filled before this method runs, as
            // readOldTags does.
            CMRField fields = (CMRField)getCMRFields().get(cmrField);

            if (s.hasMoreTokens()) {
                fkColumn = s.nextToken();
            }
            if (s.hasMoreTokens()) {
                jointTable = s.nextToken();
            }

            // Make sure relation name matches cmr field
            if (fields != null && fields.getRelationName() != null) {
                Debug.assertion(relationName.equals(fields.getRelationName()),
                              "Mismatched relation name:'" +
                              relationName + "' '" +
                              fields.getRelationName() +
                              "'");
            }

            relationRoles.add(new RelationRole(this,// bean
                                               relationName,
                                               eName,
                                               fields,
                                               mult,
                                               fkColumn,
                                               jointTable,
                                               cascadeDelete));
        }

        return relationRoles;
    }

    /**
     * Builds one RelationRole per 2.0 relation tag from named properties and skips null property
     * sets. Absent attributes stay null, and cascade-delete is true only for the value true,
     * ignoring case. Each role's CMR field comes from getCMRFields, which is why readNewTags calls
     * findCMRFields first.
     */
    private Collection findRelationsNewTag(EJBGenTag tag) {
        // relations
        Collection relationRoles = new LinkedList();
        Collection c = XJavadoc.findTags(getClassDoc(), tag);
        Iterator it = c.iterator();
        while (it.hasNext()) {
            Properties p = (Properties)it.next();
            if(p!=null) {
                String relationName = p.getProperty("name");
                String eName = p.getProperty("target-ejb");
                String mult = p.getProperty("multiplicity");
                boolean cascadeDelete =
                    "true".equalsIgnoreCase(p.getProperty("cascade-delete"));
                String cmrField = p.getProperty("cmr-field");
                String fkColumn = p.getProperty("fk-column");
                String jointTable = p.getProperty("joint-table");
                String roleName = p.getProperty("role-name");

                // associate cmr field
                CMRField fields = (CMRField)getCMRFields().get(cmrField);

                // constructor
                relationRoles.add(new RelationRole(this,// bean
                                                   relationName, // name
                                                   eName, // ejb name
                                                   fields, // cmr-field
                                                   mult, // multiplicity
                                                   fkColumn, // fk-column
                                                   jointTable, // joint-table
                                                   cascadeDelete, // cascade-delete
                                                   roleName)); // role-name
            }
        }
        return relationRoles;
    }

    // select methods
    private Collection findSelectsNewTag()
    {
        // Builds one SelectMethod per method that carries the select tag, using the method's own
        // return type, converted parameters and javadoc tags and recording no exceptions. Unlike
        // the finder path, include-updates is read only when weblogic-ejb-ql is present.
        Collection c = new LinkedList();
        MethodDoc m[] = XJavadoc.findAllMethodsThatHaveTag(getClassDoc(),
                                                           NewTags.SELECT.getName());
        for (int i=0; i<m.length; i++) {
            Properties p = XJavadoc.findMethodProperties(getClassDoc(), m[i],
                                                         NewTags.SELECT);
            String QLText = p.getProperty("ejb-ql");
            String weblogicQ = p.getProperty("weblogic-ejb-ql");
            WeblogicEJBQL wq = null;
            if (weblogicQ != null) {
                String includeUpdatesStr = p.getProperty("include-updates");
                boolean includeUpdates =
                    "true".equalsIgnoreCase(includeUpdatesStr);
                wq = new WeblogicEJBQL(weblogicQ, includeUpdates);
            }
            String resultTypeMapping = p.getProperty("result-type-mapping");
            String methodName = m[i].name();
            SelectMethod sm = new SelectMethod(m[i].returnType().toString(),
                                               methodName,
                                               Utils.convertParameters(
                                                   m[i].parameters()),
                                               null,
                                               new EJBQL(QLText),
                                               wq,
                                               resultTypeMapping,
                                               m[i].tags());
            c.add(sm);
        }
        return c;
    }


    /**
     * Produces the bean's part of the WebLogic CMP RDBMS descriptor: ejb-name, data source, table
     * name and one field-map per CMP field in sorted order, wrapped in table-map only when Options
     * reports WLS7. It then appends a weblogic-query for every finder and select that has WebLogic
     * EJBQL, followed by the optional insert delay and the automatic key.
     */
    public String generateCMPDD() {
        StringBuffer rdbmsBuf = new StringBuffer();
        rdbmsBuf.append(Utils.xml(m_sp1, "ejb-name", getEJBName()));
        rdbmsBuf.append(Utils.xml(m_sp1, "data-source-name", getDataSourceName()));

        // <table-map> wraps the table and field mappings for WebLogic 7
        if (Options.isWLS7()) {
            rdbmsBuf.append(m_sp1).append("<table-map>\n");
        }
        rdbmsBuf.append(Utils.xml(m_sp1, "table-name", getTableName()));

        Iterator fields = getSortedCMPFields().iterator();
        while (fields.hasNext()) {
            CMField f = (CMPField) fields.next();
            rdbmsBuf.append(m_sp1).append("<field-map>\n");
            rdbmsBuf.append(Utils.xml(m_sp2, "cmp-field", f.getName()));
            rdbmsBuf.append(Utils.xml(m_sp2, "dbms-column", f.getColumn()));
            if (f.getColumnType() != null) {
                rdbmsBuf.append(Utils.xml(m_sp2, "dbms-column-type", f.getColumnType()));
            }
            rdbmsBuf.append(m_sp1).append("</field-map>\n");
        }
        if (Options.isWLS7()) {
            rdbmsBuf.append(m_sp1).append("</table-map>\n");
        }
        // Finders come from getFinderMethods, so the HashMap's iteration order decides the order
        // of these queries; findByPrimaryKey is excluded by name.
        for (Iterator iterator =
                 getFinderMethods().values().iterator(); iterator.hasNext();) {
            LocalFinderMethod finder = (LocalFinderMethod)iterator.next();
            if (finder.getWeblogicEJBQL() != null &&
                (!finder.getName().equals("findByPrimaryKey"))) {
                generateEJBQLQuery(finder, "weblogic-query",
                                   finder.getWeblogicEJBQL(), null,
                                   rdbmsBuf);
            }
        }

        Iterator i = getSelectMethods().values().iterator();
        while (i.hasNext()) {
            // Assigning a SelectMethod to a LocalFinderMethod variable compiles only because
            // SelectMethod is a LocalFinderMethod subtype, which is also what lets
            // generateEJBQLQuery accept both.
            LocalFinderMethod ejbQL = (SelectMethod)i.next();
            if (ejbQL.getWeblogicEJBQL() != null) {
                generateEJBQLQuery(ejbQL, "weblogic-query",
                                   ejbQL.getWeblogicEJBQL(), null,
                                   rdbmsBuf);
            }
        }

        // Both trailing elements appear only when set; the automatic key writes its own XML at the
        // outer indentation.
        if (getDelayDatabaseInsertUntil() != null) {
            rdbmsBuf.append(Utils.xml(m_sp1, "delay-database-insert-until",
                                      getDelayDatabaseInsertUntil()));
        }
        if (getAutomaticKey() != null) {
            rdbmsBuf.append(getAutomaticKey().toXML(m_sp1));
        }
        return rdbmsBuf.toString();
    }

    /**
     * Writes the bean's entity element for the standard ejb-jar descriptor: interfaces, class,
     * persistence type, key class and reentrancy. For CMP beans it adds the 2.x version, the
     * schema name, each CMP field in sorted order and, unless the key is a user class, one
     * primkey-field. Environment, reference, security and resource entries follow in a fixed
     * order, and CMP beans end with one query element per select and per finder other than
     * findByPrimaryKey.
     */
    public String generateDD() {
        StringBuffer buf = new StringBuffer();
        String sp1 = "    ";
        String sp2 = sp1 + "  ";
        buf.append(sp1).append("<entity>\n");
        buf.append(Utils.xml(sp2, "ejb-name", getEJBName()));
        generateRemote(buf, sp2);
        generateLocal(buf, sp2);
        buf.append(Utils.xml(sp2, "ejb-class", getFullName()));
        // BMP beans declare Bean persistence and skip every CMP element below.
        String persistenceType = isBMP() ? "Bean" : "Container";
        buf.append(Utils.xml(sp2, "persistence-type", persistenceType));
        buf.append(Utils.xml(sp2, "prim-key-class", getPKClass()));
        buf.append(Utils.xml(sp2, "reentrant", getReentrant()));
        if (!isBMP()) {
            buf.append(Utils.xml(sp2, "cmp-version", "2.x"));
            buf.append(Utils.xml(sp2, "abstract-schema-name",
                                 getAbstractSchemaName()));
            Iterator fields = getSortedCMPFields().iterator();
            while (fields.hasNext()) {
                CMField f = (CMPField) fields.next();
                buf.append(sp2).append("<cmp-field>\n");
                buf.append(Utils.xml(sp2+"  ", "field-name", f.getName()));
                buf.append(sp2).append("</cmp-field>\n");
            }
            // primkey-field is written only when the key class is a JDK or primitive type; with
            // several key fields only the first in m_pkField is used, and in 2.0 syntax that is a
            // primitive one if any exists.
            if (!isPKUserClass()) {
                Iterator pks = getPKFields().iterator();
                if (!pks.hasNext()) {
                    Utils.error(getEJBName(),
                                "Couldn't find an @ejbgen:primkey-field tag");
                } else {
                    CMPField f = (CMPField) pks.next();
                    buf.append(Utils.xml(sp2, "primkey-field", f.getName()));
                }
            }
        }
        // process env entries first
        generateEnvEntries(buf);
        // process remote ejb refs
        generateEJBRef(buf);
        // process local ejb refs
        generateLocalEJBRef(buf);
        // process security identity
        generateSecurityIdentity(buf);
        // process resource refs
        generateResourceRef(buf);
        // process resource env refs
        generateResourceEnvRef(buf);

        if (!isBMP()) {
            HashMap allFinders = getFinderMethods();
            for (Iterator iterator = allFinders.values().iterator();
                 iterator.hasNext();) {
                LocalFinderMethod finder = (LocalFinderMethod)iterator.next();
                // findByPrimaryKey gets no query element, but the blank line after it is still
                // appended.
                if (!finder.getName().equals("findByPrimaryKey")) {
                    String resultTypeMapping = finder.getResultTypeMapping();
                    generateEJBQLQuery(finder, "query", finder.getEJBQL(),
                                       resultTypeMapping, buf);
                }
                buf.append("\n");
            }

            HashMap allSelects = getSelectMethods();
            for (Iterator iterator = allSelects.values().iterator();
                 iterator.hasNext();) {
                SelectMethod selectMethod = (SelectMethod)iterator.next();
                String resultTypeMapping = selectMethod.getResultTypeMapping();
                generateEJBQLQuery(selectMethod, "query",
                                   selectMethod.getEJBQL(), resultTypeMapping,
                                   buf);
                buf.append("\n");
            }
        }

        buf.append(sp1).append("</entity>\n");
        return buf.toString();
    }

    /**
     * Writes one element whose name the caller picks, query for ejb-jar or weblogic-query for the
     * RDBMS descriptor. It holds the method name, each parameter type in declaration order, an
     * optional result-type-mapping and the query's own XML. For findByName(String name, int age),
     * the method-param entries are String and then int.
     */
    private static void generateEJBQLQuery(LocalFinderMethod finder,
                                           String element,
                                           EJBQL q,
                                           String resultTypeMapping,
                                           StringBuffer buf) {
        buf.append(m_sp1).append("<"+element+">\n");
        buf.append(m_sp2).append("<query-method>\n");
        buf.append(Utils.xml(m_sp3, "method-name", finder.getName()));
        buf.append(m_sp3).append("<method-params>\n");
        Parameter[] params = finder.getParameters();
        for (int i=0; i<params.length; i++) {
            buf.append(Utils.xml(m_sp4, "method-param", params[i].getType()));
        }
        buf.append(m_sp3).append("</method-params>\n");
        buf.append(m_sp2).append("</query-method>\n");
        if (resultTypeMapping != null)
            buf.append(Utils.xml(m_sp2, "result-type-mapping", resultTypeMapping));
        buf.append(q.toXML());
        buf.append(m_sp1).append("</"+element+">\n");
    }

    /**
     * Emits the entity-clustering wrapper only when hasHomeTag returns true and lets
     * generateHomeTags fill it.
     */
    public void generateEntityClustering(StringBuffer buf) {
        String sp1 = m_sp1;
        String sp2 = m_sp2;

        if (hasHomeTag()) {
            buf.append(sp1).append("<entity-clustering>\n");
            String nsp1 = null;
            generateHomeTags(buf);
            buf.append(sp1).append("</entity-clustering>\n");
        }
    }

    /**
     * Builds the bean's WebLogic descriptor body: ejb-name, then an entity-descriptor with the
     * cache block, the persistence block for CMP beans, clustering and the invalidation target.
     * After the closing tag come the transaction, resource and JNDI sections, written by methods
     * inherited from Bean.
     */
    public String generateWLDD() {
        StringBuffer buf = new StringBuffer();
        buf.append(Utils.xml("      ", "ejb-name", getEJBName()));

        buf.append(m_sp1).append("<entity-descriptor>\n");
        String maxBeansInCache = getMaxBeansInCache();
        String idleTimeoutSeconds = getIdleTimeoutSeconds();
        String readTimeoutSeconds = getReadTimeoutSeconds();
        String concurrencyStrategy = getConcurrencyStrategy();

        // entity-cache is written only if at least one of its four values is set, so a bean with
        // none of them gets no empty element.
        if (maxBeansInCache != null || idleTimeoutSeconds != null
            || readTimeoutSeconds != null || concurrencyStrategy != null) {
            buf.append(m_sp2).append("<entity-cache>\n");
            if (maxBeansInCache != null)
                buf.append(Utils.xml(m_sp3, "max-beans-in-cache", maxBeansInCache));
            if (idleTimeoutSeconds != null)
                buf.append(Utils.xml(m_sp3, "idle-timeout-seconds", idleTimeoutSeconds));
            if (readTimeoutSeconds != null)
                buf.append(Utils.xml(m_sp3, "read-timeout-seconds", readTimeoutSeconds));
            if (concurrencyStrategy != null)
                buf.append(Utils.xml(m_sp3, "concurrency-strategy", concurrencyStrategy));
            buf.append(m_sp2).append("</entity-cache>\n");
        }

        if (!isBMP()) {
            buf.append(m_sp2).append("<persistence>\n");
            if (m_delayUpdatesUntilEndOfTx != null) {
                String dueoetx = "False";
                // Tag values are normalized: true in any letter case becomes True, and any other
                // value, such as yes, becomes False.
                if ("true".equalsIgnoreCase(m_delayUpdatesUntilEndOfTx)) {
                    dueoetx = "True";
                }
                buf.append(Utils.xml(m_sp3, "delay-updates-until-end-of-tx", dueoetx));
            }
            if (m_findersLoadBean != null) {
                String findersLoadBean = "False";
                if ("true".equalsIgnoreCase(m_findersLoadBean)) {
                    findersLoadBean = "True";
                }
                buf.append(Utils.xml(m_sp3, "finders-load-bean", findersLoadBean));
            }
            // The persistence type and the persistence use both name WebLogic_CMP_RDBMS version
            // 6.0, and the storage points at META-INF/weblogic-cmp-rdbms-jar.xml.
            buf.append(m_sp3).append("<persistence-type>\n");
            buf.append(Utils.xml(m_sp4, "type-identifier", "WebLogic_CMP_RDBMS"));
            buf.append(Utils.xml(m_sp4, "type-version", "6.0"));
            buf.append(Utils.xml(m_sp4, "type-storage",
                                 "META-INF/weblogic-cmp-rdbms-jar.xml"));
            buf.append(m_sp3).append("</persistence-type>\n");
            if (m_dbIsShared != null) {
                String dbiss = "False";
                if ("true".equalsIgnoreCase(m_dbIsShared)) {
                    dbiss = "True";
                }
                buf.append(Utils.xml(m_sp3, "db-is-shared", dbiss));
            }
            buf.append(m_sp3).append("<persistence-use>\n");
            buf.append(Utils.xml(m_sp4, "type-identifier", "WebLogic_CMP_RDBMS"));
            buf.append(Utils.xml(m_sp4, "type-version", "6.0"));
            buf.append(m_sp3).append("</persistence-use>\n");
            buf.append(m_sp2).append("</persistence>\n");
        }

        generateEntityClustering(buf);

        if (getInvalidationTarget() != null) {
            buf.append(m_sp2).append("<invalidation-target>\n");
            buf.append(Utils.xml(m_sp3, "ejb-name", getInvalidationTarget()));
            buf.append(m_sp2).append("</invalidation-target>\n");
        }
        buf.append(m_sp1).append("</entity-descriptor>\n");
        generateTransactionDescriptor(buf);
        generateResourceDescriptions(buf);
        generateJNDINames(buf, "      ");

        return buf.toString();
    }

    public String getAbstractSchemaName() {
        return m_abstractSchemaName;
    }
    public AutomaticKey getAutomaticKey() {
        return m_automaticKey;
    }

    /**
     * Returns the live map held in the field, so changes made by callers affect this bean.
     */
    public HashMap getCMPFields() {
        return m_cmpFields;
    }

    public Map getCMRFields() {
        return m_cmrFields;
    }

    public String getConcurrencyStrategy() {
        return m_concurrencyStrategy;
    }
    public boolean getCreateDefaultDbmsTables() {
        return m_createDefaultRdbmsTables;
    }

    public String getDataSourceName() {
        return m_dataSourceName;
    }

    public String getDelayDatabaseInsertUntil() {
        return m_delayDatabaseInsertUntil;
    }
    /**
     * Merges remote finders, then local ones, into a new HashMap keyed by the finder objects
     * themselves; entries equal under their equals method collapse, and iteration follows the
     * map's order, not the declaration order. FinderMethod entries pass the cast because
     * parseFinderSignature returns them as LocalFinderMethod.
     */
    public HashMap getFinderMethods() {
        HashMap map = new HashMap();
        Iterator[] array = new Iterator[] {
            getRemoteFinderMethods().iterator(),
            getLocalFinderMethods().iterator()};

        for (int j=0; j<array.length; j++) {
            Iterator i = array[j];
            while (i.hasNext()) {
                LocalFinderMethod m = (LocalFinderMethod)i.next();
                map.put(m, m);
            }
        }
        return map;
    }

    /**
     * Qualifies the short key class name with the key's own package, else with the bean's package,
     * else leaves it bare. For com.acme.OrderPK the key package com.acme is used; for OrderPK in a
     * bean whose package is com.acme, the result is com.acme.OrderPK.
     */
    public String getFullPKClass() {
        String k = getShortPKClass();
        if (getPKPackage() != null)
            k = getPKPackage() + "." + k;
        else if (getPackage() != null)
            k = getPackage() + "." + k;
        return k;
    }

    public String getInvalidationTarget() {
        return m_invalidationTarget;
    }
    public Collection getLocalFinderMethods() {
        return m_localFinderMethods;
    }
    public Collection getLocalSelectMethods() {
        return m_localSelectMethods;
    }
    public String getPKClass() {
        return m_pkClass;
    }

    /**
     * Maps each key field, in m_pkField order, to its column through findCMPFieldColumn and
     * asserts that every key field has a column.
     */
    public Collection getPKColumns() {
        Collection columns = new LinkedList();
        List fields = getPKFields();
        for (Iterator i = fields.iterator();
             i.hasNext(); ) {
            CMPField f = (CMPField) i.next();
            String column = findCMPFieldColumn(f.getName());
            Debug.assert_(column != null);
            columns.add(column);
        }
        return columns;
    }

    public List getPKFields() {
        return m_pkField;
    }

    public String getPKPackage() {
        return m_pkPackage;
    }
    public String getReentrant() {
        return m_reentrant;
    }
    public Collection getRelations() {
        return m_relations;
    }
    public Collection getRemoteFinderMethods() {
        return m_remoteFinderMethods;
    }
    public Collection getRemoteSelectMethods() {
        return m_remoteSelectMethods;
    }
    /**
     * Same merge as getFinderMethods, for select methods: remote first, then local, keyed by the
     * objects themselves, in HashMap order.
     */
    public HashMap getSelectMethods() {
        HashMap map = new HashMap();

        Iterator[] array = new Iterator[] {
            getRemoteSelectMethods().iterator(),
            getLocalSelectMethods().iterator()};
        for (int j=0; j<array.length; j++) {
            Iterator i = array[j];
            while (i.hasNext()) {
                SelectMethod m = (SelectMethod)i.next();
                map.put(m, m);
            }
        }
        return map;
    }
    /**
     * Returns the text after the last dot of m_pkClass, or all of it when there is no dot:
     * com.acme.OrderPK gives OrderPK. m_pkClass must be set before this is called.
     */
    public String getShortPKClass() {
        String r = m_pkClass;
        int a = r.lastIndexOf(".");
        if (a!=-1) {
            r = r.substring(a+1);
        }
        return r;
    }
    /**
     * On the first call, copies the CMP field values into a list sorted with CMField.Compare and
     * caches it; a later replacement of m_cmpFields is not reflected, so the list should only be
     * requested after tag parsing.
     */
    public List getSortedCMPFields() {

        if (m_sortedCmpFields == null) {
            m_sortedCmpFields = new ArrayList();
            for (Iterator it = m_cmpFields.values().iterator();
                 it.hasNext(); ) {
                m_sortedCmpFields.add(it.next());
            }
            Collections.sort(m_sortedCmpFields, CMField.Compare);
        }

        return m_sortedCmpFields;
    }

    public String getTableName() {
        return m_tableName;
    }

    /**
     * Reads the 1.0 prim-key-class text. The first token is the key class; an optional second
     * token must be nogen in any letter case, which turns off key class generation, and any other
     * second token is reported through Utils.error. For com.acme.OrderPK nogen, the key class is
     * com.acme.OrderPK, the package is com.acme and generation is off.
     */
    private void initPKClass(OldTagParser oldTags) {
        String s = oldTags.findPrimKeyClass();

        StringTokenizer st = new StringTokenizer(s);

        String pkClass = st.nextToken();

        if (st.hasMoreTokens()) {
            String nogen = st.nextToken();

            if (nogen.equalsIgnoreCase("nogen")) {
                setDontGeneratePKClass(true);
            } else {
                Utils.error(getEJBName(),
                            "Illegal syntax for @prim-key-class:  only nogen"
                    + " is allowed here");
            }
        }
        m_pkClass = pkClass; // qualified name of my pkClass

        // Now strip off the last part of the qualified class name, and
        // call what's left the package name.
        int a = pkClass.lastIndexOf(".");
        // Requiring the dot after the first character leaves m_pkPackage null both for unqualified
        // names and for a name that starts with a dot.
        if (a>0) {
            m_pkPackage = m_pkClass.substring(0, a);
        }
    }

    public boolean isBMP() {
        return m_isBMP;
    }
    /**
     * Treats the key as a user class when its name is neither primitive nor starts with java:
     * java.lang.Integer, javax-prefixed names and int all count as non-user, while
     * com.acme.OrderPK counts as user. A null key class gives false.
     */
    public boolean isPKUserClass() {
        boolean b = false;

        String s = getPKClass();
        if (s != null) {
            if (!(s.indexOf("java") == 0 || Utils.isPrimitive(s)))
                b = true;
        }

        return b;
    }

    public Collection oldFindFinderMethods(EntityBean bean) {
        return oldFindFinderMethods(bean, false);
    }

    /**
     * 1.0 counterpart of findFindersNewTag: starts with the implicit findByPrimaryKey typed with
     * the given bean's key class, then adds one finder per class-level finder tag, parsed from its
     * free text by parseFinderTag or parseLocalFinderTag.
     */
    private Collection oldFindFinderMethods(EntityBean bean, boolean isLocal) {
        Collection f = new LinkedList();

        XTag[] tags = XJavadoc.findAllClassTags(getClassDoc(), "finder");

        // Add the general findByPrimaryKey method.
        Parameter[] params = new Parameter[] {
            new Parameter(bean.getPKClass(), "primaryKey")
        };

        // generate implicit per-table primary key finder
        if (isLocal) {
            // local methods
            f.add(
                 new LocalFinderMethod(bean.getLocalName(), // local interface
                                  "findByPrimaryKey", // name
                                  params, // parameters
                                  new String[] { }, // exceptions
                                  null, // EJBQL
                                  null, // weblogic-EJBQL
                                  null, // transaction-attribute
                                  null, // isolation-level
                                  null, // result-type-mapping
                                  null) // javadoc tags
                );
        } else {
            // remote methods
            f.add(
                 new FinderMethod(bean.getRemoteName(), // remote interface
                                  "findByPrimaryKey", // name
                                  params, // parameters
                                  new String[] { }, // exceptions
                                  null, // EJBQL
                                  null, // weblogic-EJBQL
                                  null, // transaction-attribute
                                  null, // isolation-level
                                  null, // result-type-mapping
                                  null) // javadoc tags
                );
        }

        if (tags.length > 0) {
            // parse each @finder tag
            for (int i=0; i<tags.length; i++) {
                String text = tags[i].getTagText();
                if (isLocal) {
                    f.add(parseLocalFinderTag(text));
                } else {
                    f.add(parseFinderTag(text));
                }
            }
        }

        return f;
    }

    public Collection oldFindLocalFinderMethods(EntityBean bean) {
        return oldFindFinderMethods(bean, true);
    }


    private Collection oldFindLocalSelectMethods(Collection selectCollection,
                                            Bean myBean) {
        return null;
    }

    /**
     * Appends one SelectMethod per method that carries a 1.0 select tag to the given collection
     * and returns that same collection; only the first select tag of each method is read. Text
     * that contains a double quote is split into EJBQL and WebLogic EJBQL by parseEJBQLQueries;
     * otherwise the whole text is the EJBQL, and include-updates is always off.
     */
    private Collection oldFindSelectMethods(Collection selectCollection,
                                            Bean myBean) {
        MethodDoc m[] = XJavadoc.findAllMethodsThatHaveTag(getClassDoc(),
                                                           "select");
        for (int i = 0; i < m.length; i++) {
            Tag[] querys = m[i].tags("select");
            if (querys.length > 0) {
                String l = querys[0].text();
                String lang = l;
                String weblogicQ = null;
                if (l.indexOf('\"') != -1) {
                    String[] ejbql = new String[2];
                    parseEJBQLQueries(l, ejbql);
                    lang = ejbql[0];   // EJBQL
                    weblogicQ = ejbql[1]; // weblogic
                }
                // one select method per tagged method, taken from the first tag
                String methodName = m[i].name();
                selectCollection.add(
                    new SelectMethod(m[i].returnType().toString(),
                                     methodName,
                                     Utils.convertParameters(
                                         m[i].parameters()),
                                     null, // exception
                                     new EJBQL(lang),
                                     weblogicQ == null ? null : new WeblogicEJBQL(weblogicQ, false),
                                     null, // resultTypeMapping - not in 1.0
                                     m[i].tags())); // tags from javadoc
            }
        }
        return selectCollection;
    }

    /**
     * Replaces the remote finder collection with the one given and appends 1.0 select methods to
     * the remote select collection, so a second call would add the selects again.
     */
    public void oldSetFinderAndSelectMethods(Bean myBean,
                                             Collection finderCollection) {
        m_remoteFinderMethods = finderCollection;
        oldFindSelectMethods(m_remoteSelectMethods, myBean);
    }

    /**
     * Replaces the local finder collection with the one given.
     */
    public void oldSetLocalFinderAndSelectMethods(Bean myBean,
                                                  Collection finderCollection) {
        m_localFinderMethods = finderCollection;
        oldFindLocalSelectMethods(m_remoteFinderMethods, myBean);
    }

    /**
     * Splits text of the form "ejbql" "weblogic-ejbql" on double quotes, starting after the first
     * quote. The first piece is the EJBQL, the second is whatever lies between the two quoted
     * strings and is dropped, and the third is the WebLogic query. With one quoted string ql[1]
     * keeps its previous value; because StringTokenizer skips empty tokens, the second query is
     * found only when something, such as a space, separates the quoted strings.
     */
    private static void parseEJBQLQueries(String s, String[] ql) {
        // extract the portion of the string that the user typed
        // in between the quotes.
        int d = s.indexOf("\"");
        StringTokenizer st = new StringTokenizer(s.substring(d+1), "\"");
        ql[0] = st.nextToken(); // EJBQL query
        if (st.hasMoreTokens()) // discard the middle piece of the string
            st.nextToken();
        if (st.hasMoreTokens()) // weblogic-ejb-ql query
            ql[1] = st.nextToken();
    }

    // parse an @ejbgen:finder over in JavaDoc 2.0
    private static LocalFinderMethod parseFinderSignature(String m, String q,
                                                          WeblogicEJBQL wq,
                                                          String transAtt,
                                                          String isoLevel, Bean myBean,
                                                          String resultTypeMapping) {
        return parseFinderSignature(m, q, wq, transAtt, isoLevel, false,
                                    myBean, resultTypeMapping);
    }

    // parse an @ejbgen:finder over in JavaDoc 2.0
    private static LocalFinderMethod parseFinderSignature(String m, String q,
                                                          WeblogicEJBQL wq,
                                                          String transAtt,
                                                          String isoLevel,
                                                          boolean isLocal, Bean myBean,
                                                          String resultTypeMapping) {
        // parse the method signature
        StringTokenizer s = new StringTokenizer(m, " (");
        // Tokenizing on spaces and opening parentheses gives the return type, then the method
        // name: java.util.Collection findByName(String name, int age) yields java.util.Collection
        // and findByName.
        String retType = s.nextToken();
        String methodName = s.nextToken();
        int a = m.indexOf("(");
        int b = m.indexOf(")");
        // The text between the first ( and the first ) is split on commas and each piece on
        // whitespace into type and name, so the example gives String name and int age; an empty
        // list gives no parameters, and a piece with only one word makes nextToken throw
        // NoSuchElementException.
        String params = m.substring(a+1, b);
        StringTokenizer st2 = new StringTokenizer(params, ",");
        Vector v = new Vector();
        while (st2.hasMoreTokens()) {
            StringTokenizer st3 = new StringTokenizer(st2.nextToken());
            String type = st3.nextToken();
            String name = st3.nextToken();
            v.add(new Parameter(type, name));
        }
        Parameter[] parms = new Parameter[v.size()];
        v.copyInto(parms);

        // construct, set, and return the finder method object
        if (isLocal) {
            // For the local interface, any return type that mentions neither Collection nor Set is
            // replaced by the bean's local interface name, so a single-object finder returns the
            // local type whatever the signature names.
            if ((retType.indexOf("Collection") == -1) &&
                (retType.indexOf("java.util.Collection") == -1) &&
                (retType.indexOf("Set") == -1) &&
                (retType.indexOf("java.util.Set") == -1)) {
                retType = myBean.getLocalName();
            }

            return new LocalFinderMethod(retType, // local i/f
                                         methodName,
                                         parms,
                                         new String[] {}, // exceptions
                                         new EJBQL(q),
                                         wq, // weblogic-ejb-ql
                                         transAtt,
                                         isoLevel,
                                         resultTypeMapping,
                                         null); // javadoc tags
        } else {
            return new FinderMethod(retType, // remote interface
                                    methodName,
                                    parms,
                                    new String[] {}, // exceptions
                                    new EJBQL(q),
                                    wq, // weblogic-ejb-ql
                                    transAtt,
                                    isoLevel,
                                    resultTypeMapping,
                                    null); // javadoc tags
        }
    }

    // old 1.0 JavaDoc style
    private static LocalFinderMethod parseFinderTag(String tagText) {
        return parseFinderTag(tagText, false, false);
    }

    // old 1.0 JavaDoc style
    private static LocalFinderMethod parseFinderTag(String tagText, boolean isLocal,
                                               boolean includeUpdates) {
        // parse the method signature
        StringTokenizer s = new StringTokenizer(tagText, " (");
        // 1.0 finder text is the signature followed by the query; the return type and method name
        // come from the first two tokens, as in parseFinderSignature.
        String retType = s.nextToken();
        String methodName = s.nextToken();

        int a = tagText.indexOf("(");
        int b = tagText.indexOf(")");

        // finder query
        String query = tagText.substring(b+1);
        // Everything after the first ) is the query. When it contains a double quote it is split
        // into standard and WebLogic EJBQL; otherwise the raw remainder, leading spaces included,
        // becomes the EJBQL.
        String EJBQLQuery = query; // EJBQL query
        String weblogicQuery = null; // weblogic-ejb-ql query
        if (query.indexOf('\"') != -1) {
            String[] ejbql = new String[2];
            parseEJBQLQueries(query, ejbql);
            EJBQLQuery = ejbql[0];   // EJBQL
            weblogicQuery = ejbql[1]; // weblogic
        }

        WeblogicEJBQL wq = null;
        // Both callers pass includeUpdates as false, so a wrapper is created only when a quoted
        // WebLogic query was found.
        if (weblogicQuery != null || includeUpdates) {
            wq = new WeblogicEJBQL(weblogicQuery, includeUpdates);
        }

        // parse the parameters
        String params = tagText.substring(a+1, b);
        StringTokenizer st2 = new StringTokenizer(params, ",");
        Vector v = new Vector();
        while (st2.hasMoreTokens()) {
            StringTokenizer st3 = new StringTokenizer(st2.nextToken());
            String type = st3.nextToken();
            String name = st3.nextToken();
            v.add(new Parameter(type, name));
        }
        Parameter[] parms = new Parameter[v.size()];
        v.copyInto(parms);

        if (isLocal) {
            // Local return types that do not mention Collection get a Local prefix, so Order
            // becomes LocalOrder, unlike the 2.0 path, which uses the bean's local name.
            if (retType.indexOf("Collection") == -1) {
                retType = "Local" + retType;
            }

            return new LocalFinderMethod(retType, // local if
                                         methodName,
                                         parms,
                                         new String[] {}, // exceptions
                                         new EJBQL(EJBQLQuery),
                                         wq, // weblogic-ejb-ql
                                         null, // transaction-attribute
                                         null, // isolation-level
                                         null, // resultTypeMapping
                                         null); // javadoc tags
        } else {
            return new FinderMethod(retType, // remote interface
                                    methodName,
                                    parms,
                                    new String[] {}, // exceptions
                                    new EJBQL(EJBQLQuery),
                                    wq, // weblogic-ejb-ql
                                    null, // transaction-attribute
                                    null, // isolation-level
                                    null, // resultTypeMapping
                                    null); // method javadoc tags
        }
    }

    // parse an @ejbgen:finder over in JavaDoc 2.0
    private static LocalFinderMethod parseLocalFinderSignature(String m, String q,
                                                          WeblogicEJBQL wq,
                                                          String transAtt,
                                                          String isoLevel, Bean myBean,
                                                          String resultTypeMapping) {
        // Sets isLocal, so single-object return types become the bean's local interface name.
        return parseFinderSignature(m, q, wq, transAtt, isoLevel, true,
                                    myBean, resultTypeMapping);
    }


    // old 1.0 JavaDoc style
    private static LocalFinderMethod parseLocalFinderTag(String tagText) {
        return parseFinderTag(tagText, true, false);
    }

    private static void ppp(String s) {
        System.out.println("[EntityBean] " + s);
    }

    // For EJBGen 2.0 tags
    private void readNewTags() {
        // JNDI names are read first because they later decide which finder lists get built; at
        // least one of remote and local must be present.
        Properties p = XJavadoc.findOptionalTag(getClassDoc(),
                                                NewTags.JNDI_NAME);
        if (p != null) {
            // Tag values override the names already held and keep them when the attribute is
            // absent.
            m_remoteJNDIName = p.getProperty("remote", m_remoteJNDIName);
            m_localJNDIName = p.getProperty("local", m_localJNDIName);
        }

        if (m_remoteJNDIName==null && m_localJNDIName==null) {
            Utils.error(getEJBName(),
                        "Tag @" + NewTags.JNDI_NAME.getName()
                + " must appear at least once");
        }

        // The entity attributes are read only while m_ejbName is still null. The steps below
        // follow their dependencies: key class before finders, CMP fields before key fields,
        // persistence type before the CMP-only block, and CMR fields before relations.
        if (m_ejbName==null) {
            // Set up the entity bean info
            p = XJavadoc.findMandatoryTag(getClassDoc(), NewTags.ENTITY);
            m_ejbName = p.getProperty("ejb-name", m_ejbName); // replace
            m_defaultTransaction = p.getProperty("default-transaction",
                                                 m_defaultTransaction);
            m_transTimeoutSeconds = p.getProperty("trans-timeout-seconds",
                                                  m_transTimeoutSeconds);
            m_ejbClientJar = p.getProperty("ejb-client-jar", m_ejbClientJar);
            m_pkClass = p.getProperty("prim-key-class", m_pkClass);
            if ("true".equalsIgnoreCase(
                    p.getProperty("prim-key-class-nogen")))
                setDontGeneratePKClass(true);
            if (m_pkClass != null) {
                int b = m_pkClass.lastIndexOf(".");
                if (b>0) {
                    m_pkPackage = m_pkClass.substring(0, b);
                }
            }
            // Reentrant defaults to False and becomes True only for the value true, ignoring case.
            m_reentrant = "False";
            if ("true".equalsIgnoreCase(p.getProperty("reentrant"))) {
                m_reentrant = "True";
            }

            m_invalidationTarget = p.getProperty("invalidation-target",
                                                 m_invalidationTarget);

            // get the abstract schema name. If none is given,
            // use the bean name.
            m_abstractSchemaName =
                p.getProperty("abstract-schema-name", getEJBName());

            // Find out the cmp fields in this bean
            m_cmpFields = findCMPFields(NewTags.CMP_FIELD);

            // each primkey-field tag refers to an existing CMPField record
            m_pkField = findPKFields(NewTags.PRIMKEY_FIELD);

            m_tableName = p.getProperty("table-name", m_tableName);
            m_dataSourceName = p.getProperty("data-source-name", m_dataSourceName);

            // Any persistence-type other than bmp, including none at all, makes the bean CMP.
            m_isBMP = "bmp".equalsIgnoreCase(p.getProperty("persistence-type"));

            // automatic key generation
            Properties keyProps = XJavadoc.findOptionalTag(getClassDoc(),
                                         NewTags.AUTOMATIC_KEY_GENERATION);

            if (keyProps != null) {
                String type = keyProps.getProperty("type");
                String name = keyProps.getProperty("name");
                String cacheSize = keyProps.getProperty("cache-size");
                m_automaticKey = new AutomaticKey(type, name, cacheSize);
            }

            // CMR fields, relations and selects are read only for CMP beans, so BMP beans keep the
            // empty defaults.
            if (!isBMP()) {
                m_cmrFields = findCMRFields(NewTags.CMR_FIELD);
                m_relations = findRelationsNewTag(NewTags.RELATION);
                // Find the select methods:
                m_remoteSelectMethods = findSelectsNewTag();
            }
            // Find the finder methods:
            if (m_localJNDIName != null) {
                // Each finder list is built only for an interface that has a JNDI name; when only
                // one name is set, getFinderMethods merges just that side.
                m_localFinderMethods = findFindersNewTag(NewTags.FINDER,
                                                         true);
            }
            if (m_remoteJNDIName != null) {
                m_remoteFinderMethods = findFindersNewTag(NewTags.FINDER,
                                                          false);
            }

            // Cache settings stay raw strings, and generateWLDD writes them only when they are
            // non-null.
            m_maxBeansInCache = p.getProperty("max-beans-in-cache");
            m_idleTimeoutSeconds = p.getProperty("idle-timeout-seconds");
            m_readTimeoutSeconds = p.getProperty("read-timeout-seconds");

            m_delayDatabaseInsertUntil =
                p.getProperty("delay-database-insert-until");

            // The presence of the create-default-dbms-tables tag alone sets the flag; none of its
            // attributes are read.
            m_createDefaultRdbmsTables  =
                XJavadoc.findOptionalTag(getClassDoc(),
                                         NewTags.CREATE_DEFAULT_DBMS_TABLES)
                != null;

            m_concurrencyStrategy = p.getProperty("concurrency-strategy");

            m_dbIsShared = p.getProperty("db-is-shared");
            m_delayUpdatesUntilEndOfTx = p.getProperty("delay-updates-until-end-of-tx");
            m_findersLoadBean =
                p.getProperty("finders-load-bean");
            m_homeIsClusterable = p.getProperty("home-is-clusterable");
            m_homeLoadAlgorithm = p.getProperty("home-load-algorithm");
            m_homeCallRouterClassName = p.getProperty("home-call-router-class-name");
            initSecurity(p);
        }
    }

    // For EJBgen 1.0 tags
    private void readOldTags() {
        // Fills the same fields from 1.0 tags through OldTagParser, whose findJNDINames returns
        // the remote name, then the local one. The key class is set before the finders so
        // findByPrimaryKey gets its parameter type, and CMR fields are set before findRelations,
        // which looks them up. The schema name is always the EJB name here.
        OldTagParser oldTags = new OldTagParser(getClassDoc(), this);
        String[] jndiNames = oldTags.findJNDINames();
        m_remoteJNDIName = jndiNames[0];
        m_localJNDIName = jndiNames[1];
        initPKClass(oldTags);
        m_abstractSchemaName = getEJBName();
        m_reentrant = oldTags.findReentrant();
        m_cmpFields = oldTags.findCMPFields();
        m_pkField = oldTags.findPKFields();
        m_tableName = oldTags.findTableName();
        m_dataSourceName = oldTags.findDataSourceName();
        m_automaticKey = oldTags.findAutomaticKey();
        m_cmrFields = oldTags.findCMRFields();
        m_relations = findRelations("relation");
        // Both finder lists are built here whatever JNDI names exist, unlike the 2.0 path.
        oldSetFinderAndSelectMethods(this, oldFindFinderMethods(this));
        oldSetLocalFinderAndSelectMethods(this, oldFindLocalFinderMethods(this));
        m_delayDatabaseInsertUntil = oldTags.findDelayDatabaseInsertUntil();
        m_createDefaultRdbmsTables  = oldTags.findCreateDefaultDbmsTables();
        m_concurrencyStrategy = oldTags.findConcurrencyStrategy();
    }

    /**
     * Replaces the CMR field map; relation roles already built keep the CMRField objects they
     * looked up earlier.
     */
    public void setCMRFields(HashMap cmrFields) {
        m_cmrFields = cmrFields;
    }
    public void setDontGeneratePKClass(boolean dontGeneratePKClass) {
        m_dontGeneratePKClass = dontGeneratePKClass;
    }
    public void setRelations(Collection relations) {
        m_relations = relations;
    }
}
