package weblogic.marathon.ejb.panels;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.text.JTextComponent;

import weblogic.marathon.model.IBaseCMBean;

/**
 * A panel whose widgets are bound to properties of a model bean, with Apply and Cancel buttons
 * that an edit enables.
 */
public class BasePanel extends JPanel
{
  private JButton m_applyB = new JButton("Apply");
  private JButton m_cancelB = new JButton("Cancel");
  private List m_listeners = new ArrayList();

  public JButton getApplyButton() { return m_applyB; }

  public JButton getCancelButton() { return m_cancelB; }

  /**
   * On focus lost, the text of comp is written to bean through set&lt;attr&gt;(String).
   */
  public void addChangeListener(JTextComponent comp, IBaseCMBean bean, String xmlTag, String attr)
  {
    MarathonFocusListener l = new MarathonFocusListener(this, comp, bean, xmlTag, attr);
    comp.addFocusListener(l);
    m_listeners.add(new Pair2(comp, l));
  }

  /**
   * When boxes[i] is selected, values[i] is written to bean through set&lt;attr&gt;, the setter
   * whose parameter takes the value (boxed or not).
   */
  public void addChangeListener(final JCheckBox[] boxes, final IBaseCMBean bean, String xmlTag,
    final String attr, final Object[] values)
  {
    for (int i = 0; i < boxes.length; i++)
    {
      final Object value = values[i];
      ActionListener l = new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          if (((JCheckBox) e.getSource()).isSelected())
          {
            m_applyB.setEnabled(true);
            m_cancelB.setEnabled(true);
            invokeSetter(bean, attr, value);
          }
        }
      };
      boxes[i].addActionListener(l);
      m_listeners.add(new Pair(boxes[i], l));
    }
  }

  private static void invokeSetter(Object bean, String attr, Object value)
  {
    Method[] methods = bean.getClass().getMethods();
    for (int i = 0; i < methods.length; i++)
    {
      Class[] types = methods[i].getParameterTypes();
      if (!methods[i].getName().equals("set" + attr) || types.length != 1) continue;
      if (!box(types[0]).isInstance(value)) continue;
      try
      {
        methods[i].invoke(bean, new Object[] { value });
      }
      catch (IllegalAccessException e) { e.printStackTrace(); }
      catch (InvocationTargetException e) { e.getTargetException().printStackTrace(); }
      return;
    }
    System.out.println("[BasePanel] [ERROR] Couldn't find method set" + attr + " on " + bean.getClass());
  }

  private static Class box(Class c)
  {
    if (c == Boolean.TYPE) return Boolean.class;
    if (c == Integer.TYPE) return Integer.class;
    if (c == Long.TYPE) return Long.class;
    return c;
  }
}
