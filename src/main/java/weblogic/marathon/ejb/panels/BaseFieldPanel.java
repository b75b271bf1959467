/*
 * Base form panel for the descriptor editors. A subclass passes its label and value widgets to
 * setKeyValueComponents in its constructor and implements modelToUI and uiToModel to copy values
 * between those widgets and the bean inside the CompositeMBeanDescriptor. onFirstExpose then
 * builds the form, wires Apply to uiToModel and Cancel to modelToUI, fills the widgets once, and
 * only after that installs the editing listeners. It must run after setKeyValueComponents, because
 * that is the only point where the widgets are read.
 */
package weblogic.marathon.ejb.panels;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import weblogic.ejb20.deployer.CompositeMBeanDescriptor;
import weblogic.marathon.utils.PercentageLayout;
import weblogic.marathon.utils.UIUtils;

/**
 * A titled form of label/value rows over one bean's descriptor, with Apply (write the values) and
 * Cancel (show the descriptor's values again). The form is built on first showing.
 */
public abstract class BaseFieldPanel extends JPanel
{
  private CompositeMBeanDescriptor m_cmbd;
  private String m_title;
  /**
   * Stays empty until setKeyValueComponents is called, which gives an empty form. It is read only
   * in onFirstExpose, so replacing the array after that does not change a form that is already
   * built.
   */
  private JComponent[] m_comps = new JComponent[0];
  private JPanel m_centerP = new JPanel(new PercentageLayout());
  private JButton m_applyB = new JButton("Apply");
  private JButton m_cancelB = new JButton("Cancel");

  public BaseFieldPanel(CompositeMBeanDescriptor cmbd, String title)
  {
    m_cmbd = cmbd;
    m_title = title;
  }

  public CompositeMBeanDescriptor getEJBDescriptor()
  {
    return m_cmbd;
  }

  /**
   * The label/value pairs of the form.
   */
  public void setKeyValueComponents(JComponent[] comps)
  {
    m_comps = comps;
  }

  protected abstract void modelToUI();

  protected abstract void uiToModel();

  /**
   * Meant to run once. Each further call attaches another listener to each button, so one click
   * would then run uiToModel or modelToUI once per call.
   */
  public void onFirstExpose()
  {
    setLayout(new PercentageLayout());
    // The center box ends at 2+86=88, which leaves the button row at 90..98 clear of it.
    add(m_centerP, new Rectangle(2, 2, 96, 86));
    m_centerP.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(), m_title));
    UIUtils.addKeyValues(m_centerP, m_comps, 2, 4, 10);
    Box buttons = Box.createHorizontalBox();
    UIUtils.createRightAlignedButtons(buttons, new JButton[] { m_applyB, m_cancelB });
    add(buttons, new Rectangle(2, 90, 96, 8));
    m_applyB.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        uiToModel();
        // Both buttons are turned off once the bean and the widgets hold the same values again.
        m_applyB.setEnabled(false);
        m_cancelB.setEnabled(false);
      }
    });
    m_cancelB.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        modelToUI();
        m_applyB.setEnabled(false);
        m_cancelB.setEnabled(false);
      }
    });
    // The widgets are filled before the editing listeners exist, so those listeners never see this
    // first filling.
    modelToUI();
    UIUtils.installEditingListeners(m_comps, new JButton[] { m_applyB, m_cancelB });
  }
}
