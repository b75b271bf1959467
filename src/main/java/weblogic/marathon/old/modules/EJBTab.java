/*
 * Value holder for MEJBTab: the constructor stores name, icon, panel and tooltip, and each getter
 * returns its field as stored, null included. No setters exist, so the values cannot change after
 * construction.
 */
package weblogic.marathon.old.modules;

import javax.swing.Icon;
import javax.swing.JPanel;

import weblogic.marathon.old.core.MEJBTab;

/**
 * Holds the name, icon, panel and tooltip of one tab.
 */
public class EJBTab implements MEJBTab
{
	private String m_name = null;
	private Icon m_icon = null;
	private JPanel m_panel = null;
	private String m_tooltip = null;

	public EJBTab(String name, Icon icon, JPanel panel, String tooltip)
	{
		m_name = name;
		m_icon = icon;
		m_panel = panel;
		m_tooltip = tooltip;
	}

	public String getName()
	{
		return m_name;
	}

	public Icon getIcon()
	{
		return m_icon;
	}

	public JPanel getPanel()
	{
		return m_panel;
	}

	public String getTooltip()
	{
		return m_tooltip;
	}
}
