/*
 * Shows an entity's EJB name read-only and edits its display name, description, persistence type
 * and CMP version. Display name and description are written straight to the descriptor's
 * EntityMBean. Persistence type and CMP version are written through the EntityCMBean wrapper held
 * in m_entity. The CMP version is also read from that wrapper, while the persistence type is read
 * from the descriptor bean.
 */
package weblogic.marathon.ejb.panels;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JTextField;

import weblogic.management.descriptors.ejb11.EntityMBean;
import weblogic.marathon.ejb.model.EntityCMBean;
import weblogic.marathon.utils.UIFactory;

/**
 * General settings of an entity bean: names, persistence kind and CMP version.
 */
public class EntityGeneralPanel extends BaseFieldPanel
{
  private EntityCMBean m_entity;
  private JTextField m_ejbNameTF = new JTextField();
  private JTextField m_displayNameTF = new JTextField();
  private JTextField m_descriptionTF = new JTextField();
  private JComboBox m_persistenceTypeCB = new JComboBox(new String[] { "Container", "Bean" });
  private JComboBox m_cmpVersionCB = new JComboBox(new String[] { "1.x", "2.x" });

  public EntityGeneralPanel(EntityCMBean entity, BasePanel basePanel, JFrame owner)
  {
    super(entity.getDescriptor(), "Entity Bean");
    // The EJB name is shown here, but uiToModel never writes it back.
    m_ejbNameTF.setEditable(false);
    m_entity = entity;
    setKeyValueComponents(new JComponent[] {
      UIFactory.getMandatoryLabel("EJB Name"), m_ejbNameTF,
      UIFactory.getLabel("Display Name"), m_displayNameTF,
      UIFactory.getLabel("Description"), m_descriptionTF,
      UIFactory.getMandatoryLabel("Persistence Type"), m_persistenceTypeCB,
      UIFactory.getLabel("CMP Version"), m_cmpVersionCB
    });
  }

  private EntityMBean getEntity()
  {
    return (EntityMBean) getEJBDescriptor().getBean();
  }

  protected void modelToUI()
  {
    EntityMBean e = getEntity();
    m_ejbNameTF.setText(e.getEJBName());
    m_displayNameTF.setText(e.getDisplayName());
    m_descriptionTF.setText(e.getDescription());
    // The box is not editable. A null type clears the selection, and any other value outside
    // "Container" and "Bean" leaves the previous selection in place.
    m_persistenceTypeCB.setSelectedItem(e.getPersistenceType());
    // Any version other than CMP_11 shows as "2.x".
    m_cmpVersionCB.setSelectedItem(m_entity.getCMPVersion() == EntityCMBean.CMP_11 ? "1.x" : "2.x");
    // For a 1.1 bean the box still shows a version, but the user cannot change it.
    m_cmpVersionCB.setEnabled(e instanceof weblogic.management.descriptors.ejb20.EntityMBean);
  }

  protected void uiToModel()
  {
    EntityMBean e = getEntity();
    e.setDisplayName(m_displayNameTF.getText());
    e.setDescription(m_descriptionTF.getText());
    // "Container" gives TRUE. "Bean", or no selection at all, gives FALSE.
    m_entity.setCMP(Boolean.valueOf("Container".equals(m_persistenceTypeCB.getSelectedItem())));
    // "1.x" maps to CMP_11. Anything else, including no selection, maps to CMP_20.
    m_entity.setCMPVersion(Integer.valueOf("1.x".equals(m_cmpVersionCB.getSelectedItem())
      ? EntityCMBean.CMP_11 : EntityCMBean.CMP_20));
  }
}
