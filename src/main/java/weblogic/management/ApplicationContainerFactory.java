package weblogic.management;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.management.JMException;

import weblogic.management.configuration.ApplicationMBean;
import weblogic.management.internal.ApplicationMBeanImpl;
import weblogic.management.internal.MBeanHomeImpl;
import weblogic.servlet.internal.WebService;

/**
 * The application containers of this server, one per application name.
 */
public class ApplicationContainerFactory {

  private final Map containers = new HashMap();
  private WebService webService;

  /**
   * The web container the applications' web modules run in; set by the server start.
   */
  public void setWebService(WebService webService) {
    this.webService = webService;
  }

  /**
   * The application's container; an application with none on this server (its staging
   * failed, say) gets an empty one, with nothing to deactivate or roll back.
   */
  public synchronized ApplicationContainer getApplicationContainer(ApplicationMBean app) {
    ApplicationContainer ac = (ApplicationContainer) containers.get(app.getName());
    return ac != null ? ac : new ApplicationContainer(app, null, webService);
  }

  public synchronized boolean hasApplicationContainer(ApplicationMBean app) {
    return containers.containsKey(app.getName());
  }

  public synchronized ApplicationContainer getOrCreateApplicationContainer(ApplicationMBean app,
                                                                           String path) {
    ApplicationContainer ac = (ApplicationContainer) containers.get(app.getName());
    if (ac == null) {
      ac = new ApplicationContainer(app, path, webService);
      containers.put(app.getName(), ac);
    }
    return ac;
  }

  public synchronized void removeApplicationContainer(ApplicationMBean app) {
    containers.remove(app.getName());
  }

  /**
   * Creates the admin Application bean of a single-module application from its archive or
   * directory: *.war (or a directory with WEB-INF) a web application, *.jar an EJB module,
   * *.rar a resource adapter.
   */
  public ApplicationMBean initializeDeployment(File file, String name)
    throws IOException, ApplicationException
  {
    if (!file.exists()) throw new FileNotFoundException(file.getPath());
    String uri = file.getName();
    String type;
    if (uri.endsWith(".war") || new File(file, "WEB-INF").isDirectory()) {
      type = "WebAppComponent";
    } else if (uri.endsWith(".jar")) {
      type = "EJBComponent";
    } else if (uri.endsWith(".rar")) {
      type = "ConnectorComponent";
    } else {
      throw new ApplicationException("Cannot tell the kind of module of " + file
                                     + " (war, jar or rar)");
    }
    String domain = Admin.getInstance().getDomainName();
    ApplicationMBeanImpl app = new ApplicationMBeanImpl(domain, name, true);
    app.setAttribute("Path", file.getAbsoluteFile().getParent());
    String compName = uri.indexOf('.') > 0 ? uri.substring(0, uri.lastIndexOf('.')) : uri;
    app.addComponent(compName, type, uri);
    try {
      app.register((MBeanHomeImpl) Admin.getInstance().getAdminMBeanHome());
    } catch (JMException e) {
      throw new ApplicationException("Cannot register application " + name, e);
    }
    return app;
  }
}
