/*
 * Gives handler objects a closed flag and a chained SQLWarning list. Subclasses call
 * complainIfClosed before doing work and appendWarning to record warnings, which callers then read
 * and clear.
 */
package weblogic.jdbcbase.mssqlserver4;

import java.sql.SQLException;
import java.sql.SQLWarning;

/**
 * Closed flag and warning chain shared by the driver's handler objects.
 */
public class BaseHandler
{
    private boolean closed = false;
    private SQLWarning warnings = null;

    public void close()
        throws SQLException
    {
        closed = true;
    }

    public boolean isClosed()
    {
        return closed;
    }

    protected void complainIfClosed()
        throws SQLException
    {
        if (closed)
            throw new SQLException("This object has already been closed.");
    }

    protected void appendWarning(SQLWarning w)
    {
        // setNextWarning appends to the end of the chain, so warnings stay in arrival order: w1,
        // then w2, then w3.
        if (warnings == null)
            warnings = w;
        else
            warnings.setNextWarning(w);
    }

    public SQLWarning getWarnings()
        throws SQLException
    {
        return warnings;
    }

    public void clearWarnings()
        throws SQLException
    {
        warnings = null;
    }
}
