/*
 * Drives BaseConnection through TestConnection without a database: subprotocol and URL handling, a
 * loopback socket that accepts but never answers, a closed port, SQL escape translation in
 * nativeSQL and the charset-to-encoding table. connectFails turns the SQLException from
 * prepareConnection into its message. The login timeout one test sets is cleared after every test,
 * because DriverManager holds it for the whole process.
 */
package weblogic.jdbcbase.mssqlserver4;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

import org.junit.After;
import org.junit.Test;
import static org.junit.Assert.*;

public class BaseConnectionTest {

    static final String LOOPBACK = InetAddress.getLoopbackAddress().getHostAddress();

    /**
     * The charset property is set only when one is given; an unsupported charset already fails in
     * the constructor, as charsetTable shows.
     */
    static TestConnection connection(String url, String charset) throws SQLException {
        Properties p = new Properties();
        if (charset != null)
            p.setProperty("charset", charset);
        return new TestConnection(new ConnectionInfo(url, p));
    }

    static String connectFails(TestConnection c) {
        try {
            c.prepareConnection();
        } catch (SQLException e) {
            return e.getMessage();
        }
        fail("connected");
        return null;
    }

    @After
    public void resetLoginTimeout() {
        // Zero means no login timeout limit, so later tests do not inherit the 5 seconds.
        DriverManager.setLoginTimeout(0);
    }

    @Test
    public void urlAcceptance() throws Exception {
        // With checkJdbcProtocol returning true, the asserts below depend only on
        // handlesSubprotocol.
        Driver d = new Driver() {
            public boolean checkJdbcProtocol(ConnectionInfo info) { return true; }
        };
        assertTrue(d.handlesSubprotocol("microsoft"));
        assertTrue(d.handlesSubprotocol("FF-Microsoft"));
        assertTrue(d.handlesSubprotocol("WebLogic:MSSQLServer4"));
        // The bare name mssqlserver4 is refused although WebLogic:MSSQLServer4 is accepted.
        assertFalse(d.handlesSubprotocol("mssqlserver4"));
        assertFalse(d.handlesSubprotocol("oracle"));

        // no server named in the URL
        assertTrue(connectFails(connection("pubs", null))
                   .startsWith("The URL did not specify which server"));
    }

    @Test
    public void connectEndsInLicenceRefusal() throws Exception {
        // Backlog 1 and no accept call: the TCP connect succeeds, but nothing is ever sent back.
        ServerSocket listener = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        try {
            // a login timeout takes the path through AsyncLoginThread and SocketTimeout
            DriverManager.setLoginTimeout(5);
            TestConnection c = connection("pubs@" + LOOPBACK + ":" + listener.getLocalPort(), null);
            String msg = connectFails(c);
            assertTrue(msg, msg.startsWith("java.sql.SQLException: No licence for product code --"));
            // The statement from TestConnection.createStatement records setMaxFieldSize with
            // argument 0 and then close before the refusal.
            assertEquals("[setMaxFieldSize 0, close]", c.calls.toString());
            // The query timeout ends up equal to the 5-second login timeout.
            assertEquals(5, c.getQueryTimeout());
        } finally {
            listener.close();
        }
    }

    @Test
    public void portWithoutListener() throws Exception {
        // Binding port 0 and then closing the socket yields a port with no listener for the
        // connect attempt.
        ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        int port = s.getLocalPort();
        s.close();
        String msg = connectFails(connection("pubs@" + LOOPBACK + ":" + port, null));
        assertTrue(msg, msg.startsWith("Can't open a socket on " + LOOPBACK + ":" + port
                                       + ". Check host and port number"));
    }

    @Test
    public void nativeSQL() throws Exception {
        TestConnection c = connection("pubs@localhost", null);
        // Call escapes become execute with the procedure name and its parameters, and a return
        // parameter becomes ?= after execute; the exact spacing is part of the result.
        assertEquals(" execute  p ?,?  ", c.nativeSQL("{call p(?,?)}"));
        assertEquals(" execute ?=  p ?  ", c.nativeSQL("{? = call p(?)}"));
        assertEquals("select upper(n) from t", c.nativeSQL("select {fn upper(n)} from t"));
        // Both nested fn escapes are unwrapped to plain function calls.
        assertEquals("concat(upper(a), b)", c.nativeSQL("{fn concat({fn upper(a)}, b)}"));
        // Date, time and timestamp escapes, in either letter case, become their quoted literals.
        assertEquals("'2001-02-03' '10:11:12' '2001-02-03 10:11:12'",
                     c.nativeSQL("{d '2001-02-03'} {t '10:11:12'} {TS '2001-02-03 10:11:12'}"));
        assertEquals("select * from a left outer join b on a.i = b.i",
                     c.nativeSQL("select * from {oj a left outer join b on a.i = b.i}"));
        assertEquals("where x like 'a!%' escape '!'", c.nativeSQL("where x like 'a!%' {escape '!'}"));
        // comments go, quoted text stays
        assertEquals("select   '{fn x}', \"{d y}\" ", c.nativeSQL("select /* {fn a} */ '{fn x}', \"{d y}\" -- {fn b}"));
        // an unterminated quote inside an escape leaves the text untranslated
        assertEquals("select {fn f('abc}", c.nativeSQL("select {fn f('abc}"));
        assertEquals("select {fn f(\"abc}", c.nativeSQL("select {fn f(\"abc}"));
    }

    @Test
    public void charsetTable() throws Exception {
        TestConnection c = connection("pubs@localhost", "cp850");
        // The charset cp850 maps to the Java encoding Cp850.
        assertEquals("Cp850", c.getEncoding());
        assertEquals("Cp850", c.charset2encoding("CP850"));
        assertEquals("8859_1", c.charset2encoding("ISO_1"));
        // Lookups are case-sensitive: ISO_1 maps to 8859_1 but iso_1 gives null, while UTF-16
        // passes through unchanged.
        assertNull(c.charset2encoding("iso_1"));
        assertEquals("UTF-16", c.charset2encoding("UTF-16"));
        try {
            connection("pubs@localhost", "foo");
            fail();
        } catch (SQLException e) {
            assertEquals("The requested Java encoder 'foo' is not supported by this JDK.", e.getMessage());
        }
    }
}
