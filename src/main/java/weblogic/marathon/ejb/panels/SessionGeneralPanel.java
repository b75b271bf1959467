/*
 * Edits the general settings of a session bean: EJB name, display name, description, session type
 * and transaction type. The constructor lays out the label and control pairs, three of them with
 * mandatory labels. modelToUI fills the controls from the descriptor's bean cast to a session
 * element. uiToModel writes back every value except the EJB name, which is shown read-only.
 */
package weblogic.marathon.ejb.panels;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JTextField;

import weblogic.management.descriptors.ejb11.SessionMBean;
import weblogic.marathon.ejb.model.SessionCMBean;
import weblogic.marathon.utils.UIFactory;

/**
 * General settings of a session bean: names, session type and transaction type.
 */
public class SessionGeneralPanel extends BaseFieldPanel
{
  private JTextField m_ejbNameTF = new JTextField();
  private JTextField m_displayNameTF = new JTextField();
  private JTextField m_descriptionTF = new JTextField();
  private JComboBox m_sessionTypeCB = new JComboBox(new String[] { "Stateless", "Stateful" });
  private JComboBox m_transactionTypeCB = new JComboBox(new String[] { "Container", "Bean" });

  /**
   * The basePanel and owner arguments are not used.
   */
  public SessionGeneralPanel(SessionCMBean session, BasePanel basePanel, JFrame owner)
  {
    super(session.getDescriptor(), "Session Bean");
    // The EJB name is display-only because uiToModel never writes it, so this panel cannot rename
    // the bean.
    m_ejbNameTF.setEditable(false);
    setKeyValueComponents(new JComponent[] {
      UIFactory.getMandatoryLabel("EJB Name"), m_ejbNameTF,
      UIFactory.getLabel("Display Name"), m_displayNameTF,
      UIFactory.getLabel("Description"), m_descriptionTF,
      UIFactory.getMandatoryLabel("Session Type"), m_sessionTypeCB,
      UIFactory.getMandatoryLabel("Transaction Type"), m_transactionTypeCB
    });
  }

  private SessionMBean getSession()
  {
    // A descriptor holding a bean other than a session element makes this cast throw
    // ClassCastException.
    return (SessionMBean) getEJBDescriptor().getBean();
  }

  protected void modelToUI()
  {
    SessionMBean s = getSession();
    m_ejbNameTF.setText(s.getEJBName());
    m_displayNameTF.setText(s.getDisplayName());
    m_descriptionTF.setText(s.getDescription());
    // These combo boxes are not editable, so a descriptor value not in the list, such as
    // "stateless" in lower case, leaves the previous selection in place, and uiToModel then writes
    // that selection back.
    m_sessionTypeCB.setSelectedItem(s.getSessionType());
    m_transactionTypeCB.setSelectedItem(s.getTransactionType());
  }

  protected void uiToModel()
  {
    SessionMBean s = getSession();
    s.setDisplayName(m_displayNameTF.getText());
    s.setDescription(m_descriptionTF.getText());
    // The lists start with an item selected and cannot be edited, so the cast yields one of the
    // two listed strings.
    s.setSessionType((String) m_sessionTypeCB.getSelectedItem());
    s.setTransactionType((String) m_transactionTypeCB.getSelectedItem());
  }
}
