package weblogic.jdbcbase.mssqlserver4;

import java.sql.SQLException;

/**
 * Strips standard SQL comments and expands the body of a JDBC escape
 * ({fn ...}, {d ...}, {t ...}, {ts ...}, {oj ...}, {escape ...}) into
 * native SQL. Call escapes are translated by the connection itself.
 */
public class JdbcExpandedSqlParser
{
    public JdbcExpandedSqlParser()
    {
    }

    /**
     * Removes -- comments up to the end of the line and block comments,
     * leaving quoted text alone. A block comment becomes a space.
     */
    public String stripStandardSqlCommentsFrom(String sql)
    {
        StringBuffer sb = new StringBuffer(sql.length());
        int length = sql.length();
        int i = 0;
        while (i < length)
        {
            char c = sql.charAt(i);
            if (c == '\'' || c == '"')
            {
                int end = sql.indexOf(c, i + 1);
                end = (end == -1) ? length : end + 1;
                sb.append(sql.substring(i, end));
                i = end;
            }
            else if (sql.startsWith("--", i))
            {
                int end = sql.indexOf('\n', i);
                i = (end == -1) ? length : end;
            }
            else if (sql.startsWith("/*", i))
            {
                int end = sql.indexOf("*/", i + 2);
                i = (end == -1) ? length : end + 2;
                sb.append(' ');
            }
            else
            {
                sb.append(c);
                i++;
            }
        }
        return sb.toString();
    }

    /**
     * Expands the body of an escape, without its braces: "fn x" gives x,
     * "d 'v'", "t 'v'" and "ts 'v'" give 'v', "oj x" gives x and
     * "escape 'c'" stays as it is.
     */
    public String expandExtendedSql(String sql)
        throws SQLException
    {
        String t = sql.trim();
        int p = 0;
        while (p < t.length() && Character.isLetter(t.charAt(p)))
            p++;
        String keyword = t.substring(0, p).toLowerCase();
        String rest = t.substring(p).trim();

        if (keyword.equals("fn") || keyword.equals("oj") ||
            keyword.equals("d") || keyword.equals("t") || keyword.equals("ts"))
            return rest;
        if (keyword.equals("escape"))
            return t;
        throw new SQLException("Unsupported escape sequence: {" + sql + "}");
    }
}
