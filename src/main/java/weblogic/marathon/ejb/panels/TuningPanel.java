/*
 * Edits the JNDI name of a bean in one text field. modelToUI reads the name through the composite
 * descriptor, and uiToModel writes it to the bean element returned by getWlBean.
 */
package weblogic.marathon.ejb.panels;

import javax.swing.JComponent;
import javax.swing.JTextField;

import weblogic.marathon.ejb.model.BaseEJBCMBean;
import weblogic.marathon.utils.UIFactory;

/**
 * The deployment settings of a bean kept in the server-specific descriptor: its JNDI name.
 */
public class TuningPanel extends BaseFieldPanel
{
  private JTextField m_jndiNameTF = new JTextField();

  public TuningPanel(BaseEJBCMBean bean)
  {
    super(bean.getDescriptor(), "Tuning");
    setKeyValueComponents(new JComponent[] {
      UIFactory.getLabel("JNDI Name"), m_jndiNameTF
    });
  }

  protected void modelToUI()
  {
    m_jndiNameTF.setText(getEJBDescriptor().getJNDIName());
  }

  protected void uiToModel()
  {
    // Reading and writing go through different accessors: getJNDIName on the composite descriptor,
    // setJNDIName on its getWlBean element.
    getEJBDescriptor().getWlBean().setJNDIName(m_jndiNameTF.getText());
  }
}
