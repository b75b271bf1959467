package weblogic.jdbcbase.mssqlserver4;

/**
 * String search that can skip text within single or double quotes.
 */
public class BaseString
{
    public static int indexOf(String s, String t, int from, boolean skipQuoted)
    {
        return indexOf(s, t, from, skipQuoted, false);
    }

    /**
     * The index of t in s at or after from, or -1. With skipQuoted, text
     * within '...' or "..." is not searched; an unterminated quote runs to
     * the end of s.
     */
    public static int indexOf(String s, String t, int from,
                              boolean skipQuoted, boolean ignoreCase)
    {
        int len = t.length();
        for (int i = from; i + len <= s.length(); i++)
        {
            char c = s.charAt(i);
            if (skipQuoted && (c == '\'' || c == '"'))
            {
                i = s.indexOf(c, i + 1);
                if (i == -1)
                    return -1;
                continue;
            }
            if (s.regionMatches(ignoreCase, i, t, 0, len))
                return i;
        }
        return -1;
    }
}
