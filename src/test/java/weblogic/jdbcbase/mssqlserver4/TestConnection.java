/*
 * Supplies a BaseConnection whose createStatement returns a recording proxy in place of a real
 * statement, so tests can connect, translate SQL and then inspect the calls the driver made. Every
 * statement from createStatement appends to the one calls list, in call order. The other
 * Connection methods here are inert.
 */
package weblogic.jdbcbase.mssqlserver4;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.*;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executor;

/** Fixture: a driver's connection; its statements record the calls made on them. */
public class TestConnection extends BaseConnection {

    /**
     * Entries are the method name, then a space and the first argument when there are any
     * arguments, as in setMaxFieldSize 0.
     */
    final List calls = new ArrayList();

    public TestConnection(ConnectionInfo info) throws SQLException {
        // An anonymous ConnectDriver with no overrides serves as the driver.
        super(new ConnectDriver() {}, info);
    }

    public int getConnections() { return 1; }

    public Statement createStatement() {
        return (Statement) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class[] { Statement.class }, new InvocationHandler() {
                public Object invoke(Object p, Method m, Object[] a) {
                    // Only the first argument is kept, so a call with several arguments records
                    // just its first.
                    calls.add(m.getName() + (a == null ? "" : " " + a[0]));
                    // Boolean-returning methods such as execute answer false; every other method
                    // returns null.
                    return m.getReturnType() == boolean.class ? Boolean.FALSE : null;
                }
            });
    }

    /**
     * These overloads and the remaining JDBC methods do nothing and return null, zero or false.
     */
    public Statement createStatement(int a, int b) { return null; }
    public PreparedStatement prepareStatement(String s, int a, int b) { return null; }
    public CallableStatement prepareCall(String s, int a, int b) { return null; }
    public Map<String, Class<?>> getTypeMap() { return null; }
    public void setTypeMap(Map<String, Class<?>> m) {}
    public void setHoldability(int h) {}
    public int getHoldability() { return 0; }
    public Savepoint setSavepoint() { return null; }
    public Savepoint setSavepoint(String n) { return null; }
    public void rollback(Savepoint s) {}
    public void releaseSavepoint(Savepoint s) {}
    public Statement createStatement(int a, int b, int c) { return null; }
    public PreparedStatement prepareStatement(String s, int a, int b, int c) { return null; }
    public CallableStatement prepareCall(String s, int a, int b, int c) { return null; }
    public PreparedStatement prepareStatement(String s, int a) { return null; }
    public PreparedStatement prepareStatement(String s, int[] a) { return null; }
    public PreparedStatement prepareStatement(String s, String[] a) { return null; }
    public Clob createClob() { return null; }
    public Blob createBlob() { return null; }
    public NClob createNClob() { return null; }
    public SQLXML createSQLXML() { return null; }
    public boolean isValid(int t) { return false; }
    public void setClientInfo(String n, String v) {}
    public void setClientInfo(Properties p) {}
    public String getClientInfo(String n) { return null; }
    public Properties getClientInfo() { return null; }
    public Array createArrayOf(String t, Object[] e) { return null; }
    public Struct createStruct(String t, Object[] a) { return null; }
    public void setSchema(String s) {}
    public String getSchema() { return null; }
    public void abort(Executor e) {}
    public void setNetworkTimeout(Executor e, int ms) {}
    public int getNetworkTimeout() { return 0; }
    public <T> T unwrap(Class<T> c) { return null; }
    public boolean isWrapperFor(Class<?> c) { return false; }
}
