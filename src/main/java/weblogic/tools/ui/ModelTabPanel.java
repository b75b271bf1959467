package weblogic.tools.ui;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JTabbedPane;

/**
 * A model panel whose parts sit in tabs. Moving values between model and UI is done by the parts
 * that are model panels themselves.
 */
public abstract class ModelTabPanel extends ModelPanel {
  private JTabbedPane m_tabs = new JTabbedPane();

  public ModelTabPanel() {
    setLayout(new BorderLayout());
    super.add(m_tabs, BorderLayout.CENTER);
  }

  /**
   * Adds comp as a tab titled title.
   */
  public Component add(String title, Component comp) {
    m_tabs.addTab(title, comp);
    return comp;
  }

  public abstract Object createNewBean();

  public abstract void setEditingBean(Object bean);

  public void modelToUI() {
    for (int i = 0; i < m_tabs.getTabCount(); i++) {
      if (m_tabs.getComponentAt(i) instanceof ModelPanel) ((ModelPanel) m_tabs.getComponentAt(i)).modelToUI();
    }
  }

  public void uiToModel() {
    for (int i = 0; i < m_tabs.getTabCount(); i++) {
      if (m_tabs.getComponentAt(i) instanceof ModelPanel) ((ModelPanel) m_tabs.getComponentAt(i)).uiToModel();
    }
  }
}
