package weblogic.tools.ejbgen;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;

/**
 * One ejbgen tag: its name ("ejbgen:entity"), its mandatory and optional attributes with their
 * descriptions, and, for a repeatable tag, the attributes that identify an occurrence so that a
 * subclass occurrence can replace an inherited one. The three ints (how often the tag may appear,
 * where it goes, which bean kinds take it) are documentation for the tag table and are not checked.
 */
public class EJBGenTag
{
  private String m_name;
  private Map    m_mandatory = new LinkedHashMap();   // attribute -> attribute
  private Map    m_all = new LinkedHashMap();         // attribute -> description
  private String[] m_keys;

  public EJBGenTag(String name, int occurrence, int placement, int beans,
                   String[] mandatory, String[] optional,
                   String[] mandatoryDescr, String[] optionalDescr)
  {
    this(name, occurrence, placement, beans, mandatory, optional, mandatoryDescr, optionalDescr,
         new String[0]);
  }

  public EJBGenTag(String name, int occurrence, int placement, int beans,
                   String[] mandatory, String[] optional,
                   String[] mandatoryDescr, String[] optionalDescr, String key)
  {
    this(name, occurrence, placement, beans, mandatory, optional, mandatoryDescr, optionalDescr,
         new String[] { key });
  }

  public EJBGenTag(String name, int occurrence, int placement, int beans,
                   String[] mandatory, String[] optional,
                   String[] mandatoryDescr, String[] optionalDescr, String key, String key2)
  {
    this(name, occurrence, placement, beans, mandatory, optional, mandatoryDescr, optionalDescr,
         new String[] { key, key2 });
  }

  private EJBGenTag(String name, int occurrence, int placement, int beans,
                    String[] mandatory, String[] optional,
                    String[] mandatoryDescr, String[] optionalDescr, String[] keys)
  {
    m_name = name;
    m_keys = keys;
    addAttributes(mandatory, mandatoryDescr, true);
    addAttributes(optional, optionalDescr, false);
  }

  private void addAttributes(String[] names, String[] descriptions, boolean mandatory)
  {
    for (int i = 0; names != null && i < names.length; i++) {
      String d = "";
      if (descriptions != null && i < descriptions.length) {
        d = descriptions[i];
      }
      m_all.put(names[i], d);
      if (mandatory) {
        m_mandatory.put(names[i], names[i]);
      }
    }
  }

  /**
   * Every attribute the tag takes, mandatory ones first, each mapped to its description.
   */
  public Map getAllAttributes()
  {
    return m_all;
  }

  /**
   * Returns the identity of one occurrence: the values of the last key whose attributes are all
   * given, or null when the tag has no such key (then no occurrence replaces another).
   */
  public String getKey(Properties p)
  {
    for (int i = m_keys.length - 1; i >= 0; i--) {
      String key = "";
      StringTokenizer st = new StringTokenizer(m_keys[i]);
      while (key != null && st.hasMoreTokens()) {
        String value = p.getProperty(st.nextToken());
        key = (value == null) ? null : key + " " + value;
      }
      if (key != null) {
        return i + key;
      }
    }
    return null;
  }

  public Map getMandatoryAttributes()
  {
    return m_mandatory;
  }

  public String getName()
  {
    return m_name;
  }

  public String toString()
  {
    return m_name;
  }
}
