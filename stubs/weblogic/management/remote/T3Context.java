package weblogic.management.remote;

import java.io.IOException;
import java.net.MalformedURLException;

import javax.management.JMException;
import javax.management.remote.JMXConnector;
import javax.naming.CommunicationException;
import javax.naming.InitialContext;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;

/**
 * Stand-in for the naming context of a t3:// URL: it connects to the server's JMX connector
 * and binds the server's management home (a RemoteMBeanHome) under the names of the local
 * and the admin home.
 */
public class T3Context extends InitialContext {

  public static final String LOCAL_HOME = "weblogic.management.home.localhome";
  public static final String ADMIN_HOME = "weblogic.management.adminhome";

  private final JMXConnector connector;
  private final RemoteMBeanHome home;

  public T3Context(String url, String username, String password) throws NamingException {
    super(true);
    try {
      connector = T3Connection.connect(url, username, password);
      home = new RemoteMBeanHome(connector.getMBeanServerConnection());
    } catch (MalformedURLException e) {
      NamingException ne = new NamingException(e.getMessage());
      ne.setRootCause(e);
      throw ne;
    } catch (IOException e) {
      Throwable cause = e;
      while (cause.getCause() != null) cause = cause.getCause();
      CommunicationException ce = new CommunicationException("Cannot connect to " + url + ": "
                                                             + cause.getMessage());
      ce.setRootCause(e);
      throw ce;
    } catch (JMException e) {
      NamingException ne = new NamingException("No management home at " + url + ": " + e);
      ne.setRootCause(e);
      throw ne;
    }
  }

  public Object lookup(String name) throws NamingException {
    // Both names give the same home, which is the one reached at this URL. In WebLogic, the admin
    // home lives on the admin server, and each server also binds its own local home.
    if (name.equals(LOCAL_HOME) || name.equals(ADMIN_HOME)) return home;
    throw new NameNotFoundException(name);
  }

  public void close() throws NamingException {
    try {
      connector.close();
    } catch (IOException e) {
      // already closed
    }
  }
}
