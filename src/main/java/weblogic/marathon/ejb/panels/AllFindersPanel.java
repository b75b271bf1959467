/*
 * Lists an entity bean's finders in a two-column table of method name and EJB QL. Only the finder
 * collection is kept, not the descriptor, and onFirstExpose lays out and fills the table in one
 * pass.
 */
package weblogic.marathon.ejb.panels;

import java.awt.Rectangle;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import weblogic.ejb20.deployer.CompositeMBeanDescriptor;
import weblogic.marathon.old.model.BaseFinderMethod;
import weblogic.marathon.utils.PercentageLayout;
import weblogic.marathon.utils.TableButtonPanel;

/**
 * Lists the finders of an entity bean with their EJB QL.
 */
public class AllFindersPanel extends JPanel
{
  private Collection m_finders;
  private JTable m_findersT = new JTable();

  public AllFindersPanel(CompositeMBeanDescriptor cmbd, Collection finders)
  {
    m_finders = finders;
  }

  public void onFirstExpose()
  {
    setLayout(new PercentageLayout());
    add(new TableButtonPanel(new JTable[] { m_findersT }, new String[] { "Finders" }),
      new Rectangle(2, 2, 96, 96));
    DefaultTableModel model = new DefaultTableModel();
    model.addColumn("Method");
    model.addColumn("EJB QL");
    // Rows follow the collection's iteration order; an empty collection gives a table with only
    // its headers.
    for (Iterator i = m_finders.iterator(); i.hasNext(); )
    {
      // Every element must be a BaseFinderMethod, or the cast throws ClassCastException.
      BaseFinderMethod f = (BaseFinderMethod) i.next();
      model.addRow(new Object[] { f.getName(), f.getEJBQL() });
    }
    m_findersT.setModel(model);
  }
}
