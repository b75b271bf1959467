/*
 * Reads EJB settings for the older tag syntax from Javadoc tags on a bean class and turns the tag
 * text into strings, maps of field and reference objects, and collections of method descriptors.
 * Most class-level lookups go through findTag, which walks up the superclass chain and returns the
 * first tag of the nearest class that has one. Others use findTags, which gathers every matching
 * tag with subclass tags first, or findTagExactlyOnce, which builds on findTags to demand a single
 * occurrence. Method-level lookups scan method docs, split the tag text on whitespace with
 * StringTokenizer and map the tokens by position onto constructor arguments.
 */
package weblogic.tools.ejbgen;

import com.sun.javadoc.ClassDoc;
import com.sun.javadoc.MethodDoc;
import com.sun.javadoc.Tag;
import com.sun.javadoc.Type;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

public class OldTagParser
    extends BaseTagParser
{
    public OldTagParser(ClassDoc cls, Bean bean) {
        super(cls, bean);
    }

    /**
     * Builds a home method only for methods whose name starts with "ejbHome" and that have an
     * entry under their name, and strips that prefix from the name. An empty map yields an empty
     * collection.
     */
    private Collection createHomeMethods(
        MethodDoc[] methods,
        HashMap txns,
        boolean remote
                                         ) {
        // Results follow the order of the methods array, not the order of entries in txns.
        Collection homeMethods = new LinkedList();
        if (txns.size() > 0) {
            for (int i = 0; i < methods.length; i++) {
                String n = methods[i].name();
                // An indexOf of 0 is a prefix test, so the name must begin with ejbHome; the full,
                // unstripped method name is the key looked up in txns.
                if (n.indexOf("ejbHome") == 0 && txns.containsKey(n)) {
                    // The first tag text stored by findTaggedHomeMethods becomes the transaction
                    // attribute argument.
                    String tr = (String) txns.get(n);
                    // Both branches pass the same arguments, and only the descriptor class
                    // differs; the return type is printed with toString and is not rewritten as in
                    // findRemoteAndLocalMethods.
                    if (remote) {                        
                        homeMethods.add(
                            new HomeMethod(methods[i].returnType().toString(),
                                           Utils.unprefixField("ejbHome", n),
                                           Utils.convertParameters(methods[i].parameters()),
                                           Utils.convertExceptions(methods[i].thrownExceptions()),
                                           tr,
                                           null,
                                           methods[i].tags()
                            )
                        );
                    } else {
                        homeMethods.add(
                            new LocalHomeMethod(
                                methods[i].returnType().toString(),
                                Utils.unprefixField("ejbHome", n),
                                Utils.convertParameters(methods[i].parameters()),
                                Utils.convertExceptions(methods[i].thrownExceptions()),
                                tr,
                                null,
                                methods[i].tags()
                            )
                        );
                    }
                }
            }
        }
        return homeMethods;
    }

    /**
     * Only the first tag from findTags is read, which is the nearest class's tag. Returns null
     * when no class in the chain has the tag.
     */
    public AutomaticKey findAutomaticKey() {
        AutomaticKey ak = null;

        final String tag = "automatic-key-generation";
        String[] str = findTags(tag);

        if (str != null) {
            StringTokenizer tok = new StringTokenizer(str[0]);
            // The key cache size token is required, so empty tag text makes nextToken throw
            // NoSuchElementException. The two optional tokens stay null when absent, and tokens
            // after the third are ignored.
            String keyCacheSize      = tok.nextToken();
            String generatorType     = null;
            String keyCacheGroupSize = null;
            
            if (tok.hasMoreTokens()) generatorType     = tok.nextToken();            
            if (tok.hasMoreTokens()) keyCacheGroupSize = tok.nextToken();
            
            ak = new AutomaticKey(
                keyCacheSize,
                generatorType,
                keyCacheGroupSize
            );
        }
        
        return ak;
    }

    /**
     * Maps each field name, which is the getter name with its get prefix removed, to a CMPField
     * built from the getter's return type and the first cmp-field tag. In that tag the first token
     * is the column and an optional second token is the column type.
     */
    public HashMap findCMPFields() {
        String tag = "cmp-field";
        HashMap cmpFields = new HashMap();

        MethodDoc[] methods = XJavadoc.findAllMethodsThatHaveTag(getClassDoc(), tag);
        for (int i = 0; i < methods.length; i++) {
            Tag[] tags = methods[i].tags(tag);
            if (tags.length > 0) {
                StringTokenizer st = new StringTokenizer(tags[0].text());
                // Empty tag text has no column token, so nextToken throws NoSuchElementException
                // here.
                String dbmsColumn = st.nextToken();
                String dbmsColumnType = null;
                if (st.hasMoreTokens()) dbmsColumnType = st.nextToken();
                // Every pass puts the same key and value, so the map holds one entry per field
                // name; a later getter with the same field name replaces an earlier one.
                for (int t = 0; t < tags.length; t++) {
                    Type type = methods[i].returnType();
                    String fieldName =
                        Utils.unprefixField("get", methods[i].name());
                    cmpFields.put(
                        fieldName,
                        new CMPField(
                            fieldName,
                            type.toString(),
                            dbmsColumn,
                            dbmsColumnType,
                            null
                        )
                    );
                }
            }
        }

        return cmpFields;
    }

    public HashMap findCMRFields() {
        String tag = "cmr-field";
        HashMap cmrFields = new HashMap();

        MethodDoc[] methods = XJavadoc.findAllMethodsThatHaveTag(getClassDoc(), tag);
        for (int i = 0; i < methods.length; i++) {
            Tag[] tags = methods[i].tags(tag);
            if (tags.length > 0) {
                String cmrField = tags[0].text();
                StringTokenizer st = new StringTokenizer(cmrField);

                String reverseCmrField = null;
                // Only tag text with exactly one token yields a reverse field name. Empty text, or
                // two or more tokens, leaves it null.
                if (st.hasMoreTokens()) {
                    reverseCmrField = st.nextToken();
                }

                if (st.hasMoreTokens()) {
                    reverseCmrField = null;
                }
                
                String fieldName =
                    Utils.unprefixField("get", methods[i].name());
                // The related field is the getter's return type as printed by the Javadoc Type.
                String relatedField = methods[i].returnType().toString();

                cmrFields.put(
                    fieldName,
                    new CMRField(
                        fieldName,
                        relatedField,
                        "",
                        null,
                        reverseCmrField,
                        null
                    )
                );
            }
        }
        
        return cmrFields;
    }

    public String findConcurrencyStrategy() {
        String tag = "concurrency-strategy";
        return findTag(tag);
    }

    /**
     * True when any class in the chain carries the tag, whatever its text, even if the text is
     * empty.
     */
    public boolean findCreateDefaultDbmsTables() {
        String tag = "create-default-dbms-tables";
        return (findTag(tag) != null);
    }

    /**
     * The count spans the whole superclass chain, so a tag repeated on a superclass also fails the
     * check.
     */
    public String findDataSourceName() {
        String tag = "data-source-name";
        return findTagExactlyOnce(tag);
    }

    public String findDefaultTransaction() {
        String tag = "default-transaction";
        return findTag(tag);
    }

    public String findDelayDatabaseInsertUntil() {
        String tag = "delay-database-insert-until";
        return findTag(tag);
    }

    public String findDestinationJNDIName() {
        String tag = "destination-jndi-name";
        return findTagExactlyOnce(tag);
    }

    public String findEJBClientJar() {
        String tag = "ejb-client-jar";
        return findTag(tag);
    }

    public String findEJBName() {
        String tag = "ejb-name";
        return findTagExactlyOnce(tag);
    }

    public HashMap findEJBRefs() {
        String tag = "ejb-ref";
        HashMap refs = new HashMap();
        String[] refsArray = findTags(tag);
        if (refsArray != null) {
            for (int i = 0; i < refsArray.length; i++) {
                // The tokens in order are name, type, home, remote, local home and an optional
                // local.
                StringTokenizer st = new StringTokenizer(refsArray[i]);
                // Utils.error is called for any count other than five or six. If control returns
                // with fewer tokens, the nextToken calls below throw NoSuchElementException.
                if (st.countTokens() != 5 && st.countTokens() != 6)
                    Utils.error(getBean().getEJBName(), "Expecting five or six arguments after ejb-ref");
                String name      = st.nextToken();
                String type      = st.nextToken();
                String home      = st.nextToken();
                String remote    = st.nextToken();
                String localHome = st.nextToken();
                String local     = null;
                if (st.hasMoreTokens()) local = st.nextToken();
                // An entry with a repeated name is ignored. Since superclass tags come last, the
                // subclass entry wins.
                if (!refs.containsKey(name))
                    refs.put(name, new EJBRef(name, type, home, remote, localHome, local));
            }
        }
        return refs;
    }

    /**
     * env-entry tags come through XJavadoc.findAllClassTags rather than findTags. Each text needs
     * name, type and value; extra tokens are ignored and fewer tokens make nextToken throw.
     * Duplicate names are all kept, in the order returned.
     */
    public Collection findEnvEntries() {
        Collection refs = new LinkedList();
        XTag[] tags = XJavadoc.findAllClassTags(getClassDoc(), "env-entry");
        for (int i = 0; i < tags.length; i++) {
            String text = tags[i].getTagText();
            StringTokenizer st = new StringTokenizer(text);
            String name = st.nextToken();
            String type = st.nextToken();
            String value = st.nextToken();
            refs.add(new EnvEntry(name, type, value));
        }
        return refs;
    }

    public String findIdleTimeoutSeconds() {
        String tag = "idle-timeout-seconds";
        return findTag(tag);
    }

    public String findInitialBeansInFreePool() {
        String tag = "initial-beans-in-free-pool";
        return findTag(tag);
    }

    public String[] findJNDINames() {
        // Index 0 holds the remote JNDI name and index 1 the local one; either can stay null.
        String[] jndiNames = new String[2];        

        final String oldJndiNameTag    = "jndi-name";
        final String remoteJndiNameTag = "remote-jndi-name";
        final String localJndiNameTag  = "local-jndi-name";

        String oldJndiName = findTag(oldJndiNameTag);

        // When the deprecated tag is present, remote-jndi-name and local-jndi-name are not read at
        // all. For example, text "ejb/A ejb/ALocal" gives {ejb/A, ejb/ALocal}, while text "ejb/A"
        // leaves index 1 null.
        if (oldJndiName != null) {
            Utils.warning(getBean().getEJBName(),
                          "Tag @" + oldJndiNameTag + " is deprecated, use @" +
                          remoteJndiNameTag);
        
            StringTokenizer st = new StringTokenizer(oldJndiName);
            if (st.hasMoreTokens()) jndiNames[0] = st.nextToken();
            if (st.hasMoreTokens()) jndiNames[1] = st.nextToken(); // gives null if not there            
        }
        else {
            jndiNames[0] = findTag(remoteJndiNameTag);
            jndiNames[1] = findTag(localJndiNameTag);
        }

        return jndiNames;
    }

    /**
     * Local home methods come only from local-home-method tags, with no deprecated alias as in
     * findRemoteHomeMethods.
     */
    public Collection findLocalHomeMethods() {
        String tag = "local-home-method";

        MethodDoc[] methods = getClassDoc().methods();

        HashMap txns = new HashMap();
        findTaggedHomeMethods(txns, tag);

        return createHomeMethods(methods, txns, false);
    }

    public Collection findLocalMethods() {
        return findRemoteOrLocalMethods(false);
    }

    public String findMaxBeansInCache() {
        String tag = "max-beans-in-cache";
        return findTag(tag);
    }

    public String findMaxBeansInFreePool() {
        String tag = "max-beans-in-free-pool";
        return findTag(tag);
    }

    /**
     * The new and the old jms- prefixed message-driven lookups each read only their own tag, with
     * no fallback between them here.
     */
    public String findNewAcknowledgeMode() {
        String tag = "acknowledge-mode";
        return findTag(tag);
    }

    public String findNewDestinationType() {
        String tag = "message-driven-destination";
        return findTag(tag);
    }

    public String findNewMessageSelector() {
        String tag = "message-selector";
        return findTag(tag);
    }

    public String findOldAcknowledgeMode() {
        String tag = "jms-acknowledge-mode";
        return findTag(tag);
    }

    public String findOldDestinationType() {
        String tag = "jms-message-driven-destination";
        return findTag(tag);
    }

    public String findOldMessageSelector() {
        String tag = "jms-message-selector";
        return findTag(tag);
    }

    public List findPKFields() {
        String tag = "primkey-field";
        LinkedList pkFields = new LinkedList();

        // The cast means this must only be called when the bean is an EntityBean; any other Bean
        // throws ClassCastException.
        final EntityBean entity = (EntityBean)getBean();
        MethodDoc[] methods = XJavadoc.findAllMethodsThatHaveTag(getClassDoc(), tag);        
        for (int i = 0; i < methods.length; i++) {
            Tag[] tags = methods[i].tags(tag);
            if (tags.length > 0) {
                String fieldName = Utils.unprefixField("get", methods[i].name());
                // The entry comes from the entity's own CMP field lookup by field name, not from
                // the tag text.
                CMPField f = entity.findCMPField(fieldName);
                // Primitive key types are inserted at the head, so among them the order is
                // reversed. For example, getters getId (int), getName (String) and getCode (long)
                // give [code, id, name]: id goes to index 0, name is appended, then code goes to
                // index 0.
                if (Utils.isPrimitive(methods[i].returnType().toString())) {
                    // put primitive return types first
                    pkFields.add(0, f);
                }
                else
                    pkFields.add(f);
            }
        }
        
        // An empty result is an error only when the primary key class starts with java.lang, for
        // example java.lang.Integer; for any other key class an empty list is returned.
        if (pkFields.size() == 0 &&
            entity.getPKClass().indexOf("java.lang") == 0) {
            Utils.error(entity.getEJBName(),
                        "Couldn't find a @" + tag + " tag and PK class:" +
                        entity.getPKClass());
        }    
        return pkFields;
    }

    public String findPrimKeyClass() {
        String tag = "prim-key-class";
        return findTagExactlyOnce(tag);
    }

    public String findReadTimeoutSeconds() {
        String tag = "read-timeout-seconds";
        return findTag(tag);
    }

    public String findReentrant() {
        String tag = "reentrant";
        String reentrant = findTag(tag);
        // Defaults to the string False when no class in the chain has the tag.
        if (reentrant == null) reentrant = "False";
        return reentrant;
    }

    public String findRelation() {
        String tag = "relation";
        return findTag(tag);
    }

    /**
     * Builds one BusinessMethod (remote) or LocalMethod (local) for each method and tag pair
     * found. The tag's first token is the transaction attribute and its second token is the roles;
     * both are optional and further tokens are ignored.
     */
    private Collection findRemoteAndLocalMethods(String[] tags,
                                                 boolean remote) {
        Collection methods = new LinkedList();
        // Only the methods returned by getClassDoc().methods() are scanned; unlike findTag,
        // nothing here walks the superclass chain.
        MethodDoc[] methodDocs = getClassDoc().methods();
        
        for (int i = 0; i < methodDocs.length; i++) {
            // A method carrying more than one of the given tags gets one descriptor per tag, in
            // the order of the tags array.
            for (int j = 0; j < tags.length; j++) {
                final String tag = tags[j];

                Tag[] tagsArray = methodDocs[i].tags(tag);

                if (tagsArray.length > 0) {
                    Type type = methodDocs[i].returnType();
                    // Only the first occurrence of the tag on the method is read.
                    StringTokenizer st = new StringTokenizer(tagsArray[0].text());

                    String transactionAttribute = null;
                    if (st.hasMoreTokens()) transactionAttribute = st.nextToken();

                    String roles = null;
                    if (st.hasMoreTokens()) roles = st.nextToken();

                    if (remote) {                       
                        // The deprecation warning is issued once for each method that carries
                        // business-method.
                        if ("business-method".equals(tag)) {
                            Utils.warning(getBean().getEJBName(),
                                          "Tag @" + tag +
                                          " is deprecated, use @remote-method");
                        }                        
                        methods.add
                            (new BusinessMethod
                             (Utils.rewriteType(type.toString()),
                              methodDocs[i].name(),
                              Utils.convertParameters(methodDocs[i].parameters()),
                              Utils.convertExceptions(methodDocs[i].thrownExceptions()),                       
                              transactionAttribute,
                              roles,
                              null,
                              methodDocs[i].tags()
                             )
                            );
                    }
                    else {
                        methods.add
                            (new LocalMethod(
                                Utils.rewriteType(type.toString()),
                                methodDocs[i].name(),
                                Utils.convertParameters(methodDocs[i].parameters()),
                                Utils.convertExceptions(methodDocs[i].thrownExceptions()),
                                transactionAttribute,
                                roles,
                                null,
                                methodDocs[i].tags()
                            )
                            );
                    }
                    
                }            
            }
        }        
        return methods;
    }

    /**
     * Both tag names feed one map keyed by method name. remote-home-method is read second, so it
     * overwrites a home-method entry for the same method.
     */
    public Collection findRemoteHomeMethods() {
        MethodDoc[] methods = getClassDoc().methods();
        HashMap txns = new HashMap();
        
        findTaggedHomeMethods(txns, "home-method");
        
        // The warning fires only when some method carries the deprecated home-method tag, because
        // txns is still empty before that first call.
        if (txns.size() > 0) {
            Utils.warning(getBean().getEJBName(),
                          "Tag @home-method is deprecated, use @remote-home-method");
        }
        
        findTaggedHomeMethods(txns, "remote-home-method");                
        return createHomeMethods(methods, txns, true);
    }

    public Collection findRemoteMethods() {
        return findRemoteOrLocalMethods(true);
    }

    private Collection findRemoteOrLocalMethods(boolean remote) {
        // Remote lookups accept the deprecated business-method tag alongside remote-method, while
        // local lookups accept only local-method.
        String[] tags =  {"business-method", "remote-method"};

        if (!remote) {
            tags = new String[] {"local-method"};
        }
        
        return findRemoteAndLocalMethods(tags, remote);
    }

    public HashMap findResourceRefs() {
        String tag = "resource-ref";

        HashMap refs = new HashMap();
        String[] refsArray = findTags(tag);
        if (refsArray != null) {
            for (int i = 0; i < refsArray.length; i++) {
                // The tokens in order are name, type, auth, then either sharing alone or unshared
                // followed by sharing.
                StringTokenizer st = new StringTokenizer(refsArray[i]);
                if (st.countTokens() != 4 && st.countTokens() != 5)
                    Utils.error(getBean().getEJBName(),
                                "Expecting four or five arguments after resource-ref");
                String name    = st.nextToken();
                String type    = st.nextToken();
                String auth    = st.nextToken();
                String unshared = st.nextToken();
                // With four tokens the fourth is moved into sharing and unshared becomes null. For
                // example, "jdbc/x javax.sql.DataSource Container Shareable" gives unshared null
                // and sharing "Shareable", while a fifth token keeps the fourth as unshared.
                String sharing = null;
                if (st.hasMoreTokens()) 
                    sharing = st.nextToken();
                else {
                    sharing = unshared;
                    unshared = null;
                }
                // findTags lists subclass tags before superclass ones, so a superclass entry with
                // the same name does not replace the subclass entry in this map.
                if (!refs.containsKey(name))
                    refs.put(name, new ResourceRef(name, type, auth, unshared, sharing));
            }
        }
        return refs;
    }

    public String findTableName() {
        String tag = "table-name";
        return findTagExactlyOnce(tag);
    }
    
    /**
     * Walks from the bean class up through its superclasses and returns the first tag's text from
     * the nearest class that has the tag, or null when none does.
     */
    private String findTag(String tag) {
        ClassDoc doc = getClassDoc();
        while (doc != null) {
            Tag[] strings = doc.tags(tag);
            if (strings.length > 0) return strings[0].text();
            doc = doc.superclass();
        }
        return null;
    }

    /**
     * Returns the single tag text found across the class and its superclasses. Zero or several
     * occurrences are reported through Utils.error along with the count.
     */
    private String findTagExactlyOnce(String tag) {
        String[] tags = findTags(tag);
        if (tags != null && tags.length == 1)
            return tags[0];
        Utils.error(getBean().getEJBName(),
                    "@" + tag + " must appear exactly once in class "
                    + getClassDoc().toString() + ", not "
                    + (tags == null ? 0 : tags.length) + " times.\nMake sure there are no comments or imports between your Javadoc comments and the definition of your class.");
        // This is reached only when the count check failed and Utils.error returned.
        return null;
    }

    /**
     * Adds to the caller's map rather than replacing it, so successive calls with different tags
     * merge into one map, and later calls overwrite entries with the same method name.
     */
    private void findTaggedHomeMethods(HashMap txns, String tag) {
        MethodDoc[] methods = getClassDoc().methods();        
        for (int i = 0; i < methods.length; i++) {
            Tag[] tags = methods[i].tags(tag);
            if (tags.length > 0) {
                // Each entry is keyed by the method's name, and its value is the first tag's text.
                txns.put(methods[i].name(), tags[0].text());
            }
        }
    }
    
    /**
     * Collects the text of every matching tag, with the bean class's tags first, then each
     * superclass's in order up the chain.
     */
    private String[] findTags(String tag) {
        Vector v = new Vector();
        ClassDoc doc = getClassDoc();
        while (doc != null) {
            Tag[] strings = doc.tags(tag);
            for (int i = 0; i < strings.length; i++)
                v.add(strings[i].text());
            doc = doc.superclass();
        }
        // When nothing matched this returns null rather than an empty array, so every caller must
        // test for null.
        String[] rsc = null;
        if (v.size() > 0) {
            rsc = new String[v.size()];
            v.copyInto(rsc);
        }
        return rsc;
    }

    public String findTransTimeoutSeconds() {
        String tag = "trans-timeout-seconds";
        return findTag(tag);
    }
}
