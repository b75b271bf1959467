package weblogic.security.SSL;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

/**
 * Creates the TLS sockets of an SSLContext.
 */
public class SSLSocketFactory extends javax.net.ssl.SSLSocketFactory {

  private final javax.net.ssl.SSLSocketFactory factory;

  SSLSocketFactory(javax.net.ssl.SSLSocketFactory factory) {
    this.factory = factory;
  }

  public String[] getDefaultCipherSuites() {
    return factory.getDefaultCipherSuites();
  }

  public String[] getSupportedCipherSuites() {
    return factory.getSupportedCipherSuites();
  }

  public Socket createSocket(Socket s, String host, int port, boolean autoClose)
    throws IOException
  {
    return factory.createSocket(s, host, port, autoClose);
  }

  public Socket createSocket(String host, int port) throws IOException {
    return factory.createSocket(host, port);
  }

  public Socket createSocket(String host, int port, InetAddress localHost, int localPort)
    throws IOException
  {
    return factory.createSocket(host, port, localHost, localPort);
  }

  public Socket createSocket(InetAddress host, int port) throws IOException {
    return factory.createSocket(host, port);
  }

  public Socket createSocket(InetAddress address, int port, InetAddress localAddress,
                             int localPort) throws IOException {
    return factory.createSocket(address, port, localAddress, localPort);
  }
}
