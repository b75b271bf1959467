/*
 * Stand-in for the product's connection licence check (FileProxy.initFileHandles,
 * which grants a number of connections for a product code). No licence is to be
 * had here, so this stand-in always refuses: every connection ends with its
 * SQLException.
 */
package weblogic.jdbc.common.internal;

import java.sql.SQLException;

public class FileProxy
{
    public FileProxy()
    {
    }

    public void initFileHandles(int connections, String productCode,
                                String fileProp, String logProp)
        throws SQLException
    {
        throw new SQLException("No licence for product code " + productCode +
                               " (" + connections + " connections): connection refused.");
    }
}
