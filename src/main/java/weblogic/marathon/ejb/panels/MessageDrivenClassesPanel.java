/*
 * Edits only the EJB class of a message-driven bean. It reads and writes that class through the
 * EnterpriseBeanMBean accessors on the descriptor's bean, so no cast is needed.
 */
package weblogic.marathon.ejb.panels;

import javax.swing.JComponent;
import javax.swing.JTextField;

import weblogic.ejb20.deployer.CompositeMBeanDescriptor;
import weblogic.marathon.ejb.model.MessageDrivenCMBean;
import weblogic.marathon.utils.UIFactory;

/**
 * The class of a message-driven bean.
 */
public class MessageDrivenClassesPanel extends BaseFieldPanel
{
  private JTextField m_ejbClassTF = new JTextField();

  public MessageDrivenClassesPanel(CompositeMBeanDescriptor cmbd)
  {
    super(cmbd, "Classes");
    setKeyValueComponents(new JComponent[] {
      UIFactory.getMandatoryLabel("EJB Class"), m_ejbClassTF
    });
  }

  /**
   * Delegates with the bean's descriptor. basePanel is not kept.
   */
  public MessageDrivenClassesPanel(MessageDrivenCMBean mdb, BasePanel basePanel)
  {
    this(mdb.getDescriptor());
  }

  protected void modelToUI()
  {
    m_ejbClassTF.setText(getEJBDescriptor().getBean().getEJBClass());
  }

  protected void uiToModel()
  {
    // An empty field writes an empty string.
    getEJBDescriptor().getBean().setEJBClass(m_ejbClassTF.getText());
  }
}
