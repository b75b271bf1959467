/*
 * Starts the Marathon application: initializes the shared model with the first command-line
 * argument if there is one, then builds the main frame around the main panel and shows it.
 */
package weblogic.marathon;

import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import weblogic.marathon.old.model.Model;
import weblogic.marathon.old.ui.MainFrame;
import weblogic.marathon.old.ui.MainPanel;

public class MainOld
{
  public static void main(String[] args)
  {
    Model model = Model.getInstance();
    // Stays null when no arguments are given, and model.init receives that null.
    String initArg = null;
    if (args.length > 0) {
      initArg = args[0];
    }
    model.init(initArg);
    try
    {
      try
      {
        // An unsupported or missing look and feel keeps the default.
        UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
      }
      catch (Exception ignored) {}
      MainFrame mainFrame = new MainFrame();
      mainFrame.setTitle("Marathon");
      MainPanel mainPanel = new MainPanel();
      mainFrame.getContentPane().add(mainPanel.getPanel());
      
      mainFrame.pack();
      Toolkit.getDefaultToolkit().getScreenSize();
      Dimension frameSize = mainFrame.getSize();
      mainFrame.setSize(frameSize);
      mainPanel.getPanel().setSize(frameSize);
      mainFrame.pack();
      // Whatever size the packing steps produced, the frame is shown at 800 by 700.
      mainFrame.setSize(800, 700);
      mainFrame.setVisible(true);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
