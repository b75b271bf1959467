package weblogic.marathon.old.utils;

import weblogic.management.descriptors.toplevel.EJBDescriptorMBean;

/**
 * Base of the nodes of a whole jar.
 */
public abstract class JarMNodeAdapter extends MNodeAdapter
{
	private EJBDescriptorMBean m_descriptor = null;

	public EJBDescriptorMBean getDescriptor()
	{
		return m_descriptor;
	}

	public void setDescriptor(EJBDescriptorMBean descriptor)
	{
		m_descriptor = descriptor;
	}
}
