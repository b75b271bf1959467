/*
 * The dialog body for one cmp-field. It implements DialogPanel through getValue and isInputValid.
 * The constructor fills the widgets from the model and from the entity's table names, and
 * onFirstExpose only lays them out. getValue writes the trimmed texts back into the given model,
 * or into a new CMPFieldBeanImpl when the model is null. Blank entries become null.
 */
package weblogic.marathon.ejb.panels;

import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

import weblogic.marathon.ejb.model.CMPFieldBeanImpl;
import weblogic.marathon.ejb.model.EntityCMBean;
import weblogic.marathon.ejb.model.ICMPFieldBean;
import weblogic.marathon.utils.PercentageLayout;
import weblogic.marathon.utils.UIFactory;
import weblogic.marathon.utils.UIUtils;
import weblogic.tools.ui.DialogPanel;

/**
 * Edits one cmp-field: its name, column, column type and table. The table list comes from the
 * entity, when there is one. The values are shown from construction on, so that the validity is
 * known before the panel is laid out.
 */
public class OneCMPFieldPanel extends JPanel implements DialogPanel
{
  private EntityCMBean m_ejb = null;
  private ICMPFieldBean m_model = null;
  private boolean m_editNameOnly = false;
  /**
   * Package-visible, unlike the combo boxes, which are reached through getters.
   */
  JTextField m_nameTF = new JTextField();
  private JComboBox m_fieldColumnCB = UIFactory.getComboBox();
  private JComboBox m_fieldColumnTypeCB = UIFactory.getComboBox();
  private JComboBox m_tableNameCB = UIFactory.getComboBox();

  public OneCMPFieldPanel(EntityCMBean ejb, ICMPFieldBean model)
  {
    this(ejb, model, false);
  }

  /**
   * With editNameOnly, only the field name may be changed.
   */
  public OneCMPFieldPanel(EntityCMBean ejb, ICMPFieldBean model, boolean editNameOnly)
  {
    m_ejb = ejb;
    m_model = model;
    m_editNameOnly = editNameOnly;
    // The boxes are editable so any value can be typed. text() reads the typed value from the
    // editor.
    m_fieldColumnCB.setEditable(true);
    m_fieldColumnTypeCB.setEditable(true);
    m_tableNameCB.setEditable(true);
    modelToUI();
  }

  public JComboBox getFieldColumnCB() { return m_fieldColumnCB; }

  public JComboBox getFieldColumnTypeCB() { return m_fieldColumnTypeCB; }

  public JComboBox getTableNameCB() { return m_tableNameCB; }

  public void onFirstExpose()
  {
    setLayout(new PercentageLayout());
    JPanel centerP = new JPanel(new PercentageLayout());
    add(centerP, new Rectangle(2, 2, 96, 96));
    centerP.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(), "CMP Field"));
    JComponent[] comps = {
      UIFactory.getMandatoryLabel("Field Name"), m_nameTF,
      UIFactory.getLabel("Column"), m_fieldColumnCB,
      UIFactory.getMandatoryLabel("Column Type"), m_fieldColumnTypeCB,
      UIFactory.getLabel("Table"), m_tableNameCB
    };
    UIUtils.addKeyValues(centerP, comps, 2, 5, 22);
  }

  private void modelToUI()
  {
    // Clearing the list first keeps repeated fills from listing tables twice. With no entity the
    // list stays empty.
    m_tableNameCB.removeAllItems();
    if (m_ejb != null)
    {
      String[] tables = m_ejb.getTableNames();
      for (int i = 0; i < tables.length; i++) m_tableNameCB.addItem(tables[i]);
    }
    if (m_model != null)
    {
      m_nameTF.setText(m_model.getName());
      // On an editable box, setSelectedItem accepts a value that is not in the list, so a column
      // or table outside it still shows.
      m_fieldColumnCB.setSelectedItem(m_model.getColumn());
      m_fieldColumnTypeCB.setSelectedItem(m_model.getColumnType());
      m_tableNameCB.setSelectedItem(m_model.getTableName());
    }
    // editNameOnly only disables the three boxes. getValue still writes their texts back.
    m_fieldColumnCB.setEnabled(!m_editNameOnly);
    m_fieldColumnTypeCB.setEnabled(!m_editNameOnly);
    m_tableNameCB.setEnabled(!m_editNameOnly);
  }

  /**
   * Takes the editor's item for an editable box, so text that is typed but not yet committed
   * counts. Null or blank gives null, and anything else is trimmed: " VARCHAR " gives "VARCHAR",
   * and " " gives null.
   */
  private static String text(JComboBox cb)
  {
    Object o = cb.isEditable() ? cb.getEditor().getItem() : cb.getSelectedItem();
    return o == null || "".equals(o.toString().trim()) ? null : o.toString().trim();
  }

  /**
   * The field as edited, in the model given or in a new one.
   */
  public Object getValue()
  {
    // A given model is changed in place and returned.
    ICMPFieldBean value = m_model != null ? m_model : new CMPFieldBeanImpl();
    String name = m_nameTF.getText().trim();
    // A blank name is stored as null, not as an empty string.
    value.setName(name.length() == 0 ? null : name);
    value.setColumn(text(m_fieldColumnCB));
    value.setColumnType(text(m_fieldColumnTypeCB));
    value.setTableName(text(m_tableNameCB));
    return value;
  }

  /**
   * A field needs a name and a column type.
   */
  public boolean isInputValid()
  {
    // The column and the table may be blank. The name and the column type may not.
    return m_nameTF.getText().trim().length() > 0 && text(m_fieldColumnTypeCB) != null;
  }
}
