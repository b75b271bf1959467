package weblogic.management.remote;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.HashMap;
import java.util.Map;

import javax.management.remote.JMXConnector;
import javax.management.remote.JMXConnectorFactory;
import javax.management.remote.JMXServiceURL;

/**
 * Stand-in for the remote access protocol of t3:// URLs: a t3://host:port URL reaches the
 * JMX RMI connector a server opens at its listen port (see weblogic.t3.srvr.ServerStart).
 */
public final class T3Connection {

  private T3Connection() {}

  /**
   * The JMX address of a t3://host:port (or host:port) URL.
   */
  public static JMXServiceURL toJMXServiceURL(String url) throws MalformedURLException {
    if (url == null) throw new MalformedURLException("No URL");
    String hostPort = url;
    int i = hostPort.indexOf("://");
    if (i >= 0) hostPort = hostPort.substring(i + 3);
    if (hostPort.endsWith("/")) hostPort = hostPort.substring(0, hostPort.length() - 1);
    int colon = hostPort.lastIndexOf(':');
    if (colon <= 0 || hostPort.indexOf('/') >= 0) {
      throw new MalformedURLException("Not a t3://host:port URL: " + url);
    }
    String host = hostPort.substring(0, colon);
    String port = hostPort.substring(colon + 1);
    try {
      Integer.parseInt(port);
    } catch (NumberFormatException e) {
      throw new MalformedURLException("Not a t3://host:port URL: " + url);
    }
    return new JMXServiceURL("service:jmx:rmi:///jndi/rmi://" + host + ":" + port + "/jmxrmi");
  }

  public static JMXConnector connect(String url, String username, String password)
    throws IOException
  {
    Map env = new HashMap();
    if (username != null) {
      env.put(JMXConnector.CREDENTIALS, new String[] {username, password});
    }
    return JMXConnectorFactory.connect(toJMXServiceURL(url), env);
  }
}
