package weblogic.soap.server.http;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.Properties;

import javax.net.ssl.SSLServerSocketFactory;

/**
 * HttpSoapServer over TLS. The key and certificate come from the
 * javax.net.ssl.keyStore, keyStorePassword and keyStoreType properties.
 */
public class HttpsSoapServer
  extends HttpSoapServer
{
  public HttpsSoapServer( String docRoot, Properties map, int port )
  {
    super( docRoot, map, port );
  }

  protected ServerSocket getServerSocket( int port ) throws IOException
  {
    return SSLServerSocketFactory.getDefault().createServerSocket( port );
  }
}
