package weblogic.jdbcbase.mssqlserver4;

import java.util.Properties;

/**
 * Who we are connecting to: the part of the URL after the subprotocol,
 * database@host:port, and the connection properties.
 */
public class ConnectionInfo
{
    protected String host;
    protected int port = 1433;
    protected Properties props;

    public ConnectionInfo(String url, Properties props)
    {
        this.props = (props == null) ? new Properties() : props;
        // no "@" means no server was named; the connection reports the URL syntax
        int at = url.indexOf('@');
        host = (at == -1) ? "" : url.substring(at + 1);
        int colon = host.lastIndexOf(':');
        if (colon != -1)
        {
            port = Integer.parseInt(host.substring(colon + 1));
            host = host.substring(0, colon);
        }
    }

    public String getHost()
    {
        return host;
    }

    public int getPort()
    {
        return port;
    }

    /**
     * The server charset, from the "charset" property; null if not set.
     */
    public String getCharset()
    {
        return props.getProperty("charset");
    }

    public Properties getProperties()
    {
        return props;
    }
}
