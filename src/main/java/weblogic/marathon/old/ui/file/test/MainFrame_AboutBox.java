/*
 * Builds a non-modal About dialog with two lines of text above an OK button that disposes it. pack
 * sizes the dialog to its content, but the caller must still make it visible.
 */
package weblogic.marathon.old.ui.file.test;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The About box of the jar explorer.
 */
public class MainFrame_AboutBox extends JDialog
{
  public MainFrame_AboutBox(Frame owner)
  {
    super(owner, "About");
    JPanel text = new JPanel(new GridLayout(2, 1));
    // A 10-pixel empty margin keeps the text away from the dialog's edges.
    text.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
    text.add(new JLabel("Jar Juggler"));
    text.add(new JLabel("Browse the files of a jar archive"));
    JButton ok = new JButton("OK");
    ok.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        // Releases the dialog's window resources rather than just hiding it.
        dispose();
      }
    });
    JPanel buttons = new JPanel();
    buttons.add(ok);
    getContentPane().add(text, BorderLayout.CENTER);
    getContentPane().add(buttons, BorderLayout.SOUTH);
    pack();
  }
}
