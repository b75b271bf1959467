/*
 * Bean is an abstract holder for one enterprise bean's deployment data, read from the javadoc tags
 * of a ClassDoc, that writes fragments of deployment-descriptor XML into a caller's StringBuffer.
 * The constructor splits the qualified class name into package and short name, then fills the
 * fields through OldTagParser or NewTagParser, as Options.isV1Syntax() selects. Subclasses
 * implement generateDD, generateCMPDD and generateWLDD and can call the generate helpers, each of
 * which appends its fragment only when its fields or maps hold data. Interface names come from
 * getBaseName, which strips the configured EJB prefix and suffix and can change the global suffix
 * option as a side effect.
 */
package weblogic.tools.ejbgen;

import com.sun.javadoc.ClassDoc;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Properties;

/**
 * Both parsers receive this from the base constructor, before any subclass constructor body or
 * subclass field initializer has run, so subclass state is not yet set while tags are read.
 */
public abstract class Bean
{
    private String              m_name;              // The short name, without package name
    private ClassDoc            m_privateClassDoc;         // Used to find tags
    /**
     * Assigned by readOldTags only; on the new-tag path Bean leaves it to subclasses, since it is
     * protected.
     */
    protected String            m_ejbName;
    protected String            m_defaultTransaction;
    protected String            m_transTimeoutSeconds;
    protected String            m_idleTimeoutSeconds;
    protected String            m_readTimeoutSeconds;
    /**
     * Bean reads these home-related fields in hasHomeTag and generateHomeTags but never assigns
     * them itself.
     */
    protected String            m_ejbClientJar = null;
    protected String            m_remoteJNDIName;
    protected String            m_localJNDIName;
    protected String            m_initialBeansInFreePool = null;
    protected String            m_maxBeansInCache = null;
    protected String            m_maxBeansInFreePool = null;
    protected String            m_homeIsClusterable = null;
    protected String            m_homeLoadAlgorithm = null;
    protected String            m_homeCallRouterClassName = null;

    /**
     * Stays null when the name passed to the constructor contains no dot, and every getFull name
     * method then returns the unqualified name.
     */
    private String              m_package = null;

    // The home and remote interface methods correspond to
    // methods in the Bean class.
    private Collection          m_remoteMethods = new LinkedList();
    private Collection          m_localMethods = new LinkedList();
    private Collection          m_createMethods = new LinkedList();
    private Collection          m_localCreateMethods = new LinkedList();
    private Collection          m_remoteHomeMethods = new LinkedList();
    private Collection          m_localHomeMethods = new LinkedList();
    /**
     * These empty defaults are created by field initializers, which run before the constructor
     * body, and the tag parser then replaces each one it assigns.
     */
    private Collection          m_envEntries = new LinkedList();

    private String              m_outputPath = null;
    /**
     * Generators iterate values() of these maps, so element order in the XML follows HashMap
     * iteration order, not the order the tags were written in.
     */
    private Map                 m_ejbRefs = new HashMap();
    private Map                 m_resourceRefs = new HashMap();
    private Map                 m_resourceEnvRefs = new HashMap();
    private Map                 m_ejbLocalRefs = new HashMap();

    private String              m_useCallerIdentity = null;
    private String              m_runAs = null;
    private String              m_runAsIdentityPrincipal = null;

    /**
     * Null unless readNewTags ran; getRoleMappings hides the null from callers.
     */
    private Map                 m_roleMappings = null;
    private String              m_valueObjectReference = null;

    public Bean(ClassDoc c, String name)
    {
        m_name = name;
        m_privateClassDoc = c;

	// Example: "pkg.sub.CartBean" has its last dot at 7, giving package "pkg.sub" and name
	// "CartBean"; with no dot both fields keep their initial values and the package stays null.
	int i = name.lastIndexOf(".");
      	if (i != -1) {
            m_package = name.substring(0, i);
            m_name = name.substring(i + 1);
        }

        // Tag reading must follow the name split, because the parsers receive this and can call
        // getName or getPackage.
        if (Options.isV1Syntax()) {
            readOldTags();
        } else {
            readNewTags();
        }
    }

    public void dump()
    {
        Debug.say(toString());
        // Only create and remote methods are printed; local, home and env collections are not
        // shown, and a null collection is skipped.
        Collection[] methodCollections = { m_createMethods, m_remoteMethods } ;
        for (int i = 0; i < methodCollections.length; i++) {           
            if (methodCollections[i] != null) {
                for (Iterator it = methodCollections[i].iterator(); it.hasNext();) {
                    System.out.println("   " + it.next());
                }
            }
        }
    }

    //**************************************************************************
    //* Abstract methods
    //**************************************************************************


    public abstract String generateDD();

    public abstract String generateCMPDD();

    public abstract String generateWLDD();


    //**************************************************************************
    //* Other Methods
    //**************************************************************************

    public void generateEJBRef(StringBuffer buf)
    {
        // Six spaces place <ejb-ref> inside a bean element, with children two spaces deeper.
        String indent = "      ";
        String BEGIN_EJBREF_TAG = indent + "<ejb-ref>\n";
        String END_EJBREF_TAG = indent + "</ejb-ref>\n";
        String next = indent + "  ";
        Iterator it = m_ejbRefs.values().iterator();
        while (it.hasNext()) {
            EJBRef ref = (EJBRef)it.next();
            buf.append(BEGIN_EJBREF_TAG);
            buf.append(Utils.xml(next, "ejb-ref-name", ref.getEJBRefName()));
            buf.append(Utils.xml(next, "ejb-ref-type", ref.getEJBRefType()));
            buf.append(Utils.xml(next, "home", ref.getEJBRefHome()));
            buf.append(Utils.xml(next, "remote", ref.getEJBRefRemote()));
            // ejb-link is optional and is written only when the reference names a target bean.
            if (ref.getEJBRefLink() != null) {
                buf.append(Utils.xml(next, "ejb-link", ref.getEJBRefLink()));
            }
            buf.append(END_EJBREF_TAG);
        }
    }

    //
    // Generate a piece of the XML which represents all of the
    // <env-entry>s for a Bean.
    //
    public void generateEnvEntries(StringBuffer buf)
    {
        // Each EnvEntry renders its own XML via toDDXML, so this method only concatenates; an
        // empty collection adds nothing.
        if (getEnvEntries().size() > 0) {
            Iterator it = getEnvEntries().iterator();
            while (it.hasNext()) {
                EnvEntry entry = (EnvEntry) it.next();
                buf.append(entry.toDDXML());
            }
	}
    }

    /**
     * Writes the three optional home settings in a fixed order at eight spaces; callers can check
     * hasHomeTag first to decide whether any enclosing element is needed.
     */
    protected void generateHomeTags(StringBuffer buf)
    {
        String indent = "        ";

        if (m_homeIsClusterable != null) {
            buf.append(Utils.xml(indent,
                                 "home-load-is-clusterable",
                                 m_homeIsClusterable));
        }
        if (m_homeLoadAlgorithm != null) {
            buf.append(Utils.xml(indent,
                                 "home-load-algorithm",
                                 m_homeLoadAlgorithm));
        }
        if (m_homeCallRouterClassName != null) {
            buf.append(Utils.xml(indent,
                                 "home-call-router-class-name",
                                 m_homeCallRouterClassName));
        }
    }

    public void generateJNDINames(StringBuffer buf, String indent)
    {
        // The JNDI prefix and suffix options wrap the bean's name; for example, prefix "ejb/" with
        // an empty suffix turns remote name "Cart" into "ejb/Cart".
        if (getRemoteJNDIName() != null) {
            buf.append(Utils.xml(indent, "jndi-name",
                Options.getJNDIPrefix() + getRemoteJNDIName() +
                Options.getJNDISuffix()));
        }
        if (getLocalJNDIName() != null) {
            buf.append(Utils.xml(indent, "local-jndi-name",
                Options.getJNDIPrefix() + getLocalJNDIName() +
                Options.getJNDISuffix()));
        }
    }

    /**
     * Add <local-home> and <local> to the buffer if a local-jndi-name
     * is present.
     **/
    public void generateLocal(StringBuffer buf, String indent)
    {
        String p = getPackage();
        if (p != null) {
            p += ".";
        }
        // The local interfaces appear only when a local JNDI name was set, which Bean itself does
        // through setLocalJNDIName.
        if (getLocalJNDIName() != null) {
            // The full names use the package plus prefix, base name and suffix, so they call
            // getBaseName and its suffix handling again.
            buf.append(Utils.xml(indent, "local-home", getFullLocalHomeName()));
            buf.append(Utils.xml(indent, "local", getFullLocalName()));
        }
    }

    /**
     * Mirrors generateEJBRef but writes local-home and local in place of home and remote, from the
     * separate local reference map.
     */
    public void generateLocalEJBRef(StringBuffer buf)
    {
        String indent = "      ";
        String BEGIN_EJBLOCALREF_TAG = indent + "<ejb-local-ref>\n";
        String END_EJBLOCALREF_TAG = indent + "</ejb-local-ref>\n";
        String next = indent + "  ";

        Iterator it = m_ejbLocalRefs.values().iterator();
        while (it.hasNext()) {
            EJBLocalRef ref = (EJBLocalRef)it.next();
            buf.append(BEGIN_EJBLOCALREF_TAG);
            buf.append(Utils.xml(next, "ejb-ref-name", ref.getEJBRefName()));
            buf.append(Utils.xml(next, "ejb-ref-type", ref.getEJBRefType()));
            buf.append(Utils.xml(next, "local-home", ref.getEJBRefHome()));
            buf.append(Utils.xml(next, "local", ref.getEJBRefLocal()));
            if (ref.getEJBRefLink() != null) {
                buf.append(Utils.xml(next, "ejb-link", ref.getEJBRefLink()));
            }
            buf.append(END_EJBLOCALREF_TAG);
        }
    }

    public void generatePool(StringBuffer buf)
    {
        String indent = "      ";
        String next = indent + "  ";

        // The <pool> wrapper is written when at least one of the two values is set, and inside it
        // the maximum always precedes the initial count.
        if (m_initialBeansInFreePool != null
            || m_maxBeansInFreePool != null) {
            buf.append(indent).append("<pool>\n");
            if (m_maxBeansInFreePool != null) {
                buf.append(Utils.xml(next, "max-beans-in-free-pool", m_maxBeansInFreePool));
            }
            if (m_initialBeansInFreePool != null) {
                buf.append(Utils.xml(next, "initial-beans-in-free-pool", m_initialBeansInFreePool));
            }
            buf.append(indent).append("</pool>\n");
        }
    }

    public void generateRemote(StringBuffer buf, String indent)
    {
        String p = getPackage();
        if (p != null) {
            p += ".";
        }
        // Mirrors generateLocal: home and remote are written only when a remote JNDI name is
        // present, which Bean never assigns itself.
        if (getRemoteJNDIName() != null) {
            buf.append(Utils.xml(indent, "home", getFullHomeName()));
            buf.append(Utils.xml(indent, "remote", getFullRemoteName()));
        }
    }

    /**
     * Maps each declared reference name to its JNDI name at four-space indent, separately from the
     * six-space reference declarations written by the other generators.
     */
    public void generateResourceDescriptions(StringBuffer buf)
    {
        String indent = "    ";
        String next = indent + "  ";
        String next_next = next + "  ";

        // The wrapper is written when any of the four maps is non-empty; inside it the order is
        // resource, resource-env, EJB and local EJB descriptions.
        if (m_ejbRefs.size() > 0 || m_resourceRefs.size() > 0 
                || m_ejbLocalRefs.size() > 0 || m_resourceEnvRefs.size() > 0 ) {
            buf.append(indent).append("<reference-descriptor>\n");

            for (Iterator it = m_resourceRefs.values().iterator(); it.hasNext();) {
                ResourceRef ref = (ResourceRef)it.next();
                buf.append(next ).append("<resource-description>\n");
                buf.append(Utils.xml(next_next, "res-ref-name", 
                    ref.getResRefName()));
                buf.append(Utils.xml(next_next, "jndi-name", 
                    ref.getResJNDIName()));
                buf.append(next ).append("</resource-description>\n");
            }

            for (Iterator it = m_resourceEnvRefs.values().iterator(); it.hasNext();) {
                ResourceEnvRef ref = (ResourceEnvRef)it.next();
                buf.append(next ).append("<resource-env-description>\n");
                buf.append(Utils.xml(next_next, "res-env-ref-name", 
                    ref.getResEnvRefName()));
                buf.append(Utils.xml(next_next, "jndi-name", 
                    ref.getResEnvJNDIName()));
                buf.append(next ).append("</resource-env-description>\n");
            }

            String BEGIN_EJBREFDESC_TAG = next + "<ejb-reference-description>\n";
            String END_EJBREFDESC_TAG = next + "</ejb-reference-description>\n";
            for (Iterator it = m_ejbRefs.values().iterator(); it.hasNext();) {
                EJBRef ref = (EJBRef)it.next();
                buf.append(BEGIN_EJBREFDESC_TAG);
                buf.append(Utils.xml(next_next, "ejb-ref-name", ref.getEJBRefName()));
                buf.append(Utils.xml(next_next, "jndi-name", ref.getEJBRefJNDIName()));
                buf.append(END_EJBREFDESC_TAG);
            }
            BEGIN_EJBREFDESC_TAG = next + "<ejb-local-reference-description>\n";
            END_EJBREFDESC_TAG = next + "</ejb-local-reference-description>\n";
            for (Iterator it = m_ejbLocalRefs.values().iterator(); it.hasNext();) {
                EJBLocalRef ref = (EJBLocalRef)it.next();
                buf.append(BEGIN_EJBREFDESC_TAG);
                buf.append(Utils.xml(next_next, "ejb-ref-name", ref.getEJBRefName()));
                buf.append(Utils.xml(next_next, "jndi-name", ref.getEJBRefJNDIName()));
                buf.append(END_EJBREFDESC_TAG);
            }

            buf.append(indent).append("</reference-descriptor>\n");
        }
        // This element sits after the reference descriptor and does not depend on it, so it is
        // written even when all four maps are empty.
        if (m_runAsIdentityPrincipal != null) {
            buf.append(Utils.xml(indent, "run-as-identity-principal",
                m_runAsIdentityPrincipal));
        }

    }

    public void generateResourceEnvRef(StringBuffer buf)
    {
        String indent = "      ";
        String BEGIN_TAG = indent + "<resource-env-ref>\n";
        String END_TAG = indent + "</resource-env-ref>\n";
        String next = indent + "  ";
        Iterator it = m_resourceEnvRefs.values().iterator();
        while (it.hasNext()) {
            ResourceEnvRef ref = (ResourceEnvRef)it.next();
            buf.append(BEGIN_TAG);
            buf.append(Utils.xml(next, "resource-env-ref-name", ref.getResEnvRefName()));
            buf.append(Utils.xml(next, "resource-env-ref-type", ref.getResType()));
            buf.append(END_TAG);
        }
    }

    public void generateResourceRef(StringBuffer buf)
    {
        String indent = "      ";
        String BEGIN_TAG = indent + "<resource-ref>\n";
        String END_TAG = indent + "</resource-ref>\n";
        String next = indent + "  ";
        Iterator it = m_resourceRefs.values().iterator();
        while (it.hasNext()) {
            ResourceRef ref = (ResourceRef)it.next();
            buf.append(BEGIN_TAG);
            buf.append(Utils.xml(next, "res-ref-name", ref.getResRefName()));
            buf.append(Utils.xml(next, "res-type", ref.getResType()));
            buf.append(Utils.xml(next, "res-auth", ref.getResAuth()));
            if (ref.getResSharingScope() != null) {
                buf.append(Utils.xml(next, "res-sharing-scope", ref.getResSharingScope()));
            }
            buf.append(END_TAG);
        }
    }

    public void generateSecurityIdentity(StringBuffer buf)
    {
        String indent = "      ";
        String next = indent + "  ";
        String next_next = next + "  ";

        // The outer element appears when either value is non-null, but its content depends on the
        // checks below.
        if (getRunAs() != null || getUseCallerIdentity() != null) {
            buf.append(indent).append("<security-identity>\n");
            // Caller identity wins over run-as; only "true", in any case, counts, so a value such
            // as "false" with no run-as role yields an empty <security-identity> element.
            if ("true".equalsIgnoreCase(getUseCallerIdentity())) {
                buf.append(next).append("<use-caller-identity/>\n");
            } else if (getRunAs() != null) {
                buf.append(next).append("<run-as>\n");
                buf.append(Utils.xml(next_next, "role-name", getRunAs()));
                buf.append(next).append("</run-as>\n");
            }
            buf.append(indent).append("</security-identity>\n");
        }
    }

    public void generateTransactionDescriptor(StringBuffer buf)
    {
        String indent = "    ";
        String next = indent + "  ";
        String next_next = next + "  ";

        // Within Bean only readOldTags sets the timeout, so on the new-tag path this writes
        // nothing unless a subclass assigns it.
        if (getTransTimeoutSeconds() != null) {
            buf.append(indent).append("<transaction-descriptor>\n");
            if (getTransTimeoutSeconds() != null) {
                buf.append(Utils.xml(next,
                    "trans-timeout-seconds", getTransTimeoutSeconds()));
            }
            buf.append(indent).append("</transaction-descriptor>\n");
        }
    }

    /**
     * Leading part of bean name. For example, for a bean
     * named "CartBean" this returns "Cart".
     *
     */
    public String getBaseName()
    {
        // Both options are global, and the fallback below can overwrite the suffix, which then
        // affects every bean processed afterwards.
        String suffix = Options.getEJBSuffix();
        String prefix = Options.getEJBPrefix();
        String base = m_name;
        int suffixIx;
        int prefixIx;

        // Only runs when a prefix or suffix is set. Example: prefix "" and suffix "Bean" on
        // "CartBean" give lastIndexOf("Bean") = 4 and indexOf("") = 0, so the base is substring(0, 4)
        // = "Cart". The prefix uses the first match and must start the name; the suffix's
        // last occurrence ends the base.
        if ((suffix != null && !"".equals(suffix)) ||
            (prefix != null && !"".equals(prefix))) {
            suffixIx = base.lastIndexOf(suffix);
            prefixIx = base.indexOf(prefix);
            // Example: "CartEJB" with suffix "Bean" finds no "Bean", finds "EJB" at 4, switches
            // the global suffix to "EJB" and yields base "Cart".
            if (suffixIx == -1) {
                // We should be friendlier to people when they make simple
                // mistakes.  Luckily, for the common case, we can guess what
                // they're trying to do.

                if ("Bean".equals(suffix)) {
                    suffixIx = base.lastIndexOf("EJB");
                    if (suffixIx != -1) {
                        Options.setEJBSuffix("EJB");
                    }
                } else if ("EJB".equals(suffix)) {
                    suffixIx = base.lastIndexOf("Bean");
                    if (suffixIx != -1) {
                        Options.setEJBSuffix("Bean");
                    }
                }
            }
            if (suffixIx != -1 && prefixIx == 0) {
                base = base.substring(prefix.length(), suffixIx);
            } else {
                // On a mismatch the error is reported and base keeps the full short name, which
                // the assertion below still accepts since it is non-empty.
                Utils.error(getEJBName(), "EJB class name " + 
                    m_name + " doesn't match the -ejbPrefix/-ejbSuffix options: " +
                    "'" + prefix + "' " + "'" + suffix + "'");
            }

            Debug.assert_(base != null && !"".equals(base));
        }
        return base;
    }

    public ClassDoc getClassDoc()
    {
        return m_privateClassDoc;
    }

    /**
     * This and the other collection getters return the internal collections, not copies, so
     * changes made by callers alter this bean's state.
     */
    public Collection getCreateMethods()
    {
        return m_createMethods;
    }

    public String getDefaultTransaction()
    {
        return m_defaultTransaction;
    }

    public String getEJBClientJar()
    {
        return m_ejbClientJar;
    }

    public Iterator getEJBLocalRefs()
    {
        return m_ejbLocalRefs.values().iterator();
    }

    public String getEJBName()
    {
        return m_ejbName;
    }

    /**
     * Looks up a single reference by its map key and returns null when no entry has that key.
     */
    public EJBRef getEJBRef(String name)
    {
        return (EJBRef)m_ejbRefs.get(name);
    }

    public Iterator getEJBRefs()
    {
        return m_ejbRefs.values().iterator();
    }

    public Collection getEnvEntries()
    {
        return m_envEntries;
    }

    /**
     * Each getFull method qualifies its short name the same way; for example, package "pkg.sub"
     * and EJB name "Cart" give "pkg.sub.Cart".
     */
    public String getFullEJBName()
    {
	// If getEJBName is null, string concatenation yields the text "null" in the result rather than
	// throwing.
	String s = getEJBName();
        if (getPackage() != null) {
            s = getPackage() + "." + s;
        }
	return s;
    }

    public String getFullHomeName()
    {
	String s = getHomeName();
        if (getPackage() != null) {
            s = getPackage() + "." + s;
        }
	return s;
    }

    public String getFullLocalHomeName()
    {
	String s = getLocalHomeName();
        if (getPackage() != null) {
            s = getPackage() + "." + s;
        }
	return s;
    }

    public String getFullLocalName()
    {
	String s = getLocalName();
        if (getPackage() != null) {
            s = getPackage() + "." + s;
        }
	return s;
    }

    public String getFullName()
    {
	String s = getName();
        if (getPackage() != null) {
            s = getPackage() + "." + s;
        }
	return s;
    }

    public String getFullRemoteName()
    {
	String s = getRemoteName();
        if (getPackage() != null) {
            s = getPackage() + "." + s;
        }
	return s;
    }

    public String getHomeName()
    {
        // Recomputed on every call from the current options and name, so a later setName or suffix
        // change alters the result.
        return Options.getRemoteHomePrefix() + getBaseName() +
            Options.getRemoteHomeSuffix();
    }

    public String getIdleTimeoutSeconds()
    {
        return m_idleTimeoutSeconds;
    }

    public Collection getLocalCreateMethods()
    {
        return m_localCreateMethods;
    }

    public Collection getLocalHomeMethods()
    {
        return m_localHomeMethods;
    }

    public String getLocalHomeName()
    {
        // Same construction as getHomeName but with the local-home prefix and suffix options.
        return Options.getLocalHomePrefix() + getBaseName() +
            Options.getLocalHomeSuffix();
    }

    public String getLocalJNDIName()
    {
        return m_localJNDIName;
    }

    public Collection getLocalMethods()
    {
        return m_localMethods;
    }

    public String getLocalName()
    {
        // Same construction as getHomeName but with the local interface prefix and suffix options.
        return Options.getLocalPrefix() + getBaseName() +
            Options.getLocalSuffix();
    }

    public String getMaxBeansInCache()
    {
        return m_maxBeansInCache;
    }

    public String getName()
    {
        return m_name;
    }

    public String getPackage()
    {
        return m_package;
    }

    public String getReadTimeoutSeconds()
    {
        return m_readTimeoutSeconds;
    }

    public Collection getRemoteHomeMethods()
    {
        return m_remoteHomeMethods;
    }

    public String getRemoteJNDIName()
    {
        return m_remoteJNDIName;
    }

    public Collection getRemoteMethods()
    {
        return m_remoteMethods;
    }

    public String getRemoteName()
    {
        String prefix = Options.getRemotePrefix();
        String base = getBaseName();
        String suffix = Options.getRemoteSuffix();
        String name = prefix + base + suffix;
        // Catches the case where the prefix, base and suffix are all empty.
        Debug.assertion(name.length() > 0, "Illegal remote name:'" + name + "'");
        return name;
    }

    /**
     * Only readNewTags assigns m_roleMappings; without it there are no role mappings.
     */
    public Collection getRoleMappings()
    {
        // The empty case gets a new list on each call; otherwise the caller receives the map's
        // live values view.
        return m_roleMappings == null ? new LinkedList() : m_roleMappings.values();
    }

    public String getRunAs()
    {
        return m_runAs;
    }

    public String getTransTimeoutSeconds()
    {
        return m_transTimeoutSeconds;
    }

    public String getUseCallerIdentity()
    {
        return m_useCallerIdentity;
    }

    public String getValueObjectReference()
    {
        return m_valueObjectReference;
    }

    /**
     * Returns true when at least one of the three home settings is set, matching the cases where
     * generateHomeTags writes something.
     */
    protected boolean hasHomeTag()
    {
        boolean has_home_tag = false;
        if (m_homeIsClusterable != null
            || m_homeLoadAlgorithm != null
            || m_homeCallRouterClassName != null) {
            has_home_tag = true;
        }
        return has_home_tag;
    }

    protected void initSecurity(Properties props)
    {
        // Each missing property becomes null, which overwrites earlier values and makes
        // generateSecurityIdentity and generateResourceDescriptions skip the related output.
        m_useCallerIdentity = props.getProperty("use-caller-identity");
        m_runAs =  props.getProperty("run-as");
        m_runAsIdentityPrincipal = props.getProperty("run-as-identity-principal");
    }

    private static void ppp(String s)
    {
        System.out.println("[Bean] " + s);
    }

    private void readNewTags()
    {
        // Unlike readOldTags, this path sets local EJB refs, resource-env refs, role mappings and
        // the value-object reference, but not the EJB name, transaction, timeout, cache or pool
        // fields.
        NewTagParser parser = new NewTagParser(getClassDoc(), this);
        m_envEntries = parser.findEnvEntries();
        m_remoteMethods = parser.findRemoteMethods();
        m_localMethods = parser.findLocalMethods();
        m_createMethods = parser.findCreateMethods();
        m_localCreateMethods = parser.findLocalCreateMethods();
        m_remoteHomeMethods = parser.findRemoteHomeMethods();
        m_localHomeMethods = parser.findLocalHomeMethods();
        m_ejbRefs = parser.findEJBRefs();
        m_ejbLocalRefs = parser.findEJBLocalRefs();
        m_resourceRefs = parser.findResourceRefs();
        m_ejbClientJar = parser.findEJBClientJar();
        m_resourceEnvRefs = parser.findResourceEnvRefs();
        m_roleMappings = parser.findRoleMappings();
        m_valueObjectReference = parser.findValueObjectReference();
    }

    private void readOldTags()
    {
        // Fields this path does not assign keep their defaults: empty maps for local EJB refs and
        // resource-env refs, and null for role mappings and the value-object reference.
        OldTagParser parser = new OldTagParser(getClassDoc(), this);
        m_ejbName = parser.findEJBName();
        m_envEntries = parser.findEnvEntries();
        m_remoteMethods = parser.findRemoteMethods();
        m_localMethods = parser.findLocalMethods();
        m_createMethods = parser.findCreateMethods();
        m_localCreateMethods = parser.findLocalCreateMethods();
        m_remoteHomeMethods = parser.findRemoteHomeMethods();
        m_localHomeMethods = parser.findLocalHomeMethods();
        m_ejbRefs = parser.findEJBRefs();
        m_resourceRefs = parser.findResourceRefs();
        m_ejbClientJar = parser.findEJBClientJar();
        m_defaultTransaction = parser.findDefaultTransaction();
        m_transTimeoutSeconds = parser.findTransTimeoutSeconds();
        m_maxBeansInCache = parser.findMaxBeansInCache();
        m_idleTimeoutSeconds = parser.findIdleTimeoutSeconds();
        m_readTimeoutSeconds = parser.findReadTimeoutSeconds();
        m_initialBeansInFreePool = parser.findInitialBeansInFreePool();
        m_maxBeansInFreePool = parser.findMaxBeansInFreePool();
    }

    /**
     * Set the JNDI name for the local home of the bean.
     **/
    public void setLocalJNDIName(String jndiname)
    {
        m_localJNDIName = jndiname;
    }

    /**
     * Set the name for the Bean
     **/
    public void setName(String newname)
    {
        // Only the short name changes; the package stays as split by the constructor, and every
        // name derived through getBaseName follows the new value.
        m_name = newname;
    }

    public String toString()
    {
        // Used by dump as its header line.
        return "[Bean " + getName() + "]";
    }
}
