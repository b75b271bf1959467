/*
 * Stacks the tables in one column, each in a scroll pane titled by the matching entry of titles. A
 * vertical column of Add, Edit and Remove buttons sits at the right, and callers fetch the buttons
 * to attach their own actions.
 */
package weblogic.marathon.utils;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.TitledBorder;

/**
 * Shows tables, each under its title, with Add, Edit and Remove buttons beside them.
 */
public class TableButtonPanel extends JPanel
{
  private JButton m_addB = new JButton("Add...");
  private JButton m_editB = new JButton("Edit...");
  private JButton m_removeB = new JButton("Remove");

  public TableButtonPanel(JTable[] tables, String[] titles)
  {
    super(new BorderLayout(5, 5));
    // titles needs at least as many entries as tables.
    JPanel tablesP = new JPanel(new GridLayout(tables.length, 1));
    for (int i = 0; i < tables.length; i++)
    {
      JScrollPane sp = new JScrollPane(tables[i]);
      sp.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(), titles[i]));
      tablesP.add(sp);
    }
    add(tablesP, BorderLayout.CENTER);
    Box buttons = Box.createVerticalBox();
    JButton[] all = { m_addB, m_editB, m_removeB };
    for (int i = 0; i < all.length; i++)
    {
      // Caps all three buttons at Remove's preferred size, so the vertical box gives them a common
      // width.
      all[i].setMaximumSize(m_removeB.getPreferredSize());
      buttons.add(all[i]);
      buttons.add(Box.createVerticalStrut(5));
    }
    add(buttons, BorderLayout.EAST);
  }

  public JButton getAddButton() { return m_addB; }

  public JButton getEditButton() { return m_editB; }

  public JButton getRemoveButton() { return m_removeB; }
}
