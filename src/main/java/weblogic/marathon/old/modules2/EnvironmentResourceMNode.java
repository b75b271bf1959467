/*
 * Builds the resources view for an EJB descriptor. Every public constructor hands off to one
 * private constructor. That constructor stores the descriptor, an optional entry map and an
 * optional single entry, and then runs init. init fills a null map with placeholder entries and
 * assembles three tabs of panels, each built from the descriptor. toString names the node after
 * the single entry if one was given, otherwise "Resources".
 */
package weblogic.marathon.old.modules2;

import java.awt.Rectangle;
import java.util.HashMap;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

import weblogic.ejb20.deployer.CompositeMBeanDescriptor;
import weblogic.marathon.ejb.panels.AllEnvEntriesPanel;
import weblogic.marathon.ejb.panels.AllResourceEnvEntriesPanel;
import weblogic.marathon.ejb.panels.AllResourceRefsPanel;
import weblogic.marathon.old.model.BaseEnv;
import weblogic.marathon.old.model.EnvEntry;
import weblogic.marathon.old.modules.EJBTab;
import weblogic.marathon.old.utils.EJBMNodeAdapter;
import weblogic.marathon.utils.PercentageLayout;

public class EnvironmentResourceMNode extends EJBMNodeAdapter {
	private static final String TAB_TITLE_ENVIRONMENT	= "Resources";

	private static final String ROOT_NAME = "Resources";
	private static String TOOLTIP_ENVIRONMENT= "Resources and Environment variables";

	AllEnvEntriesPanel m_allPanelP;
	AllResourceRefsPanel m_allResourceRefsP;
	AllResourceEnvEntriesPanel m_allResourceEnvEntriesP;
	HashMap m_envEntries = null;
	EnvEntry m_envEntry = null;

	public EnvironmentResourceMNode(CompositeMBeanDescriptor descriptor) {
		this(descriptor, null, null);
	}

	public EnvironmentResourceMNode(CompositeMBeanDescriptor descriptor, HashMap envEntries) {
		this(descriptor, envEntries, null);
	}

	/**
	 * All public constructors end here, so setBean and the two fields are set before init reads
	 * them.
	 */
	private EnvironmentResourceMNode(CompositeMBeanDescriptor descriptor, HashMap envEntries, EnvEntry envEntry) {
		setBean(descriptor);
		m_envEntries = envEntries;
		m_envEntry = envEntry;
		init();
	}

	public EnvironmentResourceMNode(CompositeMBeanDescriptor descriptor, EnvEntry envEntry) {
		this(descriptor, null, envEntry);
	}

	private static HashMap getEnvEntries(CompositeMBeanDescriptor d) {
		// placeholder entries; the descriptor is not read
		HashMap entries = new HashMap();
		BaseEnv e = new EnvEntry("BEAS", "java.lang.Integer", "50");
		entries.put(e.getName(), e);
		return entries;
	}

	public DefaultMutableTreeNode getTreeNode(JTree tree) {
		DefaultMutableTreeNode node = new DefaultMutableTreeNode(ROOT_NAME);
		node.setUserObject(this);
		return node;
	}

	public boolean handleError(int errno)
	{
		return false;
	}

	private void init()
	{
		// Only a null map is replaced. An empty map that is passed in stays empty.
		if (m_envEntries == null) {
			m_envEntries = getEnvEntries(getBean());
		}
		JPanel p = new JPanel(new PercentageLayout());
		JTabbedPane jTabbedPane = new JTabbedPane();

		p.add(jTabbedPane, new Rectangle(0, 0, 100, 100));

		// The panels are built from the descriptor alone. The m_envEntries map is not passed to
		// any of them.
		jTabbedPane.addTab("Environment", new AllEnvEntriesPanel(getBean(), null));
		jTabbedPane.addTab("Resources", new AllResourceRefsPanel(getBean(), null));
		jTabbedPane.addTab("Resource Refs", new AllResourceEnvEntriesPanel(getBean(), null));

		setPanel(p);
		setEJBTab(new EJBTab(ROOT_NAME, null, getPanel(), TOOLTIP_ENVIRONMENT));
	}
		
	private static void ppp(String s) { System.out.println("[EnvironmentResourceMNode] "+s); }

	/**
	 * For example, a node built with the entry named BEAS is labelled "BEAS". A node built without
	 * an entry is labelled "Resources".
	 */
	public String toString() {
		if (m_envEntry != null) {
			return m_envEntry.getName();	
		} else {
			return ROOT_NAME;	
		}
	}
}
