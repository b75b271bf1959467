/*
 * Shows one EnvEntry's name, type and value in the base form. modelToUI reads from the entry, and
 * the descriptor given to the base class is not read here. Because uiToModel is empty, Apply only
 * disables the two buttons.
 */
package weblogic.marathon.ejb.panels;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTextField;

import weblogic.ejb20.deployer.CompositeMBeanDescriptor;
import weblogic.marathon.old.model.EnvEntry;
import weblogic.marathon.utils.UIFactory;

/**
 * Shows one environment entry: name, type and value.
 */
public class OneEnvEntryPanel extends BaseFieldPanel
{
  /**
   * The box is not editable. On the first fill, a type outside this list leaves the first item,
   * java.lang.Boolean, selected.
   */
  private static final String[] TYPES = {
    "java.lang.Boolean", "java.lang.String", "java.lang.Integer", "java.lang.Double",
    "java.lang.Byte", "java.lang.Short", "java.lang.Long", "java.lang.Float"
  };

  private EnvEntry m_envEntry;
  private JTextField m_nameTF = new JTextField();
  private JComboBox m_typeCB = new JComboBox(TYPES);
  private JTextField m_valueTF = new JTextField();

  public OneEnvEntryPanel(CompositeMBeanDescriptor cmbd, EnvEntry envEntry)
  {
    super(cmbd, "Environment Entry");
    m_envEntry = envEntry;
    setKeyValueComponents(new JComponent[] {
      UIFactory.getMandatoryLabel("Name"), m_nameTF,
      UIFactory.getMandatoryLabel("Type"), m_typeCB,
      UIFactory.getLabel("Value"), m_valueTF
    });
  }

  protected void modelToUI()
  {
    // m_envEntry must be non-null by the first exposure. The constructor does not check it.
    m_nameTF.setText(m_envEntry.getName());
    m_typeCB.setSelectedItem(m_envEntry.getType());
    m_valueTF.setText(m_envEntry.getValue());
  }

  /**
   * Entries are not written back.
   */
  protected void uiToModel()
  {
  }
}
