package weblogic.marathon.old.utils;

import java.awt.BorderLayout;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

import weblogic.marathon.old.core.MEJBTab;
import weblogic.marathon.old.core.MNode;

/**
 * Base of the tree nodes: holds the node's panel, its tab and no popup menu.
 */
public abstract class MNodeAdapter implements MNode
{
	private JPanel m_panel = new JPanel(new BorderLayout());
	private MEJBTab m_ejbTab = null;

	public JPanel getPanel()
	{
		return m_panel;
	}

	public void setPanel(JPanel panel)
	{
		m_panel = panel;
	}

	/**
	 * Puts the panel into this node's panel. The panels build their widgets in onFirstExpose(),
	 * which runs once, when the node's panel is first placed on screen, so that a panel that
	 * fails to build does not stop the tree from being built.
	 */
	public void setSubPanel(final JPanel subPanel)
	{
		m_panel.removeAll();
		m_panel.add(subPanel, BorderLayout.CENTER);
		final JPanel nodePanel = m_panel;
		nodePanel.addHierarchyListener(new HierarchyListener()
		{
			public void hierarchyChanged(HierarchyEvent e)
			{
				if ((e.getChangeFlags() & HierarchyEvent.PARENT_CHANGED) != 0
					&& e.getChanged() == nodePanel && nodePanel.getParent() != null)
				{
					nodePanel.removeHierarchyListener(this);
					onFirstExpose(subPanel);
				}
			}
		});
	}

	private static void onFirstExpose(JPanel panel)
	{
		try
		{
			Method m = panel.getClass().getMethod("onFirstExpose", new Class[0]);
			m.invoke(panel, new Object[0]);
		}
		catch (NoSuchMethodException e) { }
		catch (IllegalAccessException e) { e.printStackTrace(); }
		catch (InvocationTargetException e) { e.getTargetException().printStackTrace(); }
	}

	public MEJBTab getEJBTab()
	{
		return m_ejbTab;
	}

	public void setEJBTab(MEJBTab tab)
	{
		m_ejbTab = tab;
	}

	public JPopupMenu getPopupMenu()
	{
		return null;
	}

	/**
	 * Appends child to parent. The tree's model is not installed yet, so the nodes are joined
	 * directly.
	 */
	public static void insertNodeInto(JTree tree, DefaultMutableTreeNode child,
		DefaultMutableTreeNode parent)
	{
		parent.add(child);
	}
}
