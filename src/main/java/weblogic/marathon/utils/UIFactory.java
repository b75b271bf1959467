package weblogic.marathon.utils;

import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Creates the widgets of the editor panels.
 */
public class UIFactory
{
  public static JComboBox getComboBox()
  {
    return new JComboBox();
  }

  public static JLabel getLabel(String text)
  {
    return getLabel(text, SwingConstants.LEFT);
  }

  public static JLabel getLabel(String text, int align)
  {
    return new JLabel(text, align);
  }

  /**
   * A label of a value that must be given, marked with "*".
   */
  public static JLabel getMandatoryLabel(String text)
  {
    return getLabel(text + " *");
  }

  /**
   * A small "..." button that opens a chooser.
   */
  public static JButton getChooser()
  {
    JButton b = new JButton("...");
    b.setMargin(new Insets(0, 0, 0, 0));
    return b;
  }

  public static JFrame getFrame(String title)
  {
    JFrame f = new JFrame(title);
    f.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    return f;
  }

  public static JTextField getTextField(String text)
  {
    return new JTextField(text);
  }
}
