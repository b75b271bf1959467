/*
 * Shows a message-driven bean's EJB name and destination type read-only, and edits its display
 * name, description and transaction type. modelToUI copies all five values from the descriptor's
 * MessageDrivenMBean. uiToModel writes back only the three editable ones. The cast in getMDB
 * throws ClassCastException for any other kind of bean.
 */
package weblogic.marathon.ejb.panels;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTextField;

import weblogic.management.descriptors.ejb20.MessageDrivenMBean;
import weblogic.marathon.ejb.model.MessageDrivenCMBean;
import weblogic.marathon.utils.UIFactory;

/**
 * General settings of a message-driven bean: names, transaction type and destination type.
 */
public class MessageDrivenGeneralPanel extends BaseFieldPanel
{
  private JTextField m_ejbNameTF = new JTextField();
  private JTextField m_displayNameTF = new JTextField();
  private JTextField m_descriptionTF = new JTextField();
  private JComboBox m_transactionTypeCB = new JComboBox(new String[] { "Container", "Bean" });
  private JTextField m_destinationTypeTF = new JTextField();

  /**
   * basePanel is not kept.
   */
  public MessageDrivenGeneralPanel(MessageDrivenCMBean mdb, BasePanel basePanel)
  {
    super(mdb.getDescriptor(), "Message-Driven Bean");
    m_ejbNameTF.setEditable(false);
    m_destinationTypeTF.setEditable(false);
    setKeyValueComponents(new JComponent[] {
      UIFactory.getMandatoryLabel("EJB Name"), m_ejbNameTF,
      UIFactory.getLabel("Display Name"), m_displayNameTF,
      UIFactory.getLabel("Description"), m_descriptionTF,
      UIFactory.getMandatoryLabel("Transaction Type"), m_transactionTypeCB,
      UIFactory.getLabel("Destination Type"), m_destinationTypeTF
    });
  }

  private MessageDrivenMBean getMDB()
  {
    return (MessageDrivenMBean) getEJBDescriptor().getBean();
  }

  protected void modelToUI()
  {
    MessageDrivenMBean m = getMDB();
    m_ejbNameTF.setText(m.getEJBName());
    m_displayNameTF.setText(m.getDisplayName());
    m_descriptionTF.setText(m.getDescription());
    // A null type clears the selection, and Apply then writes null. A type outside the list keeps
    // the previous selection.
    m_transactionTypeCB.setSelectedItem(m.getTransactionType());
    // Without a message-driven destination the field is set to null, which shows as empty.
    // Otherwise it shows the destination's type.
    m_destinationTypeTF.setText(m.getMessageDrivenDestination() == null ? null
      : m.getMessageDrivenDestination().getDestinationType());
  }

  protected void uiToModel()
  {
    MessageDrivenMBean m = getMDB();
    m.setDisplayName(m_displayNameTF.getText());
    m.setDescription(m_descriptionTF.getText());
    m.setTransactionType((String) m_transactionTypeCB.getSelectedItem());
  }
}
