package weblogic.marathon.old.utils;

import weblogic.ejb20.deployer.CompositeMBeanDescriptor;

/**
 * Base of the nodes of one enterprise bean.
 */
public abstract class EJBMNodeAdapter extends MNodeAdapter
{
	private CompositeMBeanDescriptor m_bean = null;

	public CompositeMBeanDescriptor getBean()
	{
		return m_bean;
	}

	public void setBean(CompositeMBeanDescriptor bean)
	{
		m_bean = bean;
	}
}
