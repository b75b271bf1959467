package weblogic.jdbcbase.mssqlserver4;

import java.io.IOException;
import java.net.Socket;

/**
 * Opens a socket on its own thread, so the caller can give up after the
 * login timeout. getSocket() stays null until the socket is open, and
 * if it can't be opened.
 */
public class AsyncLoginThread extends Thread
{
    private String host;
    private int port;
    private volatile Socket socket = null;

    public AsyncLoginThread(String host, int port)
    {
        this.host = host;
        this.port = port;
        setDaemon(true);
    }

    public void run()
    {
        try
        {
            socket = new Socket(host, port);
        }
        catch (IOException ioe)
        {
            // no socket
        }
    }

    public Socket getSocket()
    {
        return socket;
    }
}
