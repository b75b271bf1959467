/*
 * Builds a form with one labelled field per row of a PropertySet and moves values both ways
 * between those fields and one bean. modelToUI reads every property through its getter into the
 * fields; uiToModel writes every writable property back and then fires a change of "editingBean",
 * which BeanGrid listens to. Check boxes and combos write on each action and text fields when they
 * lose focus. The m_inUpdate flag keeps the writes triggered by filling the fields in modelToUI
 * from reaching the bean.
 */
package weblogic.tools.ui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * A form with one row per property of a PropertySet: a check box for a boolean, a combo for a
 * property with allowed values, a text field otherwise. Edits are written to the bean at once and
 * reported as a change of the property "editingBean".
 */
public class PropertyPanel extends ModelPanel {
  private PropertySet m_set;
  private JComponent[] m_fields;
  private Object m_bean = null;
  /**
   * Set while modelToUI fills the fields, because setSelectedItem on a combo fires an action that
   * would otherwise write half-updated fields back to the bean.
   */
  private boolean m_inUpdate = false;

  public PropertyPanel(PropertySet set) {
    m_set = set;
    m_fields = new JComponent[set.size()];
    setLayout(new GridBagLayout());
    GridBagConstraints c = new GridBagConstraints();
    c.insets = new Insets(2, 5, 2, 5);
    ActionListener writer = new ActionListener() {
      public void actionPerformed(ActionEvent e) { uiToModel(); }
    };
    FocusAdapter focusWriter = new FocusAdapter() {
      public void focusLost(FocusEvent e) { uiToModel(); }
    };
    for (int i = 0; i < set.size(); i++) {
      PropertyDescriptor pd = set.getDescriptor(set.getProperty(i));
      // A property the class does not have is shown as a text field, yet uiToModel never writes it
      // since its descriptor is null.
      Class type = pd == null ? String.class : pd.getPropertyType();
      // Both the primitive and the wrapper boolean get a check box; this test comes before the
      // allowed-values test, so a boolean with values still gets a check box.
      if (type == Boolean.TYPE || type == Boolean.class) {
        m_fields[i] = new JCheckBox();
        ((JCheckBox) m_fields[i]).addActionListener(writer);
      } else if (set.getValues(i) != null) {
        m_fields[i] = new JComboBox(set.getValues(i));
        ((JComboBox) m_fields[i]).addActionListener(writer);
      } else {
        m_fields[i] = new JTextField(20);
        m_fields[i].addFocusListener(focusWriter);
      }
      m_fields[i].setToolTipText(set.getToolTip(i));
      c.gridy = i;
      c.gridx = 0;
      // The label column takes no extra width; the field column below takes all of it and
      // stretches horizontally.
      c.weightx = 0;
      c.anchor = GridBagConstraints.WEST;
      c.fill = GridBagConstraints.NONE;
      add(new JLabel(set.getLabel(i)), c);
      c.gridx = 1;
      c.weightx = 1;
      c.fill = GridBagConstraints.HORIZONTAL;
      add(m_fields[i], c);
    }
  }

  public void setEditingBean(Object bean) {
    // Only points the form at the bean; a null bean empties the fields and makes uiToModel do
    // nothing.
    m_bean = bean;
    modelToUI();
  }

  public void modelToUI() {
    m_inUpdate = true;
    try {
      for (int i = 0; i < m_fields.length; i++) {
        Object v = m_bean == null ? null : get(m_bean, m_set.getDescriptor(m_set.getProperty(i)));
        // Only Boolean.TRUE checks the box, so a null value or a missing getter shows it
        // unchecked.
        if (m_fields[i] instanceof JCheckBox) ((JCheckBox) m_fields[i]).setSelected(Boolean.TRUE.equals(v));
        else if (m_fields[i] instanceof JComboBox) ((JComboBox) m_fields[i]).setSelectedItem(v);
        else ((JTextField) m_fields[i]).setText(v == null ? "" : v.toString());
      }
    } finally {
      // In finally so that a getter that throws does not leave every later edit blocked.
      m_inUpdate = false;
    }
  }

  public void uiToModel() {
    if (m_bean == null || m_inUpdate) return;
    // Writes all writable properties, not only the field that changed, so each field's current
    // content reaches the bean together.
    for (int i = 0; i < m_fields.length; i++) {
      PropertyDescriptor pd = m_set.getDescriptor(m_set.getProperty(i));
      if (pd == null || pd.getWriteMethod() == null) continue;
      Object v;
      if (m_fields[i] instanceof JCheckBox) v = Boolean.valueOf(((JCheckBox) m_fields[i]).isSelected());
      else if (m_fields[i] instanceof JComboBox) v = ((JComboBox) m_fields[i]).getSelectedItem();
      else {
        v = toValue(pd.getPropertyType(), ((JTextField) m_fields[i]).getText());
        // An unparsable number is skipped, so the bean keeps its old value; for example "abc" in
        // an int field changes nothing, while " 12 " is trimmed and stored as 12.
        if (v == null) continue;
      }
      set(m_bean, pd, v);
    }
    // With null as the old value the event is always delivered, even though the bean object itself
    // is unchanged.
    firePropertyChange("editingBean", null, m_bean);
  }

  static Object get(Object bean, PropertyDescriptor pd) {
    if (pd == null || pd.getReadMethod() == null) return null;
    try {
      // A property without a getter reads as null instead of failing; reflection errors become an
      // IllegalStateException.
      return pd.getReadMethod().invoke(bean, (Object[]) null);
    } catch (Exception e) {
      throw new IllegalStateException("Cannot read " + pd.getName() + ": " + e);
    }
  }

  static void set(Object bean, PropertyDescriptor pd, Object value) {
    // Callers check that a write method exists before calling, since this does not.
    Method m = pd.getWriteMethod();
    try {
      m.invoke(bean, new Object[] { value });
    } catch (Exception e) {
      throw new IllegalStateException("Cannot write " + pd.getName() + ": " + e);
    }
  }

  private static Object toValue(Class type, String text) {
    try {
      // Only numeric types are parsed, and their text is trimmed first; every other type gets the
      // raw text unchanged.
      if (type == Integer.TYPE || type == Integer.class) return Integer.valueOf(text.trim());
      if (type == Long.TYPE || type == Long.class) return Long.valueOf(text.trim());
      if (type == Short.TYPE || type == Short.class) return Short.valueOf(text.trim());
      if (type == Byte.TYPE || type == Byte.class) return Byte.valueOf(text.trim());
      if (type == Double.TYPE || type == Double.class) return Double.valueOf(text.trim());
      if (type == Float.TYPE || type == Float.class) return Float.valueOf(text.trim());
    } catch (NumberFormatException e) {
      return null;
    }
    return text;
  }

  /**
   * Lets BeanGrid learn which bean class to instantiate when it adds a row.
   */
  PropertySet getPropertySet() { return m_set; }
}
