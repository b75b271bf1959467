package weblogic.management;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import weblogic.management.configuration.ApplicationMBean;
import weblogic.management.configuration.ComponentMBean;
import weblogic.management.configuration.WebAppComponentMBean;
import weblogic.management.internal.ComponentMBeanImpl;
import weblogic.servlet.internal.WebService;

/**
 * Runs one application on this server. Web application components go to the web container:
 * prepare checks the module is there, activate serves it at /&lt;application name&gt; (in an ear
 * at /&lt;component name&gt;), deactivate stops serving it, rollback undoes prepare. Other kinds
 * of components have no container in this server and are left alone.
 */
public class ApplicationContainer {

  private final ApplicationMBean app;
  private final String path;
  private final WebService webService;
  private final Set prepared = new HashSet();
  private final Set active = new HashSet();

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

  public synchronized void prepare(String taskId, ComponentMBean[] comps, String[] files)
    throws DeploymentException
  {
    for (int i = 0; i < comps.length; i++) {
      if (!(comps[i] instanceof WebAppComponentMBean)) continue;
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
      if (!(comps[i] instanceof WebAppComponentMBean)) continue;
      if (!prepared.contains(comps[i].getName())) {
        throw new DeploymentException("Module " + comps[i].getURI() + " of application "
                                      + app.getName() + " is not prepared");
      }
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

  public synchronized void deactivate(ComponentMBean[] comps) {
    for (int i = 0; i < comps.length; i++) {
      if (!active.remove(comps[i].getName())) continue;
      webService.undeploy(getContextPath(comps[i]));
      ((ComponentMBeanImpl) comps[i])
        .removeActivatedTarget(Admin.getInstance().getLocalServer());
    }
  }

  public void rollback() {
    rollback(app.getComponents());
  }

  public synchronized void rollback(ComponentMBean[] comps) {
    deactivate(comps);
    for (int i = 0; i < comps.length; i++) {
      prepared.remove(comps[i].getName());
    }
  }

  private String getContextPath(ComponentMBean comp) {
    return "/" + (app.isEar() ? comp.getName() : app.getName());
  }
}
