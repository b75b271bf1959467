/*
 * Keeps the deployment state of one application's components and takes each one through prepare,
 * activate, deactivate and rollback. The state lives in three structures, keyed by component name
 * and guarded by the instance lock: the prepared names, the active names, and one
 * ConnectorDeployer for each resource adapter. Activate refuses a name that has not been prepared,
 * and rollback clears both kinds of state, so after it the cycle starts again with prepare. Each
 * activation or deactivation also adds or removes the local server, taken from Admin, as an
 * activated target of the component bean.
 */
package weblogic.management;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import weblogic.connector.deploy.ConnectorDeployer;
import weblogic.logging.Loggable;
import weblogic.management.configuration.ApplicationMBean;
import weblogic.management.configuration.ComponentMBean;
import weblogic.management.configuration.ConnectorComponentMBean;
import weblogic.management.configuration.WebAppComponentMBean;
import weblogic.management.internal.ComponentMBeanImpl;
import weblogic.servlet.internal.WebService;
import weblogic.utils.classloaders.GenericClassLoader;
import weblogic.utils.classloaders.MultiClassFinder;
import weblogic.utils.jars.VirtualJarFile;

/**
 * Runs one application on this server. Web application components go to the web container:
 * prepare checks the module is there, activate serves it at /&lt;application name&gt; (in an ear
 * at /&lt;component name&gt;), deactivate stops serving it, rollback undoes prepare. Resource
 * adapter components go to the connector deployer: prepare reads their descriptors, activate
 * binds their connection factory, deactivate undeploys them. Other kinds of components have no
 * container in this server and are left alone.
 */
public class ApplicationContainer {

  private final ApplicationMBean app;
  private final String path;
  private final WebService webService;
  private final Set prepared = new HashSet();
  /**
   * Deactivate acts only on names it can remove from this set, so a second deactivate of the same
   * component does nothing.
   */
  private final Set active = new HashSet();
  /**
   * Holds the deployer made by prepareConnector; activate and deactivate reuse it, and rollback
   * drops it.
   */
  private final Map connectorDeployers = new HashMap();

  /**
   * path is the directory that prepare and prepareConnector resolve module URIs against; activate
   * takes its own directory instead.
   */
  ApplicationContainer(ApplicationMBean app, String path, WebService webService) {
    this.app = app;
    this.path = path;
    this.webService = webService;
  }

  public void prepare(String taskId, ApplicationMBean ambean, String[] files)
    throws DeploymentException
  {
    prepare(taskId, ambean.getComponents(), files);
  }

  /**
   * Components that are neither web applications nor resource adapters are skipped. An exception
   * stops the loop and leaves the earlier components prepared until a rollback.
   */
  public synchronized void prepare(String taskId, ComponentMBean[] comps, String[] files)
    throws DeploymentException
  {
    for (int i = 0; i < comps.length; i++) {
      if (comps[i] instanceof ConnectorComponentMBean) {
        prepareConnector((ConnectorComponentMBean) comps[i]);
        continue;
      }
      if (!(comps[i] instanceof WebAppComponentMBean)) continue;
      // For example, path /stage/shop and URI shop.war give /stage/shop/shop.war.
      File module = new File(path, comps[i].getURI());
      if (!module.exists()) {
        throw new DeploymentException("Module " + comps[i].getURI() + " of application "
                                      + app.getName() + " not found at " + module);
      }
      prepared.add(comps[i].getName());
    }
  }

  public void activate(String activePath) throws DeploymentException {
    activate(activePath, app.getComponents());
  }

  public synchronized void activate(String activePath, ComponentMBean[] comps)
    throws DeploymentException
  {
    for (int i = 0; i < comps.length; i++) {
      if (comps[i] instanceof ConnectorComponentMBean) {
        activateConnector((ConnectorComponentMBean) comps[i], activePath);
        continue;
      }
      if (!(comps[i] instanceof WebAppComponentMBean)) continue;
      if (!prepared.contains(comps[i].getName())) {
        throw new DeploymentException("Module " + comps[i].getURI() + " of application "
                                      + app.getName() + " is not prepared");
      }
      // A web component that is already active is undeployed first, so activating it again
      // replaces its context instead of deploying the context a second time.
      String context = getContextPath(comps[i]);
      if (active.contains(comps[i].getName())) {
        webService.undeploy(context);
      }
      webService.deploy(context, new File(activePath, comps[i].getURI()).getAbsolutePath());
      active.add(comps[i].getName());
      ((ComponentMBeanImpl) comps[i]).addActivatedTarget(Admin.getInstance().getLocalServer());
    }
  }

  public void deactivate() {
    deactivate(app.getComponents());
  }

  /**
   * Prepared state is kept, so activate can run again without a new prepare.
   */
  public synchronized void deactivate(ComponentMBean[] comps) {
    for (int i = 0; i < comps.length; i++) {
      if (!active.remove(comps[i].getName())) continue;
      if (comps[i] instanceof ConnectorComponentMBean) {
        deactivateConnector((ConnectorComponentMBean) comps[i]);
        continue;
      }
      webService.undeploy(getContextPath(comps[i]));
      ((ComponentMBeanImpl) comps[i])
        .removeActivatedTarget(Admin.getInstance().getLocalServer());
    }
  }

  public void rollback() {
    rollback(app.getComponents());
  }

  public synchronized void rollback(ComponentMBean[] comps) {
    // Runs deactivate first, on the same lock, so active components are undeployed before their
    // prepared state and deployers are forgotten.
    deactivate(comps);
    for (int i = 0; i < comps.length; i++) {
      prepared.remove(comps[i].getName());
      connectorDeployers.remove(comps[i].getName());
    }
  }

  private String getContextPath(ComponentMBean comp) {
    // For example, an application named shop gives /shop; in an ear, a component named web gives
    // /web.
    return "/" + (app.isEar() ? comp.getName() : app.getName());
  }

  private void prepareConnector(ConnectorComponentMBean ra) throws DeploymentException {
    // Each prepare makes a fresh deployer. It goes into the map only after deployer.prepare
    // returns, so a failed prepare leaves no entry and activate reports the module as not
    // prepared.
    ConnectorDeployer deployer = new ConnectorDeployer();
    VirtualJarFile adapter = openModule(path, ra);
    try {
      deployer.prepare(ra, adapter);
    } finally {
      closeModule(adapter);
    }
    connectorDeployers.put(ra.getName(), deployer);
    prepared.add(ra.getName());
  }

  private void activateConnector(ConnectorComponentMBean ra, String activePath)
    throws DeploymentException
  {
    ConnectorDeployer deployer = (ConnectorDeployer) connectorDeployers.get(ra.getName());
    if (deployer == null) {
      throw new DeploymentException("Module " + ra.getURI() + " of application "
                                    + app.getName() + " is not prepared");
    }
    // An adapter that is already active is left bound, whereas web components are deployed again.
    if (active.contains(ra.getName())) return;
    ClassLoader loader =
      new GenericClassLoader(new MultiClassFinder(), ApplicationContainer.class.getClassLoader());
    // the class finder reads the archive's classes when it is made, so the archive is closed
    // after activate
    VirtualJarFile adapter = openModule(activePath, ra);
    try {
      deployer.activate(ra, adapter, loader);
    } finally {
      closeModule(adapter);
    }
    // Marked active only after deployer.activate has returned without an exception.
    active.add(ra.getName());
    ((ComponentMBeanImpl) ra).addActivatedTarget(Admin.getInstance().getLocalServer());
  }

  private void deactivateConnector(ConnectorComponentMBean ra) {
    try {
      ((ConnectorDeployer) connectorDeployers.get(ra.getName())).undeploy(ra);
    } catch (UndeploymentException e) {
      // A failed undeploy is only logged. The caller has already removed the name from active, so
      // the adapter is not undeployed again, and its activated target is still removed.
      new Loggable("Warning", "Undeployment of module " + ra.getURI() + " of application "
                   + app.getName() + " failed: " + e).log();
    }
    ((ComponentMBeanImpl) ra).removeActivatedTarget(Admin.getInstance().getLocalServer());
  }

  private VirtualJarFile openModule(String dir, ComponentMBean comp) throws DeploymentException {
    File module = new File(dir, comp.getURI());
    if (!module.exists()) {
      throw new DeploymentException("Module " + comp.getURI() + " of application "
                                    + app.getName() + " not found at " + module);
    }
    try {
      return new VirtualJarFile(module);
    } catch (IOException e) {
      // Only the IOException's text goes into the message.
      throw new DeploymentException("Cannot open module " + module + ": " + e);
    }
  }

  /**
   * Called from finally blocks, so a failure to close does not replace the outcome of prepare or
   * activate.
   */
  private static void closeModule(VirtualJarFile module) {
    try {
      module.close();
    } catch (IOException e) {
      // nothing more to do with it
    }
  }
}
