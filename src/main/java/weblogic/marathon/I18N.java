/*
 * Holds one text formatter, created when the class loads and shared by every caller.
 */
package weblogic.marathon;

import weblogic.tools.marathon.i18n.MarathonTextFormatter;

/**
 * Gives the editor's texts.
 */
public class I18N
{
  private static MarathonTextFormatter s_formatter = new MarathonTextFormatter();

  public static MarathonTextFormatter getTextFormatter()
  {
    return s_formatter;
  }
}
