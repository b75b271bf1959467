/*
 * Shows an entity bean's cmp-fields in a two-column table of field name and mapped column. The
 * constructor only stores the descriptor and the first table and title. onFirstExpose then builds
 * the layout and fills the table, so nothing shows until it has been called.
 */
package weblogic.marathon.ejb.panels;

import java.awt.Rectangle;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import weblogic.ejb20.deployer.CompositeMBeanDescriptor;
import weblogic.management.descriptors.ejb11.CMPFieldMBean;
import weblogic.management.descriptors.ejb11.EntityMBean;
import weblogic.marathon.old.model.CMPField;
import weblogic.marathon.utils.PercentageLayout;
import weblogic.marathon.utils.TableButtonPanel;

/**
 * Lists the cmp-fields of an entity bean with the column each is mapped to.
 */
public class AllCMPFieldsPanel extends JPanel
{
  private CompositeMBeanDescriptor m_cmbd;
  private JTable m_fieldsT;
  private String m_title;

  public AllCMPFieldsPanel(CompositeMBeanDescriptor cmbd)
  {
    this(cmbd, new JTable[] { new JTable() }, new String[] { "CMP Fields" });
  }

  /**
   * The first table shows the fields under the first title.
   */
  public AllCMPFieldsPanel(CompositeMBeanDescriptor cmbd, JTable[] tables, String[] titles)
  {
    m_cmbd = cmbd;
    // Only element 0 of each array is used, so both arrays must hold at least one element.
    m_fieldsT = tables[0];
    m_title = titles[0];
  }

  public void onFirstExpose()
  {
    setLayout(new PercentageLayout());
    add(new TableButtonPanel(new JTable[] { m_fieldsT }, new String[] { m_title }),
      new Rectangle(2, 2, 96, 96));
    modelToUI();
  }

  private void modelToUI()
  {
    DefaultTableModel model = new DefaultTableModel();
    model.addColumn("Field Name");
    model.addColumn("Column");
    // The cast to EntityMBean means the panel works only with entity beans.
    CMPFieldMBean[] fields = ((EntityMBean) m_cmbd.getBean()).getCMPFields();
    for (int i = 0; i < fields.length; i++)
      model.addRow(new Object[] { fields[i].getFieldName(),
                                  new CMPField(m_cmbd, fields[i].getFieldName()).getColumn() });
    // A fresh model replaces whatever the table held, so a second call rebuilds the rows instead
    // of appending to them.
    m_fieldsT.setModel(model);
  }
}
