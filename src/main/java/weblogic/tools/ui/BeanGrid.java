/*
 * Shows an array of beans as a table, one column per listed property, above a PropertyPanel that
 * edits the bean of the selected row. Selecting a row hands that bean to the panel, and every edit
 * the panel reports repaints the table. Add and Remove never change the array in place: they build
 * a new array of the same component type, show it through setBeans, and, once setParentInfo has
 * been called, write it to the parent bean's array property through its setter.
 */
package weblogic.tools.ui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.IntrospectionException;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Array;

import javax.swing.Box;
import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;

/**
 * A table of beans, one column per property, over the bean editor of the selected row. Add and
 * Remove change the array and store it in the parent bean's array property.
 */
public class BeanGrid extends JPanel {
  private Object[] m_beans;
  /**
   * Each row is { property name, column label }: the name is used to find the property descriptor,
   * the label is the column heading and the key for setConstrained.
   */
  private String[][] m_columns;
  private PropertyPanel m_editor;
  /**
   * Applies to every cell at once; there is no per-column or per-row setting.
   */
  private boolean m_editable = true;
  private Object m_parent = null;
  private String m_arrayProperty = null;
  private JTable m_table = new JTable();
  private GridModel m_model = new GridModel();

  public BeanGrid(Object[] beans, String[][] columns, PropertyPanel editor) {
    super(new BorderLayout());
    m_beans = beans;
    m_columns = columns;
    m_editor = editor;
    m_table.setModel(m_model);
    m_table.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
      public void valueChanged(ListSelectionEvent e) {
        int row = m_table.getSelectedRow();
        // Row -1 means nothing is selected, so the editor is cleared instead of indexing the
        // array.
        m_editor.setEditingBean(row == -1 ? null : m_beans[row]);
      }
    });
    // The panel fires this after each write to the bean, so the grid shows the new values without
    // a model event.
    m_editor.addPropertyChangeListener("editingBean", new PropertyChangeListener() {
      public void propertyChange(PropertyChangeEvent e) { m_table.repaint(); }
    });
    JButton addB = new JButton("Add");
    JButton removeB = new JButton("Remove");
    addB.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) { addBean(); }
    });
    removeB.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) { removeBean(m_table.getSelectedRow()); }
    });
    Box buttons = Box.createHorizontalBox();
    buttons.add(addB);
    buttons.add(removeB);
    JPanel top = new JPanel(new BorderLayout());
    top.add(new JScrollPane(m_table), BorderLayout.CENTER);
    top.add(buttons, BorderLayout.SOUTH);
    top.setPreferredSize(new Dimension(300, 120));
    add(new JSplitPane(JSplitPane.VERTICAL_SPLIT, top, m_editor), BorderLayout.CENTER);
  }

  public void setEditable(boolean editable) { m_editable = editable; }

  /**
   * The cells of the column labelled columnLabel are chosen from values.
   */
  public void setConstrained(String columnLabel, String[] values) {
    for (int i = 0; i < m_columns.length; i++) {
      // Matches by label, so every column sharing that label gets the combo editor; setBeans only
      // fires a data change, which leaves these editors in place.
      if (m_columns[i][1].equals(columnLabel)) {
        m_table.getColumnModel().getColumn(i).setCellEditor(new DefaultCellEditor(new JComboBox(values)));
      }
    }
  }

  /**
   * The bean and array property that hold the beans of this grid.
   */
  public void setParentInfo(Object parent, String arrayProperty) {
    m_parent = parent;
    m_arrayProperty = arrayProperty;
  }

  public void setBeans(Object[] beans) {
    m_beans = beans;
    m_model.fireTableDataChanged();
    // The old selection points into the replaced array, so the editor is cleared rather than left
    // on a bean that may be gone.
    m_editor.setEditingBean(null);
  }

  private void addBean() {
    Object bean;
    try {
      // The new bean comes from the no-argument constructor of the editor's bean class; any
      // failure becomes an IllegalStateException.
      bean = m_editor.getPropertySet().getBeanClass().getDeclaredConstructor().newInstance();
    } catch (Exception e) {
      throw new IllegalStateException("Cannot create a " + m_editor.getPropertySet().getBeanClass() + ": " + e);
    }
    // Using the old array's component type keeps the array assignable to a typed property such as
    // a Foo[] setter, which an Object[] would not be.
    Object[] beans = (Object[]) Array.newInstance(m_beans.getClass().getComponentType(), m_beans.length + 1);
    System.arraycopy(m_beans, 0, beans, 0, m_beans.length);
    beans[m_beans.length] = bean;
    store(beans);
    // After store, m_beans is the new array, so its last index is the added bean; for 2 beans the
    // new array has 3 and row 2 is selected, which opens it in the editor.
    m_table.setRowSelectionInterval(m_beans.length - 1, m_beans.length - 1);
  }

  private void removeBean(int row) {
    if (row == -1) return;
    Object[] beans = (Object[]) Array.newInstance(m_beans.getClass().getComponentType(), m_beans.length - 1);
    System.arraycopy(m_beans, 0, beans, 0, row);
    // Closes the gap: for 4 beans and row 1, elements 2 and 3 move to positions 1 and 2, giving 3
    // beans.
    System.arraycopy(m_beans, row + 1, beans, row, m_beans.length - row - 1);
    store(beans);
  }

  private void store(Object[] beans) {
    setBeans(beans);
    if (m_parent == null) return;
    // The array is stored only when the parent has a writable property of that name; otherwise the
    // grid just shows it.
    PropertyDescriptor pd = descriptor(m_parent.getClass(), m_arrayProperty);
    if (pd != null && pd.getWriteMethod() != null) PropertyPanel.set(m_parent, pd, beans);
  }

  private static PropertyDescriptor descriptor(Class c, String property) {
    try {
      PropertyDescriptor[] pds = Introspector.getBeanInfo(c).getPropertyDescriptors();
      // Linear search by name; null when the class has no such property, which the callers treat
      // as nothing to read or write.
      for (int i = 0; i < pds.length; i++) if (pds[i].getName().equals(property)) return pds[i];
    } catch (IntrospectionException e) {
      throw new IllegalArgumentException("Cannot introspect " + c + ": " + e);
    }
    return null;
  }

  private class GridModel extends AbstractTableModel {
    public int getRowCount() { return m_beans.length; }

    public int getColumnCount() { return m_columns.length; }

    public String getColumnName(int col) { return m_columns[col][1]; }

    public boolean isCellEditable(int row, int col) { return m_editable; }

    public Object getValueAt(int row, int col) {
      // Reads through PropertyPanel.get, so a column whose property is missing or has no getter
      // shows an empty cell.
      return PropertyPanel.get(m_beans[row], descriptor(m_beans[row].getClass(), m_columns[col][0]));
    }

    public void setValueAt(Object value, int row, int col) {
      PropertyDescriptor pd = descriptor(m_beans[row].getClass(), m_columns[col][0]);
      if (pd != null && pd.getWriteMethod() != null) PropertyPanel.set(m_beans[row], pd, value);
      // Refreshes the form below, since a cell edit changes the bean without going through the
      // panel.
      m_editor.modelToUI();
    }
  }
}
