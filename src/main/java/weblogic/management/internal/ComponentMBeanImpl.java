/*
 * Represents one module of an application, keeping its URI as an attribute and two target lists:
 * where the module is configured to run and where it has been activated. Both lists drop
 * duplicates on add and are read through synchronized array snapshots. On an admin application,
 * addTarget creates this server's local ApplicationConfig copy when the target is this server or
 * its cluster; addTargetOnly skips that step, so a loader can set every target first.
 */
package weblogic.management.internal;

import java.util.ArrayList;
import java.util.List;

import javax.management.InvalidAttributeValueException;

import weblogic.management.Admin;
import weblogic.management.configuration.ClusterMBean;
import weblogic.management.configuration.ComponentMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.configuration.TargetMBean;

/**
 * A module of an application, of the type its element has in the configuration file
 * (WebAppComponent, EJBComponent, ConnectorComponent, ...). Targeting this server on a
 * module of an admin application creates the server's local copy of the application.
 */
public class ComponentMBeanImpl extends ConfigurationMBeanImpl implements ComponentMBean {

  private final ApplicationMBeanImpl app;
  private final List targets = new ArrayList();
  private final List activatedTargets = new ArrayList();

  public ComponentMBeanImpl(ApplicationMBeanImpl app, String name, String type, String uri) {
    // The Application key ties the component's object name to its owning application.
    super(name, type, app.getObjectName().getDomain(), "Application=" + app.getName());
    this.app = app;
    setAttribute("URI", uri);
  }

  public String getURI() {
    return getAttribute("URI");
  }

  public synchronized TargetMBean[] getTargets() {
    return (TargetMBean[]) targets.toArray(new TargetMBean[0]);
  }

  public void addTarget(TargetMBean target) throws InvalidAttributeValueException {
    if (target == null) throw new InvalidAttributeValueException("null target");
    addTargetOnly(target);
    // Only admin beans trigger the copy; the copy's components belong to a non-admin application,
    // so targeting them does not recurse.
    if (app.isAdmin() && targetsLocalServer(target)) {
      app.createLocalCopy();
    }
  }

  /**
   * Adds the target without making the local copy.
   */
  synchronized void addTargetOnly(TargetMBean target) {
    if (!targets.contains(target)) targets.add(target);
  }

  public synchronized void removeTarget(TargetMBean target)
    throws InvalidAttributeValueException
  {
    if (target == null) throw new InvalidAttributeValueException("null target");
    targets.remove(target);
  }

  public synchronized TargetMBean[] getActivatedTargets() {
    return (TargetMBean[]) activatedTargets.toArray(new TargetMBean[0]);
  }

  public synchronized void addActivatedTarget(TargetMBean target) {
    if (!activatedTargets.contains(target)) activatedTargets.add(target);
  }

  public synchronized void removeActivatedTarget(TargetMBean target) {
    activatedTargets.remove(target);
  }

  static boolean targetsLocalServer(TargetMBean target) {
    ServerMBean local = Admin.getInstance().getLocalServer();
    if (target instanceof ClusterMBean) {
      // A cluster matches only if the local server belongs to a cluster of the same name; a server
      // matches by its name.
      return local.getCluster() != null && local.getCluster().getName().equals(target.getName());
    }
    return target.getName().equals(local.getName());
  }

  /**
   * The application this module belongs to.
   */
  public ApplicationMBeanImpl getApplication() {
    return app;
  }
}
