/*
 * Shared model of the one ejb-jar being edited. init resets all state, reads META-INF/ejb-jar.xml
 * from the jar and parses it into a descriptor. readDescriptor then fills the bean list, the
 * transaction map, the method permissions, the relations and the per-bean CMR field lists. Getters
 * that take a descriptor return the live collections only for the loaded descriptor, and new empty
 * ones otherwise. The add, replace and rename methods change only these in-memory objects, then
 * tell each listener which bean changed.
 */
package weblogic.marathon.old.model;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

import weblogic.ejb20.dd.xml.DDLoader;
import weblogic.ejb20.deployer.CompositeMBeanDescriptor;
import weblogic.management.descriptors.ejb11.AssemblyDescriptorMBean;
import weblogic.management.descriptors.ejb11.ContainerTransactionMBean;
import weblogic.management.descriptors.ejb11.EJBJarMBean;
import weblogic.management.descriptors.ejb11.EnterpriseBeanMBean;
import weblogic.management.descriptors.ejb11.EnterpriseBeansMBean;
import weblogic.management.descriptors.ejb11.MethodMBean;
import weblogic.management.descriptors.ejb11.MethodPermissionMBean;
import weblogic.management.descriptors.ejb20.CMRFieldMBean;
import weblogic.management.descriptors.ejb20.EJBRelationMBean;
import weblogic.management.descriptors.ejb20.EJBRelationshipRoleMBean;
import weblogic.management.descriptors.ejb20.EntityMBean;
import weblogic.management.descriptors.ejb20.QueryMBean;
import weblogic.management.descriptors.toplevel.EJBDescriptorMBean;
import weblogic.management.descriptors.toplevel.EJBDescriptorMBeanImpl;
import weblogic.xml.process.ProcessorFactory;

/**
 * The jar being edited: its ejb-jar descriptor, one CompositeMBeanDescriptor per bean, and the
 * transactions, method permissions, relations and CMR fields read from it. Edits change these in
 * memory and are reported to the listeners; nothing is written back to the jar.
 */
public class Model
{
    private static final String EJB_JAR_XML = "META-INF/ejb-jar.xml";
    private static Model s_instance = null;

    private String m_jarFile = null;
    private EJBDescriptorMBean m_descriptor = null;
    private LinkedList m_beans = new LinkedList();
    /**
     * The key is the EJB name, ".", and the short signature, e.g. "Account.deposit(double)"; the
     * value is the BeanMethod.
     */
    private HashMap m_transactions = new HashMap();
    private LinkedList m_methodPermissions = new LinkedList();
    private LinkedList m_relations = new LinkedList();
    /**
     * Maps an EJB name to the List of its CMRField objects. getCMRFieldList creates lists on first
     * lookup, so a name may map to an empty list.
     */
    private HashMap m_cmrFields = new HashMap();
    /**
     * Listeners are kept in the order they were added. fireModelModified iterates over a copy, so
     * a listener may add listeners while being notified.
     */
    private LinkedList m_listeners = new LinkedList();

    public static Model getInstance()
    {
        if (s_instance == null) s_instance = new Model();
        return s_instance;
    }

    /**
     * Loads the ejb-jar.xml of the jar at path. With null, or when the jar cannot be read, the
     * model is left empty.
     */
    public void init(String path)
    {
        // All state is replaced before loading, so a failed load leaves an empty model rather than
        // the previous jar's data. Collections handed out earlier still hold the old contents.
        m_jarFile = null;
        m_descriptor = null;
        m_beans = new LinkedList();
        m_transactions = new HashMap();
        m_methodPermissions = new LinkedList();
        m_relations = new LinkedList();
        m_cmrFields = new HashMap();
        if (path == null) return;
        try
        {
            byte[] xml;
            JarFile jar = new JarFile(path);
            try
            {
                ZipEntry entry = jar.getEntry(EJB_JAR_XML);
                // A jar without this entry ends up in the catch below, like any other read error.
                if (entry == null) throw new java.io.FileNotFoundException(EJB_JAR_XML + " in " + path);
                InputStream in = jar.getInputStream(entry);
                xml = in.readAllBytes();
                in.close();
            }
            finally
            {
                // The jar is closed even when the entry is missing or reading fails.
                jar.close();
            }
            // The bytes are kept in memory so that getProcessor and process can each get their own
            // fresh stream, since one stream cannot be read twice.
            DDLoader loader = (DDLoader) new ProcessorFactory().getProcessor(new ByteArrayInputStream(xml), null);
            EJBDescriptorMBean descriptor = new EJBDescriptorMBeanImpl();
            loader.setEJBDescriptor(descriptor);
            loader.process(new ByteArrayInputStream(xml));
            // The descriptor and path are set only after parsing succeeds, so m_jarFile stays null
            // after a failed parse.
            m_descriptor = descriptor;
            m_jarFile = path;
            // An exception from readDescriptor is caught below after m_descriptor and m_jarFile
            // are already set, so the model is then only partly filled.
            readDescriptor();
        }
        catch (Exception e)
        {
            // Failures are only printed. A caller can tell a failed load from a jar with no beans
            // only by getJarFile returning null.
            e.printStackTrace();
        }
    }

    private void readDescriptor()
    {
        EJBJarMBean jar = m_descriptor.getEJBJarMBean();
        EnterpriseBeansMBean beans = jar.getEnterpriseBeans();
        if (beans != null)
        {
            // Beans are listed entities first, then sessions, then message-driven beans when the
            // element is the EJB 2.0 type.
            addBeans(beans.getEntities());
            addBeans(beans.getSessions());
            if (beans instanceof weblogic.management.descriptors.ejb20.EnterpriseBeansMBean)
                addBeans(((weblogic.management.descriptors.ejb20.EnterpriseBeansMBean) beans).getMessageDrivens());
        }
        AssemblyDescriptorMBean ad = jar.getAssemblyDescriptor();
        if (ad != null)
        {
            ContainerTransactionMBean[] cts = ad.getContainerTransactions();
            for (int i = 0; i < cts.length; i++)
            {
                MethodMBean[] methods = cts[i].getMethods();
                for (int j = 0; j < methods.length; j++)
                {
                    // One BeanMethod is made per method element. Each gets the transaction
                    // attribute of its enclosing container-transaction and no isolation level.
                    BeanMethod bm = new BeanMethod(methods[j].getEJBName(), signature(methods[j]),
                        cts[i].getTransAttribute(), null);
                    // A method named in several container-transactions keeps only the one read
                    // last, since they share a key.
                    m_transactions.put(key(bm.getEJBName(), bm.getShortSignature()), bm);
                }
            }
            MethodPermissionMBean[] mps = ad.getMethodPermissions();
            for (int i = 0; i < mps.length; i++)
            {
                MethodMBean[] methods = mps[i].getMethods();
                for (int j = 0; j < methods.length; j++)
                {
                    BeanMethod bm = new BeanMethod(methods[j].getEJBName(), signature(methods[j]), null, null);
                    // Each method element gets its own MethodPermission, and all of them share the
                    // roles array of their element.
                    MethodPermission mp = new MethodPermission(bm, mps[i].getRoleNames());
                    // Only EJB 2.0 permission elements carry the unchecked flag; for others it
                    // stays false.
                    if (mps[i] instanceof weblogic.management.descriptors.ejb20.MethodPermissionMBean)
                        mp.setUnchecked(((weblogic.management.descriptors.ejb20.MethodPermissionMBean)
                                         mps[i]).isUnchecked());
                    m_methodPermissions.add(mp);
                }
            }
        }
        if (jar instanceof weblogic.management.descriptors.ejb20.EJBJarMBean
            && ((weblogic.management.descriptors.ejb20.EJBJarMBean) jar).getRelationships() != null)
        {
            EJBRelationMBean[] rels =
                ((weblogic.management.descriptors.ejb20.EJBJarMBean) jar).getRelationships().getEJBRelations();
            for (int i = 0; i < rels.length; i++)
            {
                EJBRelationshipRoleMBean[] roles = rels[i].getEJBRelationshipRoles();
                // Relations with other than exactly two roles are skipped.
                if (roles.length != 2) continue;
                // Each role is built with the other as its partner, so both directions get their
                // own CMR field and cardinality.
                RelationRole r1 = toRelationRole(roles[0], roles[1]);
                RelationRole r2 = toRelationRole(roles[1], roles[0]);
                m_relations.add(new RelationDescription(rels[i].getEJBRelationName(), r1, r2));
            }
        }
    }

    private void addBeans(EnterpriseBeanMBean[] beans)
    {
        for (int i = 0; i < beans.length; i++)
            m_beans.add(new CompositeMBeanDescriptor(beans[i], m_descriptor));
    }

    /**
     * A role of a relation. A role with a cmr-field also adds a CMRField to its source bean, with
     * the relation's cardinality and the related bean.
     */
    private RelationRole toRelationRole(EJBRelationshipRoleMBean role, EJBRelationshipRoleMBean other)
    {
        // A role without a source gives a null bean name. Its CMR field then goes into the list
        // stored under the null key, which HashMap allows.
        String source = role.getRelationshipRoleSource() == null ? null
            : role.getRelationshipRoleSource().getEJBName();
        CMRField field = null;
        CMRFieldMBean cmr = role.getCMRField();
        if (cmr != null)
        {
            String related = other.getRelationshipRoleSource() == null ? null
                : other.getRelationshipRoleSource().getEJBName();
            field = new CMRField(cmr.getCMRFieldName(), cmr.getCMRFieldType(),
                role.getMultiplicity() + "-" + other.getMultiplicity(), related);
            getCMRFieldList(source).add(field);
        }
        return new RelationRole(role.getEJBRelationshipRoleName(), source, field,
            role.getMultiplicity(), (Collection) null, null);
    }

    /**
     * "name(type,...)" of a descriptor method element.
     */
    private static String signature(MethodMBean m)
    {
        // Builds the name, '(', the comma-separated parameter types without spaces, then ')'. For
        // "deposit" with params ["double"] it gives "deposit(double)", and with no params element
        // "deposit()". getTransactionBySignature finds an entry only when its shortSignature is
        // written the same way.
        StringBuffer sb = new StringBuffer(m.getMethodName()).append('(');
        if (m.getMethodParams() != null)
        {
            String[] params = m.getMethodParams().getMethodParams();
            for (int i = 0; i < params.length; i++)
            {
                if (i > 0) sb.append(',');
                sb.append(params[i]);
            }
        }
        return sb.append(')').toString();
    }

    public String getJarFile()
    {
        return m_jarFile;
    }

    public void addModelListener(ModelListener l)
    {
        m_listeners.add(l);
    }

    /**
     * The model holds one jar, so the ear and jar names do not choose anything.
     */
    public EJBDescriptorMBean getEJBDescriptor(String ear, String jar)
    {
        return m_descriptor;
    }

    public Collection getBeans(String ear, String jar)
    {
        // This is the live list, so changes made through it show in the model.
        return m_beans;
    }

    /**
     * The bean with this EJB name, or null.
     */
    public CompositeMBeanDescriptor getBean(String ear, String jar, String beanName)
    {
        for (Iterator i = m_beans.iterator(); i.hasNext(); )
        {
            CompositeMBeanDescriptor cmbd = (CompositeMBeanDescriptor) i.next();
            // The first bean in load order with that name wins.
            if (cmbd.getEJBName().equals(beanName)) return cmbd;
        }
        return null;
    }

    /**
     * The relations of the loaded jar; none for another descriptor or null.
     */
    public Collection getRelations(EJBDescriptorMBean descriptor)
    {
        // Descriptors are compared by identity, so an equal but separate descriptor object gets an
        // empty list.
        if (descriptor == null || descriptor != m_descriptor) return new LinkedList();
        return m_relations;
    }

    public Collection getCMRFields(CompositeMBeanDescriptor cmbd)
    {
        // For a bean without CMR fields, this creates and stores an empty list, so items added to
        // the returned list stay in the model.
        return getCMRFieldList(cmbd.getEJBName());
    }

    private List getCMRFieldList(String ejbName)
    {
        List fields = (List) m_cmrFields.get(ejbName);
        if (fields == null)
        {
            fields = new LinkedList();
            m_cmrFields.put(ejbName, fields);
        }
        return fields;
    }

    /**
     * One BaseFinderMethod per query of an EJB 2.0 entity bean.
     */
    public static Collection getFinders(CompositeMBeanDescriptor cmbd)
    {
        Collection finders = new LinkedList();
        // Only EJB 2.0 entity beans are read for queries; sessions, message-driven beans and EJB
        // 1.1 entities give an empty collection.
        if (cmbd.getBean() instanceof EntityMBean)
        {
            QueryMBean[] queries = ((EntityMBean) cmbd.getBean()).getQueries();
            for (int i = 0; i < queries.length; i++)
                finders.add(new BaseFinderMethod(queries[i].getQueryMethod().getMethodName(), queries[i]));
        }
        return finders;
    }

    public Collection getMethodPermissions(EJBDescriptorMBean descriptor)
    {
        // For another descriptor the result is a new list, so items added to it are not kept.
        if (descriptor == null || descriptor != m_descriptor) return new LinkedList();
        return m_methodPermissions;
    }

    /**
     * The transactional methods of the jar, keyed by EJB name and short signature.
     */
    public HashMap getTransactions(EJBDescriptorMBean descriptor)
    {
        if (descriptor == null || descriptor != m_descriptor) return new HashMap();
        return m_transactions;
    }

    public BeanMethod getTransactionBySignature(CompositeMBeanDescriptor cmbd, String shortSignature)
    {
        // For bean "Account" and "deposit(double)" the key is "Account.deposit(double)". The
        // result is null when the bean's descriptor is not the loaded one or no entry has that
        // key.
        return (BeanMethod) getTransactions(cmbd.getEJBDescriptor()).get(key(cmbd.getEJBName(), shortSignature));
    }

    private static String key(String ejbName, String shortSignature)
    {
        return ejbName + "." + shortSignature;
    }

    public void addOrReplaceTransactionalMethod(CompositeMBeanDescriptor cmbd, BeanMethod method)
    {
        // A method whose signature was edited is stored under its new signature only.
        for (Iterator i = m_transactions.values().iterator(); i.hasNext(); )
            if (i.next() == method) i.remove();
        // The key uses the method's own EJB name, not the name of cmbd; cmbd only names the bean
        // reported to listeners.
        m_transactions.put(key(method.getEJBName(), method.getShortSignature()), method);
        fireModelModified(cmbd.getEJBName());
    }

    public void renameCMRField(CompositeMBeanDescriptor cmbd, String oldName, String newName, String type)
    {
        // Only the first field named oldName is changed, and listeners are told even when no field
        // matched.
        CMRField field = findCMRField(cmbd, oldName);
        if (field != null)
        {
            field.setName(newName);
            field.setType(type);
        }
        fireModelModified(cmbd.getEJBName());
    }

    public void addOrReplaceCMRField(CompositeMBeanDescriptor cmbd, String name, String type)
    {
        CMRField field = findCMRField(cmbd, name);
        if (field == null)
            getCMRFieldList(cmbd.getEJBName()).add(new CMRField(name, type, null, null));
        else
            field.setType(type);
        fireModelModified(cmbd.getEJBName());
    }

    private CMRField findCMRField(CompositeMBeanDescriptor cmbd, String name)
    {
        for (Iterator i = getCMRFields(cmbd).iterator(); i.hasNext(); )
        {
            CMRField f = (CMRField) i.next();
            // Names are compared case-sensitively, and the first match in list order is returned.
            if (f.getName().equals(name)) return f;
        }
        return null;
    }

    private void fireModelModified(String beanName)
    {
        Object[] listeners = m_listeners.toArray();
        for (int i = 0; i < listeners.length; i++)
            ((ModelListener) listeners[i]).onModelModified(null, m_jarFile, beanName);
    }
}
