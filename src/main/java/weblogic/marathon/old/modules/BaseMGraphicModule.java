/*
 * Describes a graphic module by a name and a tree placement mask, and creates tree nodes of a
 * given MNode class by reflection. The constructor looks up the class's public constructor taking
 * a CompositeMBeanDescriptor. The constructor taking an EJBDescriptorMBean is looked up only on
 * the first getMNode call for that type and then cached. Both getMNode variants hand their
 * constructor and bean to getRightMNode, which builds the node.
 */
package weblogic.marathon.old.modules;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import weblogic.ejb20.deployer.CompositeMBeanDescriptor;
import weblogic.management.descriptors.toplevel.EJBDescriptorMBean;
import weblogic.marathon.old.core.MNode;

public class BaseMGraphicModule
{
	private String m_name = null;
	private int m_mask = 0;

	private Class m_mNodeClass = null;
    private Constructor m_cmbdConstructor = null;
    private Constructor m_descConstructor = null;


	// Constructors.  ////////////////////////////////////////////
	public BaseMGraphicModule(String name, int mask, Class mNodeClass)
	{
		m_name = name;
		m_mask = mask;
		m_mNodeClass = mNodeClass;

		// When the class has no such constructor the exception is dropped and the field stays
		// null.
		try
		{
		    m_cmbdConstructor = m_mNodeClass.getConstructor(compositeMBeanDescriptorClass != null ? compositeMBeanDescriptorClass : (compositeMBeanDescriptorClass = classForName("weblogic.ejb20.deployer.CompositeMBeanDescriptor")));
		}
		catch (NoSuchMethodException e) { }
	}


	/**
	 * Each Class object is loaded by name on first use and cached in these fields; a missing class
	 * becomes a NoClassDefFoundError.
	 */
	static Class compositeMBeanDescriptorClass, ejbDescriptorMBeanClass; static Class classForName(String s)
    {
        try { return Class.forName(s); } catch (ClassNotFoundException x) { throw new NoClassDefFoundError(x.getMessage()); }
    }


	// Implementation.  //////////////////////////////////////////
	/**
	 * Creates a new node of this module's MNode class for the given bean.
	 */
	public MNode getMNode(CompositeMBeanDescriptor bean)
	{
        return getRightMNode(m_cmbdConstructor, bean);
	}

	public MNode getMNode(EJBDescriptorMBean bean)
	{
        try
        {
            if (m_descConstructor == null)
                m_descConstructor = m_mNodeClass.getConstructor(ejbDescriptorMBeanClass != null ? ejbDescriptorMBeanClass : (ejbDescriptorMBeanClass = classForName("weblogic.management.descriptors.toplevel.EJBDescriptorMBean")));
            return getRightMNode(m_descConstructor, bean);
        }
        catch (NoSuchMethodException e) { e.printStackTrace(); return null; }
	}

	public String getName()
	{
		return m_name;
	}

    /**
     * Any of the three reflection failures while constructing prints a stack trace and yields
     * null, so callers may receive null instead of an exception.
     */
    private static MNode getRightMNode(Constructor cons, Object bean)
    {
        MNode retval = null;
        try { retval = (MNode)cons.newInstance(bean); } 
        catch (InvocationTargetException e) { e.printStackTrace(); }
        catch (IllegalAccessException    e) { e.printStackTrace(); }
        catch (InstantiationException    e) { e.printStackTrace(); }
        return retval;
    }

	/**
	 * Returns the mask given to the constructor.
	 */
	public int getTreePlacement()
	{
		return m_mask;
	}

}
