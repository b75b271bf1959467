/*
 * A read-only table of security roles, built when the panel is first exposed from the principal
 * map of a Security. Each map entry becomes one row, with the key under Role and the value under
 * Principals. The default renderer shows each cell through toString.
 */
package weblogic.marathon.ejb.panels;

import java.awt.Rectangle;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import weblogic.marathon.old.model.Security;
import weblogic.marathon.utils.PercentageLayout;
import weblogic.marathon.utils.TableButtonPanel;

/**
 * Lists security roles and their principals. Without a Security the list is empty.
 */
public class SecurityPanel extends JPanel
{
  private Security m_security;
  private JTable m_rolesT = new JTable();

  public SecurityPanel(Security security)
  {
    m_security = security;
  }

  public void onFirstExpose()
  {
    setLayout(new PercentageLayout());
    add(new TableButtonPanel(new JTable[] { m_rolesT }, new String[] { "Security Roles" }),
      new Rectangle(2, 2, 96, 96));
    DefaultTableModel model = new DefaultTableModel();
    model.addColumn("Role");
    model.addColumn("Principals");
    if (m_security != null)
    {
      // Rows follow the iteration order of the map.
      for (Iterator i = m_security.getPrincipals().entrySet().iterator(); i.hasNext(); )
      {
        Map.Entry e = (Map.Entry) i.next();
        model.addRow(new Object[] { e.getKey(), e.getValue() });
      }
    }
    // The table has no columns until this model is set.
    m_rolesT.setModel(model);
  }
}
