/*
 * Entry point: creates the main window, calls its jbInit and shows it.
 */
package weblogic.marathon.old.ui.file.test;

/**
 * Starts the jar explorer.
 */
public class JarJuggler
{
  public static void main(String[] args) throws Exception
  {
    MainFrame f = new MainFrame();
    f.jbInit();
    f.setVisible(true);
  }
}
