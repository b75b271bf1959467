/*
 * Models one enterprise bean as read from its deployment descriptor: the name split into package
 * and short name, its method lists, CMP and CMR fields, relations, primary key, data source, table
 * and JNDI names. Callers fill it through the setters and the add and remove methods. They then
 * read it back through getters that derive the Java type names to generate, such as the remote,
 * home and local interface names and their package-qualified forms. Most collection getters and
 * setters hand over the stored collection or map itself, so the bean and its callers share it.
 */
package weblogic.marathon.old.model;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

/**
 * A Weblogic Bean.
 * 
 * @see EntityBean
 */
public abstract class Bean {

    /**
     * Short name without the package; setName can replace it later.
     */
    private String 	m_name;
    /**
     * The constructor keeps the full name here, package included, unlike m_name.
     */
    private String	m_ejbName;

    // From deployment descriptor
    private String 		m_package = null;
    private Collection 	m_businessMethods = new LinkedList();
    private Collection 	m_localMethods = new LinkedList();
    private Collection 	m_localFinderMethods = new LinkedList();
    private Collection 	m_finderMethods = new LinkedList();
    private Collection 	m_createMethods = new LinkedList();
    private Collection 	m_localCreateMethods = new LinkedList();
    private Collection 	m_remoteHomeMethods = new LinkedList();
    private Collection 	m_localHomeMethods = new LinkedList();
    /**
     * Keyed by field name, so adding a second CMP field with the same name replaces the first.
     */
    private HashMap 	m_cmpFields = new HashMap();
    private Map 		m_cmrFields = new HashMap();	// cmr fields
    private Collection 	m_relations = new LinkedList();
    private Collection 	m_envEntries = new LinkedList();
    // the Primary Key
    private String 		m_pkClass;
    // the Primary Key Package
    private String m_pkPackage;
    // Collection of PKFields
    private Collection m_pkField;
    private String 	m_dataSourceName;
    private String 	m_tableName;
    private String 	m_jndiName;
    private String 	m_localJNDIName;

    private String m_maxBeansInCache = null;
    private String m_maxBeansInFreePool = null;
    private String m_initialBeansInFreePool = null;
    private String m_outputPath = null;
    private Map m_ejbRefs = new HashMap();

    /**
     * Constructs a new EJB
     * @param String name
     */
    public Bean(String name) {

        // The EJB name keeps the whole string while the package and short name are split at the
        // last dot: "com.acme.AccountBean" gives package "com.acme" and name "AccountBean". A name
        // with no dot leaves the package null.
        m_name = name;
        m_ejbName = name;
        // Split off the package name, if any
        int ind = name.lastIndexOf(".");
        if(ind != -1)	{
            m_package = m_name.substring(0, ind);
            m_name = name.substring(ind + 1);
        }

    }

    public void addCMPField(CMPField cmp_field) {
        m_cmpFields.put(cmp_field.getName(), cmp_field);
    }
    
    /**
     * Logs the bean through Debug, then prints each create, finder and business method on its own
     * indented line; the local and home lists are not printed.
     */
    public void dump() {
        Debug.say(toString());
        Collection bclists[] = {m_createMethods, m_finderMethods, m_businessMethods};
        String str = null;
        Iterator it = null;
        for(int l=0; l<bclists.length; l++)	{
            if(bclists[l] != null)	{
                it = bclists[l].iterator();
                while(it.hasNext())	{
                    str = "   " + it.next();
                    System.out.println(str);
                }
            }
        }
    }
    
    /**
     * Returns null when no CMP field has that name.
     */
    public CMPField findCMPField(String cmp_name) {
        return (CMPField)m_cmpFields.get(cmp_name);
    }
    
    /**
     * Scans the CMP fields one by one instead of using the map key, and returns the first match's
     * column, or null if no field matches.
     */
    public String findCMPFieldColumn(String cmp_name) {
        String ret = null;
        Iterator it = getCMPFields().iterator();
        while(it.hasNext()){
            CMPField cmp_field = (CMPField)it.next();
            if(cmp_field.getName().equals(cmp_name))	{
                ret = cmp_field.getColumn();
                break;
            }
        }
        return ret;
    }
    
    public Collection getBusinessMethods() {
    	return m_businessMethods; 
    }
    
    public Collection getCMPFields() { return m_cmpFields.values(); }

    public Map getCMRFields() { return m_cmrFields; }

    public Collection getCreateMethods() { return m_createMethods; }
    
    public String getDataSourceName() { return m_dataSourceName; }

    public String getEJBName() { return m_ejbName; }
    
    public Collection getEnvEntries() { return m_envEntries; }

    /**
     * Returns the stored finder list itself; unlike getLocalFinderMethods it does not filter out
     * select methods.
     */
    public Collection getFinderAndSelectMethods() { 
        return m_finderMethods;
    }
    
    /**
     * Prefixes the package only if the EJB name does not already start with it: with package
     * "com.acme", "Account" becomes "com.acme.Account", while "com.acme.Account" is left as it is.
     */
    public String getFullEJBName() { 
        String ejb_name = getEJBName();
        if(getPackage() != null && !ejb_name.startsWith(getPackage() + "."))	{
            ejb_name = getPackage() + "." + ejb_name;
        }
        return ejb_name;
    }
    
    /**
     * Prefixes the package whenever one is set, without checking for an existing prefix:
     * "AccountBean" in "com.acme" gives "com.acme.AccountHome".
     */
    public String getFullHomeName() {

        String home_name = getHomeName();
        if(getPackage() != null)	{
            home_name = getPackage() + "." + home_name;
        }
        return home_name;
    }
    
    /**
     * Returns the bean name qualified with the package name.
     */
    public String getFullName() {
        String bean_name = getName();
        if(getPackage() != null)	{
            bean_name = getPackage() + "." + bean_name;
        }
        return bean_name;
    }
    
    
    /**
     * Starts from the short PK class name, prepends the PK package, then the bean package: PK
     * class "pk.AccountPK" in bean package "com.acme" gives "com.acme.pk.AccountPK". setPKClass
     * must have been called first.
     */
    public String getFullPKClass() {
        String ret = getShortPKClass();
        if(getPKPackage() != null)	{
            ret = getPKPackage() + "." + ret;
        }
        
        // the bean package is prepended as well
        if(getPackage() != null)	{
            ret = getPackage() + "." + ret;
        }
        
        return ret;
    }
    
    public String getFullRemoteName() {
        String bean_name = getRemoteName();
        if(getPackage() != null)	{
            bean_name = getPackage() + "." + bean_name;
        }
        return bean_name;
    }
    
    
    /**
     * Home, local home and local interface names are derived from getRemoteName, not stored:
     * "AccountBean" gives "AccountHome", "AccountLocalHome" and "AccountLocal".
     */
    public String getHomeName() { return getRemoteName() + "Home"; }

    public String getJNDIName() { return m_jndiName; }

    public Collection getLocalCreateMethods() { return m_localCreateMethods; }
    
    /**
     * Builds a new list on each call and leaves out SelectMethod entries, so changes to the result
     * do not reach the bean.
     */
    public Collection getLocalFinderMethods() {
        // don't have select methods
        LinkedList methodList = new LinkedList();
        Iterator it = m_localFinderMethods.iterator();
        while(it.hasNext())	{
            Object method = it.next();
            if (method instanceof SelectMethod)	{
                continue;
            }	else	{
                methodList.add(method);
            }
        }
        return methodList;
    }

    public Collection getLocalHomeMethods() { return m_localHomeMethods; }

    public String getLocalHomeName() { return getRemoteName() + "LocalHome"; }

    public String getLocalJNDIName() { return m_localJNDIName; }

    public Collection getLocalMethods() { return m_localMethods; }

    public String getLocalName() { return getRemoteName() + "Local"; }

    /**
     * Get the bean name.
     * @return the bean name (without the package name)
     */
    public String getName() { return m_name; }

    public String getPKClass() { return m_pkClass; }
    
    public Collection getPKFields() { return m_pkField; }
    
    public String getPKPackage() { return m_pkPackage; }
    
    public String getPackage() { return m_package; }
    
    public Collection getRelations() { return m_relations; }
    
    public Collection getRemoteHomeMethods() { return m_remoteHomeMethods; }

    /**
     * Cuts at the last "Bean" in the name. "AccountBean" gives "Account" and "BeanStoreBean"
     * gives "BeanStore". A name without "Bean" is returned unchanged.
     */
    public String getRemoteName()	{
       String suffix = "Bean";
       String bean_name = m_name;
       int index_of_suffix = bean_name.lastIndexOf(suffix);
    		   
       if(index_of_suffix != -1)	{
    	   
    	   bean_name = m_name.substring(0, index_of_suffix); // cut off the "Bean" suffix
       }
       
       return bean_name;
    }

    /**
     * Text after the last dot of the PK class, or the whole name if it has no dot; throws
     * NullPointerException if no PK class was set.
     */
    public String getShortPKClass() {
        String ret = m_pkClass;
        int ind = ret.lastIndexOf(".");
        if(ind != -1)	{
            ret = m_pkClass.substring(ind + 1);
        }
        return ret;
    }

    public String getTableName() { return m_tableName; }

    /**
     * Is the primary key a user-defined class.
     * @return <b>true</b> if the primary key class is user defined.
     */
    public boolean isPKUserClass() {
        // A PK class counts as user defined when its name does not start with "java" and Utils
        // does not report it primitive. So "java.lang.Integer" and "javax" names count as library
        // classes, and a null PK class gives false.
        boolean isUser = false;
        String pk_class = getPKClass();
        if(pk_class != null)	{
            // java* or primitive, so not user
            if (pk_class.indexOf("java") != 0 && !Utils.isPrimitive(pk_class))	{	
                isUser = true;
            }
        }
        return isUser;
    }

    private static void p(String s) {
        System.out.println("[Bean] " + s);
    }

    /**
     * Removing a name that has no CMP field trips the Debug assertion.
     */
    public void removeCMPField(String cmp_name) {
        Object obj = m_cmpFields.remove(cmp_name);
        Debug.assertion(obj != null);
    }

    public void setBusinessMethods(Collection m) { this.m_businessMethods = m; }

    /**
     * Replaces the map as a whole; addCMPField and findCMPField expect its keys to be field names.
     */
    public void setCMPFields(HashMap m)	{ this.m_cmpFields = m; }

    public void setCMRFields(HashMap m)	{ this.m_cmrFields = m;	}
    
    public void setCreateMethods(Collection m) { this.m_createMethods = m; }

    public void setDataSourceName(String m) { this.m_dataSourceName = m; }

    public void setEJBName(String m) { this.m_ejbName = m; }

    public void setEnvEntries(Collection m)	{ this.m_envEntries = m; }

    public void setJNDIName(String m) { this.m_jndiName = m; }

    public void setLocalCreateMethods(Collection m)	{ this.m_localCreateMethods = m;}

    public void setLocalHomeMethods(Collection m) { this.m_localHomeMethods = m; }
    
    public void setLocalJNDIName(String m) { this.m_localJNDIName = m; }

    public void setLocalMethods(Collection m) {	this.m_localMethods = m; }
    
    public void setName(String m) { this.m_name = m; }

    /**
     * Also takes the PK package from the text before the last dot. A name with no dot, or whose
     * only dot is its first character, leaves the earlier package value in place; null throws
     * NullPointerException.
     */
    public void setPKClass(String m) {
        this.m_pkClass = m;
        int lastDot = m_pkClass.lastIndexOf(".");
        if(lastDot > 0)	{
            this.m_pkPackage = m_pkClass.substring(0,lastDot);
        }
    }
    
    public void setRelations(Collection m)	{	this.m_relations = m; }

    public void setRemoteHomeMethods(Collection m) {  this.m_remoteHomeMethods = m; }
    
    public void setTableName(String m) { this.m_tableName = m; }

    public String toString() { return "[Bean " + getName() + "]"; }

}
