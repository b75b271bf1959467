/*
 * Wraps an already-open socket. The properties argument is accepted but not stored, and close
 * closes that socket, which also closes its streams.
 */
package weblogic.jdbcbase.mssqlserver4;

import java.io.IOException;
import java.net.Socket;
import java.util.Properties;

/**
 * Holds the open socket of a connection.
 */
public class SocketExtras
{
    protected Socket socket;

    public SocketExtras(Socket socket, Properties props)
        throws IOException
    {
        this.socket = socket;
    }

    public Socket getSocket()
    {
        return socket;
    }

    public void close()
        throws IOException
    {
        socket.close();
    }
}
