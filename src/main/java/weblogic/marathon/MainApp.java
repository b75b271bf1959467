package weblogic.marathon;

import java.awt.Frame;

import javax.swing.JFrame;

/**
 * The application the editor's dialogs belong to; its frame owns them.
 */
public class MainApp
{
  private static MainApp s_instance = null;
  private JFrame m_frame = new JFrame("Marathon");

  public static MainApp getInstance()
  {
    if (s_instance == null) s_instance = new MainApp();
    return s_instance;
  }

  public Frame getFrame()
  {
    return m_frame;
  }
}
