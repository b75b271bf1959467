package weblogic.marathon.utils;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

/**
 * Layout and widget helpers of the editor panels.
 */
public class UIUtils
{
  public static final String[] TX_ATTRIBUTES = {
    "NotSupported", "Supports", "Required", "RequiresNew", "Mandatory", "Never"
  };

  public static final String[] ISOLATION_LEVELS = {
    "TRANSACTION_SERIALIZABLE", "TRANSACTION_READ_COMMITTED",
    "TRANSACTION_READ_UNCOMMITTED", "TRANSACTION_REPEATABLE_READ"
  };

  /**
   * Adds label/field pairs to a PercentageLayout panel, one pair per row of height rowH percent,
   * starting at (x, y). The label takes the left 40 percent of the row.
   */
  public static void addKeyValues(JPanel panel, JComponent[] comps, int x, int y, int rowH)
  {
    int labelW = 40;
    int h = Math.max(1, rowH * 4 / 5);
    for (int i = 0; i + 1 < comps.length; i += 2)
    {
      int rowY = y + (i / 2) * rowH;
      panel.add(comps[i], new Rectangle(x, rowY, labelW - x, h));
      panel.add(comps[i + 1], new Rectangle(labelW, rowY, 100 - labelW - x, h));
    }
  }

  public static void addToolTip(JComponent comp, String text)
  {
    comp.setToolTipText(text);
  }

  /**
   * Centres win over owner, or over the screen when owner is null.
   */
  public static void centerDialog(JFrame win, JFrame owner)
  {
    Dimension size = win.getSize();
    Rectangle area;
    if (owner != null)
      area = owner.getBounds();
    else
      area = new Rectangle(Toolkit.getDefaultToolkit().getScreenSize());
    win.setLocation(area.x + Math.max(0, (area.width - size.width) / 2),
      area.y + Math.max(0, (area.height - size.height) / 2));
  }

  /**
   * Labels the two buttons OK and Cancel, makes OK the default button of rootPane (if any) and
   * returns them right-aligned in a row.
   */
  public static JComponent createOkCancelButtons(JRootPane rootPane, JButton[] okCancel)
  {
    okCancel[0].setText("OK");
    okCancel[1].setText("Cancel");
    if (rootPane != null)
      rootPane.setDefaultButton(okCancel[0]);
    Box box = Box.createHorizontalBox();
    createRightAlignedButtons(box, okCancel);
    return box;
  }

  public static void createRightAlignedButtons(Box box, JButton[] buttons)
  {
    box.add(Box.createHorizontalGlue());
    for (int i = 0; i < buttons.length; i++)
    {
      box.add(buttons[i]);
      box.add(Box.createHorizontalStrut(5));
    }
  }

  public static void initializeComboBoxWithTxAttributes(JComboBox cb, String selection)
  {
    initializeComboBox(cb, TX_ATTRIBUTES, selection);
  }

  public static void initializeComboBoxWithIsolationLevels(JComboBox cb, String selection)
  {
    initializeComboBox(cb, ISOLATION_LEVELS, selection);
  }

  /**
   * Fills the combo with values and selects selection; null selects nothing.
   */
  private static void initializeComboBox(JComboBox cb, String[] values, String selection)
  {
    cb.removeAllItems();
    for (int i = 0; i < values.length; i++)
      cb.addItem(values[i]);
    if (selection == null)
      cb.setSelectedIndex(-1);
    else
      cb.setSelectedItem(selection);
  }

  /**
   * Disables the buttons until one of the components is edited: typed into, or a combo or toggle
   * changed.
   */
  public static void installEditingListeners(JComponent[] comps, final JButton[] buttons)
  {
    setEnabled(buttons, false);
    final ActionListener enabler = new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        setEnabled(buttons, true);
      }
    };
    for (int i = 0; i < comps.length; i++)
    {
      JComponent c = comps[i];
      if (c instanceof JTextComponent)
      {
        addTextListener((JTextComponent) c, enabler);
      }
      else if (c instanceof JComboBox)
      {
        JComboBox cb = (JComboBox) c;
        cb.addActionListener(enabler);
        if (cb.getEditor().getEditorComponent() instanceof JTextComponent)
          addTextListener((JTextComponent) cb.getEditor().getEditorComponent(), enabler);
      }
      else if (c instanceof AbstractButton)
      {
        ((AbstractButton) c).addActionListener(enabler);
      }
    }
  }

  private static void addTextListener(JTextComponent c, final ActionListener l)
  {
    c.getDocument().addDocumentListener(new DocumentListener()
    {
      public void insertUpdate(DocumentEvent e) { l.actionPerformed(null); }
      public void removeUpdate(DocumentEvent e) { l.actionPerformed(null); }
      public void changedUpdate(DocumentEvent e) { l.actionPerformed(null); }
    });
  }

  private static void setEnabled(JButton[] buttons, boolean enabled)
  {
    for (int i = 0; i < buttons.length; i++)
      buttons[i].setEnabled(enabled);
  }
}
