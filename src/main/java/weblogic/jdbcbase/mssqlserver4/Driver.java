package weblogic.jdbcbase.mssqlserver4;

public abstract class Driver extends ConnectDriver
{
    /*
     * Determines if we know about this kind of URL.
     */
    public boolean handlesSubprotocol(String subprotocol)
    {
        // Matched case-insensitively; any other subprotocol is not handled by this driver.
        return ("microsoft".equalsIgnoreCase(subprotocol) ||
                "ff-microsoft".equalsIgnoreCase(subprotocol) ||
                "weblogic:mssqlserver4".equalsIgnoreCase(subprotocol));
    }

    /*
     * Implemented by driver subclasses to check the connection info's protocol.
     */
    public abstract boolean checkJdbcProtocol(ConnectionInfo info);

    public int getMajorVersion()
    {
        return 3;
    }

    public int getMinorVersion()
    {
        return 1;
    }
}
