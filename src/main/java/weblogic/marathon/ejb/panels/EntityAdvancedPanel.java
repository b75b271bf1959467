/*
 * Edits the reentrant flag, the primary key field and the abstract schema name of an entity bean
 * held in the descriptor. The schema name depends on the bean being an ejb20 EntityMBean. The
 * constructor disables the schema field for any other bean. modelToUI and uiToModel then skip that
 * field, so its text is never read from or written to a 1.1 bean.
 */
package weblogic.marathon.ejb.panels;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JTextField;

import weblogic.ejb20.deployer.CompositeMBeanDescriptor;
import weblogic.management.descriptors.ejb11.EntityMBean;
import weblogic.marathon.ejb.model.EntityCMBean;
import weblogic.marathon.utils.UIFactory;

/**
 * Further settings of an entity bean: reentrance, primary key field and abstract schema name.
 */
public class EntityAdvancedPanel extends BaseFieldPanel
{
  private JCheckBox m_reentrantCBx = new JCheckBox();
  private JTextField m_primkeyFieldTF = new JTextField();
  private JTextField m_schemaNameTF = new JTextField();

  public EntityAdvancedPanel(CompositeMBeanDescriptor cmbd)
  {
    super(cmbd, "Advanced");
    // The enabled state is decided once, from the bean's type at construction.
    m_schemaNameTF.setEnabled(cmbd.getBean() instanceof weblogic.management.descriptors.ejb20.EntityMBean);
    setKeyValueComponents(new JComponent[] {
      UIFactory.getLabel("Reentrant"), m_reentrantCBx,
      UIFactory.getLabel("Primary Key Field"), m_primkeyFieldTF,
      UIFactory.getLabel("Abstract Schema Name"), m_schemaNameTF
    });
  }

  /**
   * Delegates with the entity's descriptor. basePanel is not kept.
   */
  public EntityAdvancedPanel(EntityCMBean entity, BasePanel basePanel)
  {
    this(entity.getDescriptor());
  }

  protected void modelToUI()
  {
    // The cast throws ClassCastException if the descriptor holds a bean that is not an ejb11
    // EntityMBean.
    EntityMBean e = (EntityMBean) getEJBDescriptor().getBean();
    m_reentrantCBx.setSelected(e.isReentrant());
    m_primkeyFieldTF.setText(e.getPrimkeyField());
    if (e instanceof weblogic.management.descriptors.ejb20.EntityMBean)
      m_schemaNameTF.setText(((weblogic.management.descriptors.ejb20.EntityMBean) e).getAbstractSchemaName());
  }

  protected void uiToModel()
  {
    EntityMBean e = (EntityMBean) getEJBDescriptor().getBean();
    e.setReentrant(m_reentrantCBx.isSelected());
    // An empty field writes an empty string, not null.
    e.setPrimkeyField(m_primkeyFieldTF.getText());
    if (e instanceof weblogic.management.descriptors.ejb20.EntityMBean)
      ((weblogic.management.descriptors.ejb20.EntityMBean) e).setAbstractSchemaName(m_schemaNameTF.getText());
  }
}
