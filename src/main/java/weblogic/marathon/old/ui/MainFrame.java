package weblogic.marathon.old.ui;

import javax.swing.JFrame;

/**
 * The editor's window. The last one created is the owner of the editor's other windows.
 */
public class MainFrame extends JFrame
{
  private static MainFrame s_instance = null;

  public MainFrame()
  {
    s_instance = this;
    setDefaultCloseOperation(EXIT_ON_CLOSE);
  }

  public static MainFrame getInstance()
  {
    return s_instance;
  }
}
