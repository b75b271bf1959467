/*
 * Builds the slave deployer's log messages. The log methods write an entry at once, through info
 * for the Info level or directly for errors. The Loggable methods only build the entry with its
 * level and text and return it, leaving the caller to log it. Exception texts are appended through
 * reason, which adds nothing for a null exception.
 */
package weblogic.management.deploy.internal;

import weblogic.logging.Loggable;

/**
 * Messages of the slave deployer.
 */
public class SlaveDeployerLogger {

  /**
   * Gives "" for null, so messages end cleanly when no cause is known; otherwise " Reason: "
   * followed by the throwable's toString.
   */
  private static String reason(Throwable t) {
    return t == null ? "" : " Reason: " + t;
  }

  /**
   * Shared by the lifecycle messages, all of which log at Info level.
   */
  private static void info(String msg) {
    new Loggable("Info", msg).log();
  }

  /**
   * Start and done messages come in pairs for each lifecycle step: initializing, resuming,
   * suspending, shutting down and preparing to suspend.
   */
  public static void logSlaveInitStart() {
    info("Slave deployer initializing.");
  }

  public static void logSlaveInitDone() {
    info("Slave deployer initialized.");
  }

  public static void logSlaveResumeStart() {
    info("Slave deployer resuming.");
  }

  public static void logSlaveResumeDone() {
    info("Slave deployer resumed.");
  }

  public static void logSlaveSuspendStart() {
    info("Slave deployer suspending.");
  }

  public static void logSlaveSuspendDone() {
    info("Slave deployer suspended.");
  }

  public static void logSlaveShutdownStart() {
    info("Slave deployer shutting down.");
  }

  public static void logSlaveShutdownDone() {
    info("Slave deployer shut down.");
  }

  public static void logPrepareSlaveSuspendStart() {
    info("Slave deployer preparing to suspend.");
  }

  public static void logPrepareSlaveSuspendDone() {
    info("Slave deployer prepared to suspend.");
  }

  /**
   * Unlike the Loggable builders below, this logs at once, at Error level.
   */
  public static void logServerUpdateError(String server, Exception e) {
    new Loggable("Error", "Updating the deployments of server " + server + " failed."
                 + reason(e)).log();
  }

  /**
   * Logs first, then returns the same text so the caller can reuse it.
   */
  public static String logUnexpectedThrowable() {
    Loggable l = new Loggable("Error", "Unexpected throwable in the slave deployer.");
    l.log();
    return l.getMessage();
  }

  /**
   * The file clause is left out when file is null: app "a" with no file gives "Staging of
   * application a failed."
   */
  public static Loggable logApplicationStagingFailedLoggable(String file, String app) {
    return new Loggable("Error", "Staging of application " + app + " failed"
                        + (file == null ? "" : " for file " + file) + ".");
  }

  public static Loggable logApplicationStagingFailedToExplodeLoggable(String path, String app,
                                                                      Exception e) {
    return new Loggable("Error", "Staging of application " + app + " failed to unpack it to "
                        + path + "." + reason(e));
  }

  public static Loggable logApplicationStagingFailedToSaveLoggable(String path, String app,
                                                                   Exception e) {
    return new Loggable("Error", "Staging of application " + app + " failed to save it to "
                        + path + "." + reason(e));
  }

  public static Loggable logBadVersionReceivedLoggable(int received, int current, Exception e) {
    // The message states both versions: received 4 with current 5 reads "Update to version 4
    // received, which is not newer than the active version 5."
    return new Loggable("Error", "Update to version " + received
                        + " received, which is not newer than the active version " + current
                        + ".");
  }

  public static Loggable logCancelUpdateSucceededLoggable(String task, String app) {
    // The task argument is text shown as the task type; the cancel, commit and prepare messages
    // share this wording.
    return new Loggable("Info", "Cancelled the update (task type " + task
                        + ") of application " + app + ".");
  }

  public static Loggable logCancelUpdateFailedLoggable(String task, String app, Exception e) {
    return new Loggable("Error", "Cancelling the update (task type " + task
                        + ") of application " + app
                        + " failed." + reason(e));
  }

  public static Loggable logCommitUpdateFailedLoggable(String task, String app) {
    return new Loggable("Error", "Committing the update (task type " + task
                        + ") of application " + app
                        + " failed.");
  }

  public static Loggable logCommitUpdateMissingTaskLoggable(String version) {
    return new Loggable("Error", "Commit of version " + version
                        + " received, but no task is known for it.");
  }

  public static Loggable logDeltaTypeMismatchLoggable() {
    return new Loggable("Error", "An update of an unknown type was received.");
  }

  public static Loggable logFailedToNotifyOfFailureLoggable(Exception e) {
    return new Loggable("Error", "Could not tell the master of a failure." + reason(e));
  }

  public static Loggable logFailedToNotifyOfSuccessLoggable() {
    return new Loggable("Error", "Could not tell the master of a success.");
  }

  public static Loggable logIntialPrepareApplicationFailedLoggable(String app, Exception e) {
    return new Loggable("Error", "Preparing application " + app + " at startup failed."
                        + reason(e));
  }

  public static Loggable logNoInitialUpdateReceivedLoggable(long ms) {
    // Warning level, as is the prepare timeout below; the wait is given in milliseconds.
    return new Loggable("Warning", "No initial update received from the master within "
                        + ms + " ms.");
  }

  public static Loggable logNothingToDoLoggable(String app, String server) {
    // One of two builders at Info level, with the cancel success above.
    return new Loggable("Info", "Nothing to do for application " + app + " on server "
                        + server + ".");
  }

  public static Loggable logPrepareApplicationsFailedLoggable(String server, Exception e) {
    return new Loggable("Error", "Preparing the applications of server " + server
                        + " failed." + reason(e));
  }

  public static Loggable logPrepareUpdateFailedLoggable(String task, String app, Exception e) {
    return new Loggable("Error", "Preparing the update (task type " + task
                        + ") of application " + app
                        + " failed." + reason(e));
  }

  public static Loggable logSetActivationStateFailedLoggable(String app, boolean activate,
                                                             Exception e) {
    // The verb follows activate: true gives "Activating application a failed.", false gives
    // "Deactivating application a failed."
    return new Loggable("Error", (activate ? "Activating" : "Deactivating") + " application "
                        + app + " failed." + reason(e));
  }

  public static Loggable logSlaveRegistrationFailedLoggable(Exception e) {
    return new Loggable("Error", "The slave deployer could not register with the master."
                        + reason(e));
  }

  public static Loggable logStartupFailedLoggable(String server, String cluster) {
    // Error level; the text states that the server does not start.
    return new Loggable("Error", "Deployments failed on server " + server + " of cluster "
                        + cluster + "; the server does not start.");
  }

  public static Loggable logTimedOutWaitingForPrepareLoggable(long ms) {
    return new Loggable("Warning", "The initial update did not finish within " + ms
                        + " ms; waiting on.");
  }

  public static Loggable logUnableToDeployInternalAppLoggable(Exception e) {
    return new Loggable("Error", "Unable to deploy an internal application." + reason(e));
  }

  public static Loggable logUnableToObtainFactoryLoggable() {
    return new Loggable("Error", "Unable to obtain the application container factory.");
  }

  public static Loggable logUnableToStageFilesForArchiveLoggable(String app) {
    // Names only the application; no exception is attached.
    return new Loggable("Error", "Application " + app
                        + " is an archive; single files of it cannot be staged.");
  }
}
