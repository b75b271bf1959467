/*
 * Builds a dialog of three labelled text fields (name, column and type) and hands the fields
 * themselves to the caller, who sets or reads their text. The dialog adds no buttons of its own.
 */
package weblogic.marathon.old.ui;

import java.awt.Frame;
import java.awt.GridLayout;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * Asks for the name, column and type of a container-managed field.
 */
public class AddCMFieldDialog extends JDialog
{
  private JTextField m_nameTF = new JTextField();
  private JTextField m_columnTF = new JTextField();
  private JTextField m_typeTF = new JTextField();

  public AddCMFieldDialog(Frame owner, String title, boolean modal)
  {
    super(owner, title, modal);
    // GridLayout fills each row left to right, so each label lands beside the field added after
    // it, with 5-pixel gaps between cells.
    getContentPane().setLayout(new GridLayout(3, 2, 5, 5));
    getContentPane().add(new JLabel("Name"));
    getContentPane().add(m_nameTF);
    getContentPane().add(new JLabel("Column"));
    getContentPane().add(m_columnTF);
    getContentPane().add(new JLabel("Type"));
    getContentPane().add(m_typeTF);
  }

  public JTextField getNameTF() { return m_nameTF; }

  public JTextField getColumnTF() { return m_columnTF; }

  public JTextField getTypeTF() { return m_typeTF; }
}
