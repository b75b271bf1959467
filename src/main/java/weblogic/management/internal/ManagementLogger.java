/*
 * Builds management log messages as Loggable entries and logs them at Warning or Error level.
 */
package weblogic.management.internal;

import weblogic.logging.Loggable;

/**
 * Messages of the management subsystem.
 */
public class ManagementLogger {

  public static void logDeployFailedForInternalApp(String app, Exception e) {
    logDeployFailedForInternalAppLoggable(app, e).log();
  }

  public static Loggable logDeployFailedForInternalAppLoggable(String app, Exception e) {
    // A null exception leaves the reason text out.
    return new Loggable("Warning", "Deployment of the internal application " + app
                        + " failed." + (e == null ? "" : " Reason: " + e));
  }

  public static void logNodeManagerError(String msg) {
    new Loggable("Error", "Node Manager: " + msg).log();
  }
}
