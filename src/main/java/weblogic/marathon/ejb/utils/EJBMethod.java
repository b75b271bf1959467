/*
 * Holds a method text such as "findByName(java.lang.String)" together with a bean name. It derives
 * the bare method name and a form with unqualified parameter types by scanning that text, and
 * toString returns the text unchanged.
 */
package weblogic.marathon.ejb.utils;

/**
 * A method of an enterprise bean, given as "name(type,...)".
 */
public class EJBMethod {
  private String m_method;
  private String m_ejbName;

  public EJBMethod(String method, String ejbName) {
    m_method = method;
    m_ejbName = ejbName;
  }

  /**
   * The method name, without the parameters.
   */
  public String getName() {
    int paren = m_method.indexOf('(');
    return paren == -1 ? m_method.trim() : m_method.substring(0, paren).trim();
  }

  /**
   * The method with unqualified parameter types, e.g. "findByName(String)".
   */
  public String toStringShort() {
    int paren = m_method.indexOf('(');
    if (paren == -1) return getName() + "()";
    int close = m_method.lastIndexOf(')');
    // When the text has no ')', the rest of the text after '(' is taken as the parameter list.
    String params = m_method.substring(paren + 1, close == -1 ? m_method.length() : close);
    StringBuffer sb = new StringBuffer(getName()).append('(');
    String[] types = params.split(",");
    for (int i = 0; i < types.length; i++) {
      String t = types[i].trim();
      // Empty pieces are skipped, so "find()" and "find( , )" both give "find()".
      if (t.length() == 0) continue;
      if (sb.charAt(sb.length() - 1) != '(') sb.append(',');
      // Keeps the text after the last dot, so "load(java.lang.String, int)" gives
      // "load(String,int)". A type without a dot is kept whole because lastIndexOf returns -1.
      sb.append(t.substring(t.lastIndexOf('.') + 1));
    }
    return sb.append(')').toString();
  }

  public String toString() {
    return m_method;
  }
}
