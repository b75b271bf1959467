package weblogic.servlet.internal;

import java.io.File;

import org.apache.catalina.Container;
import org.apache.catalina.LifecycleException;
import org.apache.catalina.connector.Connector;
import org.apache.catalina.core.StandardContext;
import org.apache.catalina.startup.ContextConfig;
import org.apache.catalina.startup.Tomcat;
import org.apache.tomcat.util.scan.StandardJarScanner;

import weblogic.management.DeploymentException;
import weblogic.management.configuration.ServerMBean;
import weblogic.server.Server;
import weblogic.server.ServerService;
import weblogic.server.ServiceFailureException;

/**
 * Stand-in for the server's web container: hands web applications on to an embedded
 * Tomcat 9 listening on 127.0.0.1 at the server's HTTP port.
 */
public class WebService implements ServerService {

  private Tomcat tomcat;

  /**
   * Sets Tomcat up on 127.0.0.1 at the server's HttpPort, working in
   * &lt;root&gt;/&lt;server&gt;/tomcat.
   */
  public void initialize() throws ServiceFailureException {
    ServerMBean server = Server.getConfig();
    File base = new File(server.getRootDirectory(), server.getName() + File.separator + "tomcat");
    new File(base, "webapps").mkdirs();
    tomcat = new Tomcat();
    tomcat.setBaseDir(base.getAbsolutePath());
    Connector connector = new Connector();
    connector.setPort(server.getHttpPort());
    // Binds only the loopback address. A WebLogic server listens on its configured listen address,
    // or on all interfaces when that address is blank.
    connector.setProperty("address", "127.0.0.1");
    tomcat.setConnector(connector);
    tomcat.getHost().setAppBase(new File(base, "webapps").getAbsolutePath());
  }

  public void start() throws ServiceFailureException {
    try {
      tomcat.start();
    } catch (LifecycleException e) {
      throw new ServiceFailureException("The web container failed to start", e);
    }
    if (!tomcat.getConnector().getState().isAvailable()) {
      throw new ServiceFailureException("The web container cannot listen at 127.0.0.1:"
                                        + tomcat.getConnector().getPort());
    }
  }

  /**
   * Stops taking requests.
   */
  public void suspend() throws ServiceFailureException {
    tomcat.getConnector().pause();
  }

  public void shutdown() {
    try {
      tomcat.stop();
      tomcat.destroy();
    } catch (LifecycleException e) {
      System.out.println("<Warning> The web container did not stop cleanly: " + e);
    }
  }

  /**
   * Loads the load-on-startup servlets of every web application not yet loaded.
   */
  public void preloadServlets() {
    Container[] contexts = tomcat.getHost().findChildren();
    for (int i = 0; i < contexts.length; i++) {
      StandardContext ctx = (StandardContext) contexts[i];
      if (ctx.getState().isAvailable()) {
        ctx.loadOnStartup(ctx.findChildren());
      }
    }
  }

  /**
   * Serves the war file or directory docBase at contextPath.
   */
  public void deploy(String contextPath, String docBase) throws DeploymentException {
    StandardContext ctx = new StandardContext();
    ctx.setName(contextPath);
    ctx.setPath(contextPath);
    ctx.setDocBase(docBase);
    ctx.setUnpackWAR(false);
    ctx.setParentClassLoader(WebService.class.getClassLoader());
    StandardJarScanner scanner = new StandardJarScanner();
    scanner.setScanClassPath(false);
    ctx.setJarScanner(scanner);
    ctx.addLifecycleListener(tomcat.getDefaultWebXmlListener());
    ContextConfig config = new ContextConfig();
    config.setDefaultWebXml(tomcat.noDefaultWebXmlPath());
    ctx.addLifecycleListener(config);
    try {
      tomcat.getHost().addChild(ctx);
    } catch (RuntimeException e) {
      throw new DeploymentException("The web container cannot serve " + docBase + " at "
                                    + contextPath, e);
    }
    if (!ctx.getState().isAvailable()) {
      undeploy(contextPath);
      throw new DeploymentException("The web container cannot serve " + docBase + " at "
                                    + contextPath);
    }
  }

  /**
   * Stops serving contextPath.
   */
  public void undeploy(String contextPath) {
    Container ctx = tomcat.getHost().findChild(contextPath);
    if (ctx != null) {
      tomcat.getHost().removeChild(ctx);
    }
  }
}
