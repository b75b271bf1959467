package weblogic.jdbcbase.mssqlserver4;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.Socket;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.util.Properties;

import weblogic.jdbc.common.internal.FileProxy;

public abstract class BaseConnection extends BaseHandler
    implements Connection
{
    /**
     * Static, so a value set through setProperties by one connection applies to all of them.
     */
    protected static String ocifileprop = "jdbcKona/MSSQLServer4";
    private static String ocilogprop = "t3.log";
    private static JdbcExpandedSqlParser sqlExpander = null;
    protected ConnectDriver driver;
    protected DatabaseMetaData metadata;
    protected ConnectionInfo info;
    protected SocketExtras socketExtras;
    protected boolean autocommit = true;
    protected boolean readOnly = false;
    /**
     * 2 is Connection.TRANSACTION_READ_COMMITTED. setTransactionIsolation only stores the value.
     */
    protected int transactionIsolation = Connection.TRANSACTION_READ_COMMITTED;
    protected int queryTimeout;
    protected String catalog;
    protected String charset;
    protected String encoding;

    /**
     * Maps a server charset name to a Java encoding name; charset2encoding matches the first
     * column case-insensitively.
     */
    private static String kCharsets[][] = {
        {        "ascii_7",     "8859_1",},
        {          "cp037",      "Cp037",},
        {          "cp437",      "Cp437",},
        {          "cp500",      "Cp500",},
        {          "cp850",      "Cp850",},
        {          "cp852",      "Cp852",},
        {          "cp855",      "Cp855",},
        {          "cp857",      "Cp857",},
        {          "cp860",      "Cp860",},
        {          "cp863",      "Cp863",},
        {          "cp864",      "Cp864",},
        {          "cp866",      "Cp866",},
        {          "cp869",      "Cp869",},
        {          "cp874",      "Cp874",},
        {          "cp932",      "Cp932",},
        {          "cp936",      "Cp936",},
        {          "cp949",      "Cp949",},
        {          "cp950",      "Cp950",},
        {         "cp1250",     "Cp1250",},
        {         "cp1251",     "Cp1251",},
        {         "cp1252",     "Cp1252",},
        {         "cp1253",     "Cp1253",},
        {         "cp1254",     "Cp1254",},
        {         "cp1255",     "Cp1255",},
        {         "cp1256",     "Cp1256",},
        {         "cp1257",     "Cp1257",},
        {       "deckanji",     "EUCJIS",},
        {         "eucgb",    "GB2312",},
        {        "eucjis",     "EUCJIS",},
        {        "eucksc",      "Cp949",},
        {        "ibm420",      "Cp420",},
        {        "ibm918",      "Cp918",},
        {          "iso_1",     "8859_1",},
        {       "iso88592",     "8859_2",},
        {       "iso88595",     "8859_5",},
        {       "iso88596",     "8859_6",},
        {       "iso88597",     "8859_7",},
        {       "iso88598",     "8859_8",},
        {       "iso88599",     "8859_9",},
        {          "koi8",    "KOI8_R",},
        {           "mac",    "Macroman",},
        {       "mac_cyr",    "MacCyrillic",},
        {        "mac_ee",    "MacCentralEurope",},
        {      "macgreek",    "MacGreek",},
        {       "macturk",    "MacTurkish",},
        {          "sjis",      "SJIS",},
        {         "tis620",     "MS874",},
        {          "utf8",      "UTF8",},
    };

    /**
     * Updates the static file and log property names shared by all connections. A key absent from
     * p leaves the current value.
     */
    protected static void setProperties(Properties p)
    {
        String recvFileProp = (String)p.get("ocifileprop");
        String recvLogProp = (String)p.get("ocilogprop");

        if (recvFileProp != null)
            ocifileprop = recvFileProp;

        if (recvLogProp != null)
            ocilogprop = recvLogProp;
    }

    /**
     * Must construct using a ConnectionInfo object, which holds connection
     * information, such as who we are connecting to, etc.
     */
    public BaseConnection(ConnectDriver driver, ConnectionInfo info)
        throws SQLException
    {
        // The server charset is mapped and validated here, so an unknown encoding fails
        // construction with an SQLException instead of failing later during string conversion.
        this.driver = driver;
        // setInfo
        this.info = info;
        // setCharsetEarly
        charset = info.getCharset();
        setEncoding(charset2encoding(charset));
    }

    /**
     * This function does all the socket validation and open,
     * then logs in.
     */
    public void prepareConnection()
        throws SQLException
    {
        String host = this.info.getHost();

        if (host == null || host.equals(""))
        {
            String s = "The URL did not specify which server we should " +
                       "connect to, please check the URL's syntax (it should be " +
                       "something like jdbc:weblogic:mssqlserver4:database@host:port).";

            throw new SQLException(s);
        }

        if (host == null || host.equals(""))
            throw new SQLException();

        int port = this.info.getPort();
        Socket socket = null;
        try
        {
            // if login timeout is specified, use it.
            int timeout = DriverManager.getLoginTimeout();
            // getLoginTimeout is in seconds, but the connect wait and the socket need
            // milliseconds, e.g. 30 becomes 30000.
            timeout *= 1000;
            // A zero or negative login timeout means a plain blocking connect in the else branch.
            if (timeout > 0)
            {
                // setup a thread for socket creation
                AsyncLoginThread alt = new AsyncLoginThread(host, port);
                alt.start();
                // Waits at most timeout ms. An interrupt is ignored, and the outcome is judged
                // only by whether a socket was produced.
                try { alt.join(timeout); } catch (InterruptedException e) {};
                socket = alt.getSocket();
                // if socket==null, we reached timeout
                if (socket == null)
                {
                    // No socket came back in time, so the connect thread is stopped before the
                    // timeout is reported.
                    alt.stop(); // kill the thread
                    String s = new StringBuffer().
                        append("A timeout occured while trying to login. Use ").
                        append("DriverManager.setLoginTimeout() to increase the ").
                        append("timeout or check your server. The timeout is ").
                        append("currently set to ").append(timeout).append(" ms.").
                        toString();
                    throw new SQLException(s);
                }
                // delegate the timeout logic to the socket
                new SocketTimeout(socket, timeout);
                // ideally, the socket timeout should be queryTimeout+something
                queryTimeout = timeout/1000;
            }
            else
            {
                // This method sets TCP_NODELAY only in this branch.
                socket = new Socket(host, port);
                // disable packet buffering to ensure delivery.
                socket.setTcpNoDelay(true);
            }
        }
        catch (IOException ioe)
        {
            String s = new StringBuffer().
                append("Can't open a socket on ").append(host).append(":").
                append(port).append(". Check host and port number and make ").
                append("sure the ").append("security manager allows this ").
                append("connection. You can ").append("also try running the ").
                append("SocketApplet (").append(ioe).append(").").toString();
            throw new SQLException(s);
        }

        // Try to login with the user and password. Throws exception on fail.
        boolean loggedIn = false;
        try
        {
            // Any IOException while wrapping the socket or logging in is reported as an
            // SQLException carrying only its message.
            socketExtras = new SocketExtras(socket, info.getProperties());
            login(this, info);
            loggedIn = true;
        }
        catch (IOException e)
        {
            throw new SQLException(e.getMessage());
        }
        finally
        {
            if (!loggedIn)
            {
                try { socket.close(); } catch (IOException ce) {}
            }
        }

        // set the global max field size to be unlimited
        Statement s = this.createStatement();
        s.setMaxFieldSize(0);
        s.close();

        // get the OCI properties
        setProperties(info.getProperties());

        try
        {
            FileProxy fileProxy;
            fileProxy = new FileProxy();
            try {
                // First asks for an unlimited handle count, and on any failure retries with the
                // subclass's own connection count. An SQLException from the retry is rethrown with
                // its text as the message.
                fileProxy.initFileHandles(Integer.MAX_VALUE,
                                          this.getProductCode(), ocifileprop,
                                          ocilogprop);
            }
            catch ( Exception e )
            {
                // retry with the product's connection count
                fileProxy.initFileHandles(this.getConnections(),
                                          this.getProductCode(), ocifileprop,
                                          ocilogprop);
            }
        }
        catch ( SQLException e )
        {
            throw new SQLException( e.toString() );
        }
    }

    /**
     * Different JDBC drivers provide a login method to do the login refelections.
     * We provide an empty concrete method here, while base drivers
     * can provide a login routine.
     */
    protected void login(BaseConnection connection, ConnectionInfo info)
        throws SQLException
    {
    }

    /**
     * This is a product specific method function. It returns the number of
     * connection to provide to data source (used by the OCI facility).
     */
     public abstract int getConnections();

    /**
     * Get the Product Code. This will be used to identify the data source that 
     * the drivers connects to, especially useful for the OCI data sources.
     */
     protected String getProductCode()
     {
         return "--";
     }

    /**
     * Get the database charset.
     */
    protected String getCharset()
    {
        return charset;
    }

    /**
     * Convert the database charset to a Java encoding, null for iso_1.
     */
    protected String charset2encoding(String charset)
    {
        // Null or empty is returned unchanged. Only the exact lower-case "iso_1" maps to null;
        // other casings reach the table and map to 8859_1. Names not in the table pass through and
        // must be valid Java encoding names, or setEncoding throws.
        if (charset == null || "".equals(charset))
            return charset;

        // we do not have a direct java equivalent.
        if (charset.equals("iso_1"))
            return null;

        // brute force loop performance is ok under circumstances
        for (int i = 0; i < kCharsets.length; i++)
            if (charset.equalsIgnoreCase(kCharsets[i][0]))
                return kCharsets[i][1];

        // otherwise return passed encoding
        return charset;
    }

    /**
     * Get the Java encoding for strings, as per the method
     * String.getBytes(). Will return NULL if no conversion needed.
     */
    public String getEncoding()
    {
        return encoding;
    }

    /**
     * Set the Java encoding for strings, as per the method
     * String.getBytes(). Fails fast with an SQL exception is the encoding
     * is unknown to String.getBytes(enc).
     * A NULL encoding indicates no conversion.
     * Always returns true when no exception is thrown.
     */
    public boolean setEncoding(String enc)
        throws SQLException
    {
        // test the encoding parameter, if not NULL.
        if (enc != null)
        {
            // Converting a fixed string is the probe: it throws UnsupportedEncodingException if
            // the JDK lacks enc, and the current encoding is then left unchanged.
            try
            {
                // Michelle..
                new String("Michelle ma belle...").getBytes(enc);
            }
            catch (java.io.UnsupportedEncodingException uee)
            {
                // encoding not supported
                String s = new StringBuffer().
                    append("The requested Java encoder '").
                    append(enc).
                    append("' is not supported by this JDK.").
                    toString();
                throw new SQLException(s);
            }
            catch (java.lang.NoSuchMethodError nsme)
            {
                // Old JDK version, we do not know..
                String s = new StringBuffer().
                    append("String.getBytes(String encoding) is not ").
                    append("supported in this version of JDK, will not be ").
                    append("able to use '").
                    append(enc).
                    append("' encoding.").
                    toString();
                // Without getBytes(String) no conversion can be done, so this is only a warning
                // and the encoding falls back to null instead of failing.
                SQLWarning w = new SQLWarning(s);
                appendWarning(w);
                enc = null;
            }
        }
        // set the encoding
        encoding = enc;
        return true;
    }

    public Statement createStatement()
        throws SQLException
    {
        return null;
    }

    public PreparedStatement prepareStatement(String sql)
        throws SQLException
    {
        return null;
    }

    public CallableStatement prepareCall(String sql)
        throws SQLException
    {
        return null;
    }

    /**
     * This method shows the driver how to implement escape sequences.
     * This implementation for the SQLServer4 driver will extend and retranslate
     * the expanded ESC sequences into SQLServer4 dialect.
     */
    public String nativeSQL(String sql)
        throws SQLException
    {
        // Created on first use and then shared by every connection, since the field is static.
        if (sqlExpander == null)
            sqlExpander = new JdbcExpandedSqlParser();
        // try to strip away any standard SQL comments
        sql = sqlExpander.stripStandardSqlCommentsFrom(sql);
        int depth, length;

        // put {} constructs into native
        for (;;)
        {
            // Each pass rewrites the first remaining escape and splices it back in. The loop ends
            // when no opening brace is left.
            int s = BaseString.indexOf(sql, "{", 0, true);
            int e = s + 1;

            if (s == -1)
                return sql;

            // find the matching brace, skipping quoted strings
            depth = 1;
            length = sql.length();
            // Scans for the brace that closes the one at s, counting nesting depth and skipping
            // quoted text. When the loop ends, e is one past that closing brace. For "select {fn
            // now()} x", s is 7, the closing brace is at 16 and e is 17.
            for (; e < length && depth > 0; e++)
                switch (sql.charAt(e))
                {
                case '{':
                    depth++;
                    break;
                case '}':
                    depth--;
                    break;
                case '\'':
                    while (++e < length && sql.charAt(e) != '\'');
                    // do nothing
                    break;
                case '"':
                    while (++e < length && sql.charAt(e) != '"');
                    // do nothing
                    break;
                }

            // Unbalanced braces: the text from this brace on is returned untranslated.
            if (depth > 0)
                return sql;

            // translate this call to native sql
            String t = sql.substring(s + 1, e - 1);
            t = nativeEscape(t);
            // The translated body goes through nativeSQL again, so escapes nested inside it are
            // rewritten too.
            t = nativeSQL(t);
            if (s > 0)
                t = new StringBuffer().append(sql.substring(0, s)).append(t).
                    toString();
            if (sql.length() > e)
                t = new StringBuffer().append(t).append(sql.substring(e)).
                    toString();
            sql = t;
        }
    }

    /**
     * Translates inner native escaped function call inside a
     * curly-braced escape sequence.
     */

    private String nativeEscape(String sql)
        throws SQLException
    {
        // A call escape becomes an execute statement. For "? = call proc(?, ?)" the result is "
        // execute ?=  proc ?, ?  ". Only the first "(" and the first ")" become spaces. The
        // leading and trailing spaces keep the result apart from the surrounding text.
        int p = BaseString.indexOf(sql, "call", 0, true, true);
        if (p != -1)
        {
            // quick and dirty, get rid of the () and turn it into an execute
            String rest = sql.substring(p + 4);
            String t;

            // A "?" before the keyword means a return value is expected, so the result starts with
            // execute ?=.
            if (BaseString.indexOf(sql.substring(0, p), "?", 0, true) != -1)
                t = " execute ?= ";
            else
                t = " execute ";

            int si = BaseString.indexOf(rest, "(", 0, true);
            if (si != -1)
                rest = new StringBuffer().append(rest.substring(0, si)).
                    append(" ").append(rest.substring(si + 1)).toString();
            si = BaseString.indexOf(rest, ")", 0, true);
            if (si != -1)
                rest = new StringBuffer().append(rest.substring(0, si)).
                    append(" ").append(rest.substring(si + 1)).toString();
            t = new StringBuffer().append(t).append(rest).append(" ").
                toString();
            return t;
        }

        // otherwise let the expander translate the escape into native SQL
        return sqlExpander.expandExtendedSql(sql);
    }

    private String stringWithin(String s, String t1, String t2)
    {
        int first, last, l1;

        first = BaseString.indexOf(s, t1, 0, false);
        if (first != -1)
        {
            l1 = t2.length();
            last = BaseString.indexOf(s, t2, first + l1, false);
            if (last != -1)
                return s.substring(first + l1, last);
        }
        return null;
    }

    /* If a connection is in auto-commit mode, than all its SQL
     * statements will be executed and commited as individual
     * transactions.
     */
    public void setAutoCommit(boolean autoCommit)
        throws SQLException
    {
        complainIfClosed();
        // Only the flag is stored; this class sends nothing to the server.
        autocommit = autoCommit;
    }

    public boolean getAutoCommit()
        throws SQLException
    {
        return autocommit;
    }

    /**
     * Commit with commit_trans=yes
     */
    public void commit()
        throws SQLException
    {
        commit(true);
    }

    /**
     * IMPORTANT: for data sources that does not support transactions,
     * we should ignore commits (not throw an error or something).
     * For data sources that support old style transactions (i.e. need to start
     * transactions somehow before use, we will lazily start a new transaction
     * when needed).
     */
    protected void commit(boolean commitFlag)
        throws SQLException
    {
        // default implementation does nothing
    }

    /* Rolls back by calling commit(false).
     */
    public void rollback()
        throws SQLException
    {
        // Rollback shares the commit path with the flag false; in this base class both do nothing.
        commit(false);
    }

    /**
     * Set the transaction isolation.
     */
    public void setTransactionIsolation(int level)
        throws SQLException
    {
        transactionIsolation = level;
    }

    /**
     * Get the transaction isolation.
     */
    public int getTransactionIsolation()
        throws SQLException
    {
        return transactionIsolation;
    }

    /**
     * At this point, we ignore JVM-specific problems and we don't
     * bother notifying the server (we just cut the connection).
     */
    public void close()
        throws SQLException
    {
        // Closing twice is a no-op. Errors while closing the socket are ignored so the handler is
        // still marked closed.
        if (!isClosed())
        {
            try
            {
                if (socketExtras != null)
                    socketExtras.close();
            }
            catch (Exception ioe)
            {
                // ignore
            }
            socketExtras = null;
            metadata = null;
            super.close();
        }
    }

    public DatabaseMetaData getMetaData()
        throws SQLException
    {
        return metadata;
    }

    public void setReadOnly(boolean readOnly)
        throws SQLException
    {
        // Only true is rejected. False is accepted and ignored, so isReadOnly always returns
        // false.
        if (readOnly)
            throw new SQLException("This DBMS does not support read-only connections");
    }

    public boolean isReadOnly()
        throws SQLException
    {
        return readOnly;
    }

    public void setCatalog(String catalog)
        throws SQLException
    {
        setCatalog(catalog, true);
    }

    /**
     * We reimplement the catalog retrieval, maintaining our own
     * notion of the current catalog to save time.
     */
    protected synchronized void setCatalog(String catalog, boolean push)
        throws SQLException
    {
        // Null or the already cached catalog is a no-op. With push false only the cache is
        // updated. Otherwise the cache changes only after the use statement succeeds.
        if (catalog != null && !catalog.equals(this.catalog))
        {
            if (push)
            {
                Statement stmt = createStatement();
                try
                {
                    stmt.execute(new StringBuffer().append("use ").
                                 append(quoteIdentifier(catalog)).toString());
                }
                finally
                {
                    stmt.close();
                }
            }
            // remember the current catalog
            this.catalog = catalog;
        }
    }

    /**
     * Delimits a database object name with brackets, doubling any
     * closing bracket inside the name.
     */
    private static String quoteIdentifier(String name)
    {
        StringBuffer sb = new StringBuffer(name.length() + 2);
        sb.append('[');
        for (int i = 0; i < name.length(); i++)
        {
            char c = name.charAt(i);
            // A closing bracket is doubled so it cannot end the delimited name early: a]b becomes
            // [a]]b].
            if (c == ']')
                sb.append(']');
            sb.append(c);
        }
        sb.append(']');
        return sb.toString();
    }

    public String getCatalog()
        throws SQLException
    {
        return catalog;
    }

    protected ConnectionInfo getInfo()
    {
        return info;
    }

    /**
     * To avoid hanging with a server that's not getting back with the
     * info, set the socket timeout to the timeout * 1000.
     */
    public void setQueryTimeout(int seconds)
        throws SQLException
    {
        // impl: we re-use the socket object to apply the timeout.
        if (seconds == queryTimeout)
            return;
        // Recorded before the socket is changed, so the value stays set even if applying the
        // timeout below fails; such failures are only logged. seconds*1000 is int arithmetic, so
        // values over 2147483 wrap.
        queryTimeout = seconds;
        // send socket timeout
        Socket s = socketExtras.getSocket();
        try {
            new SocketTimeout(s, seconds*1000);
        }
        catch (Exception e) {
            DriverManager.println(
            "Connection.setQueryTimeout is only supported in JDK 1.1 (or newer), exception: " 
            + e.getMessage()
            );
        }
        catch (Error e) {
            DriverManager.println(
            "Connection.setQueryTimeout is only supported in JDK 1.1 (or newer), error: " 
            + e.getMessage()
            );
        }
    }

    public int getQueryTimeout()
        throws SQLException
    {
        return queryTimeout;
    }
}
