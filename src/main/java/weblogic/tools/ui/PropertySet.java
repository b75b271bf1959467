package weblogic.tools.ui;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.HashMap;

/**
 * The properties of a bean class that a PropertyPanel edits. Each row of the data is
 * { property, label, tooltip, allowed values (String[]) or null, property }.
 */
public class PropertySet {
  private Class m_beanClass;
  private Object[][] m_data;
  private HashMap m_descriptors = new HashMap();

  public PropertySet(Class beanClass, Object[][] data) {
    m_beanClass = beanClass;
    m_data = data;
    try {
      PropertyDescriptor[] pds = Introspector.getBeanInfo(beanClass).getPropertyDescriptors();
      for (int i = 0; i < pds.length; i++) m_descriptors.put(pds[i].getName(), pds[i]);
    } catch (IntrospectionException e) {
      throw new IllegalArgumentException("Cannot introspect " + beanClass + ": " + e);
    }
  }

  public Class getBeanClass() { return m_beanClass; }

  public int size() { return m_data.length; }

  public String getProperty(int i) { return (String) m_data[i][0]; }

  public String getLabel(int i) { return (String) m_data[i][1]; }

  public String getToolTip(int i) { return (String) m_data[i][2]; }

  public String[] getValues(int i) { return (String[]) m_data[i][3]; }

  /**
   * The descriptor of the named property, or null if the class has none.
   */
  public PropertyDescriptor getDescriptor(String property) {
    return (PropertyDescriptor) m_descriptors.get(property);
  }
}
