package com.bea.security.providers.xacml.store.ldap;

/**
 * Turns any text into a form that is safe, unchanged, as an LDAP attribute value, as the value
 * of an RDN and inside a search filter: the characters special to DNs or filters
 * (, + " \ &lt; &gt; ; = * ( ) and NUL), '%' itself, and a leading '#' or space or a trailing
 * space are written as %XX. unescapeString reverses it.
 */
public class Escaper {

  private static final String SPECIAL = ",+\"\\<>;=*()\u0000%";
  private static final char [] HEX = "0123456789ABCDEF".toCharArray();

  public String escapeString(String s) {
    StringBuilder sb = new StringBuilder(s.length());
    int last = s.length() - 1;

    for (int i = 0; i <= last; i++) {
      char c = s.charAt(i);
      if (SPECIAL.indexOf(c) != -1 ||
          (i == 0 && (c == '#' || c == ' ')) ||
          (i == last && c == ' ')) {
        sb.append('%').append(HEX[c >> 4]).append(HEX[c & 0xF]);
      } else {
        sb.append(c);
      }
    }
    return sb.toString();
  }

  public String unescapeString(String s) {
    StringBuilder sb = new StringBuilder(s.length());

    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      if (c == '%' && i + 2 < s.length()) {
        sb.append((char)Integer.parseInt(s.substring(i + 1, i + 3), 16));
        i += 2;
      } else {
        sb.append(c);
      }
    }
    return sb.toString();
  }
}
