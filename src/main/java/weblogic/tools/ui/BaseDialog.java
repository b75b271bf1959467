package weblogic.tools.ui;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;

/**
 * A modal dialog around one panel, with OK and Cancel buttons that close it.
 */
public class BaseDialog extends JDialog implements ActionListener {
  private JButton m_okB = new JButton("OK");
  private JButton m_cancelB = new JButton("Cancel");
  private JComponent m_panel = null;

  public BaseDialog(Frame owner) {
    super(owner, true);
    Box buttons = Box.createHorizontalBox();
    buttons.add(Box.createHorizontalGlue());
    buttons.add(m_okB);
    buttons.add(Box.createHorizontalStrut(5));
    buttons.add(m_cancelB);
    getContentPane().setLayout(new BorderLayout(5, 5));
    getContentPane().add(buttons, BorderLayout.SOUTH);
    getRootPane().setDefaultButton(m_okB);
  }

  public JButton getOKButton() { return m_okB; }

  public JButton getCancelButton() { return m_cancelB; }

  /**
   * Puts the panel into the dialog and, for a DialogPanel, builds its widgets.
   */
  public void initDialog(JComponent panel) {
    m_panel = panel;
    getContentPane().add(panel, BorderLayout.CENTER);
    if (panel instanceof DialogPanel) ((DialogPanel) panel).onFirstExpose();
  }

  /**
   * The value of the panel, or null if it is not a DialogPanel.
   */
  public Object getValue() {
    if (m_panel instanceof DialogPanel) return ((DialogPanel) m_panel).getValue();
    return null;
  }

  public void actionPerformed(ActionEvent e) {
    setVisible(false);
  }
}
