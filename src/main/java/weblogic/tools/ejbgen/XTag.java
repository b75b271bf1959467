package weblogic.tools.ejbgen;

/**
 * One occurrence of a class tag of the 1.0 syntax, holding the text after the tag name.
 */
public class XTag
{
  private String m_text;

  public XTag(String text)
  {
    m_text = text;
  }

  public String getTagText()
  {
    return m_text;
  }
}
