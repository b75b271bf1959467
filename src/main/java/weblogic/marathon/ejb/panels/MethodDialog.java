/*
 * A modal dialog, owned by the main frame, that edits one method signature. setVisible(true)
 * blocks until OK or Cancel hides the dialog, and the caller then reads getMethod. OK with
 * non-blank text builds a new BeanMethod and sets its signature. That BeanMethod is copied from
 * the given method if there is one, and no setter is called on the given method. Cancel, closing
 * the window, or OK on blank text leave the result null.
 */
package weblogic.marathon.ejb.panels;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;

import weblogic.marathon.old.model.BeanMethod;
import weblogic.marathon.old.ui.MainFrame;
import weblogic.marathon.utils.UIUtils;

/**
 * Asks for a method signature, e.g. "deposit(double)". getMethod() gives a copy of the method
 * with that signature, or null when the dialog was cancelled.
 */
public class MethodDialog extends JDialog
{
  private BeanMethod m_method;
  private BeanMethod m_result = null;
  private JTextField m_signatureTF = new JTextField(30);

  public MethodDialog(BeanMethod method)
  {
    super(MainFrame.getInstance(), "Method", true);
    m_method = method;
    // With no method the field starts empty.
    if (method != null) m_signatureTF.setText(method.getShortSignature());
    JButton okB = new JButton();
    JButton cancelB = new JButton();
    getContentPane().add(new JLabel("Method signature"), BorderLayout.NORTH);
    getContentPane().add(m_signatureTF, BorderLayout.CENTER);
    getContentPane().add(UIUtils.createOkCancelButtons(getRootPane(),
      new JButton[] { okB, cancelB }), BorderLayout.SOUTH);
    okB.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        // The text is trimmed first, so a field holding only spaces counts as blank and yields no
        // result.
        String sig = m_signatureTF.getText().trim();
        if (sig.length() > 0)
        {
          m_result = m_method == null ? new BeanMethod() : new BeanMethod(m_method);
          // A signature without a parenthesis gets empty ones: "deposit" becomes "deposit()",
          // while "deposit(double)" is kept as typed.
          m_result.setSignature(sig.indexOf('(') == -1 ? sig + "()" : sig);
        }
        setVisible(false);
      }
    });
    cancelB.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        setVisible(false);
      }
    });
    pack();
  }

  public BeanMethod getMethod()
  {
    return m_result;
  }
}
