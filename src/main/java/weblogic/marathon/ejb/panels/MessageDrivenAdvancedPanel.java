/*
 * Edits the message selector and acknowledge mode of a message-driven bean. The descriptor must
 * hold an ejb20 MessageDrivenMBean, or the casts in modelToUI and uiToModel throw
 * ClassCastException.
 */
package weblogic.marathon.ejb.panels;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTextField;

import weblogic.ejb20.deployer.CompositeMBeanDescriptor;
import weblogic.management.descriptors.ejb20.MessageDrivenMBean;
import weblogic.marathon.ejb.model.MessageDrivenCMBean;
import weblogic.marathon.utils.UIFactory;

/**
 * Further settings of a message-driven bean: message selector and acknowledge mode.
 */
public class MessageDrivenAdvancedPanel extends BaseFieldPanel
{
  private JTextField m_messageSelectorTF = new JTextField();
  /**
   * The box is not editable, so uiToModel writes one of these two strings, or null when nothing is
   * selected.
   */
  private JComboBox m_acknowledgeModeCB =
    new JComboBox(new String[] { "Auto-acknowledge", "Dups-ok-acknowledge" });

  public MessageDrivenAdvancedPanel(CompositeMBeanDescriptor cmbd)
  {
    super(cmbd, "Advanced");
    setKeyValueComponents(new JComponent[] {
      UIFactory.getLabel("Message Selector"), m_messageSelectorTF,
      UIFactory.getLabel("Acknowledge Mode"), m_acknowledgeModeCB
    });
  }

  /**
   * Delegates with the bean's descriptor. basePanel is not kept.
   */
  public MessageDrivenAdvancedPanel(MessageDrivenCMBean mdb, BasePanel basePanel)
  {
    this(mdb.getDescriptor());
  }

  protected void modelToUI()
  {
    MessageDrivenMBean m = (MessageDrivenMBean) getEJBDescriptor().getBean();
    m_messageSelectorTF.setText(m.getMessageSelector());
    // A null mode clears the selection, so a later Apply writes null. A mode outside the list
    // keeps the previous selection.
    m_acknowledgeModeCB.setSelectedItem(m.getAcknowledgeMode());
  }

  protected void uiToModel()
  {
    MessageDrivenMBean m = (MessageDrivenMBean) getEJBDescriptor().getBean();
    m.setMessageSelector(m_messageSelectorTF.getText());
    m.setAcknowledgeMode((String) m_acknowledgeModeCB.getSelectedItem());
  }
}
