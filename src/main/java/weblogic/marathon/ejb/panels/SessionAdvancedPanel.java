/*
 * Edits the small and large icon of a bean in two text fields. The constructor lays out the label
 * and field pairs through setKeyValueComponents. modelToUI copies both icons from the bean element
 * of the descriptor into the fields, and uiToModel writes the field text back.
 */
package weblogic.marathon.ejb.panels;

import javax.swing.JComponent;
import javax.swing.JTextField;

import weblogic.ejb20.deployer.CompositeMBeanDescriptor;
import weblogic.management.descriptors.ejb11.EnterpriseBeanMBean;
import weblogic.marathon.ejb.model.SessionCMBean;
import weblogic.marathon.utils.UIFactory;

/**
 * Further settings of a session bean: its icons.
 */
public class SessionAdvancedPanel extends BaseFieldPanel
{
  private JTextField m_smallIconTF = new JTextField();
  private JTextField m_largeIconTF = new JTextField();

  public SessionAdvancedPanel(CompositeMBeanDescriptor cmbd)
  {
    super(cmbd, "Advanced");
    setKeyValueComponents(new JComponent[] {
      UIFactory.getLabel("Small Icon"), m_smallIconTF,
      UIFactory.getLabel("Large Icon"), m_largeIconTF
    });
  }

  /**
   * The basePanel argument is not used; the panel edits the descriptor taken from the session.
   */
  public SessionAdvancedPanel(SessionCMBean session, BasePanel basePanel)
  {
    this(session.getDescriptor());
  }

  protected void modelToUI()
  {
    EnterpriseBeanMBean b = getEJBDescriptor().getBean();
    m_smallIconTF.setText(b.getSmallIcon());
    m_largeIconTF.setText(b.getLargeIcon());
  }

  protected void uiToModel()
  {
    EnterpriseBeanMBean b = getEJBDescriptor().getBean();
    // JTextField.getText gives "" for an empty field, so clearing a field stores an empty string,
    // not null.
    b.setSmallIcon(m_smallIconTF.getText());
    b.setLargeIcon(m_largeIconTF.getText());
  }
}
