package weblogic.jdbcbase.mssqlserver4;

import java.io.IOException;
import java.net.Socket;

/**
 * Applies a read timeout, in milliseconds, to a socket.
 */
public class SocketTimeout
{
    public SocketTimeout(Socket socket, int ms)
        throws IOException
    {
        socket.setSoTimeout(ms);
    }
}
