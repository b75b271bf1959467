/*
 * Returns fixed English message texts for the admin command line, some with the given names built
 * into them. Each method is stateless and only joins strings, so the shared instance and any newly
 * built one give the same results.
 */
package weblogic.management.internal;

/**
 * Texts of the admin command line.
 */
public class ManagementTextTextFormatter {

  /**
   * getInstance always hands out this one object, built when the class loads.
   */
  private static final ManagementTextTextFormatter instance = new ManagementTextTextFormatter();

  public ManagementTextTextFormatter() {
  }

  public static ManagementTextTextFormatter getInstance() {
    return instance;
  }

  public String getCouldNotFindInstance(String name) {
    return "Could not find the MBean " + name + ".";
  }

  public String getErrorWriting() {
    return "Error writing the output";
  }

  public String getMoreThanOneParentsError(String name) {
    return "The object name " + name + " names more than one parent.";
  }

  public String getConfigCreateError() {
    return "Configuration MBeans (type ending in Config) cannot be created here.";
  }

  public String getRuntimeCreateError() {
    return "Runtime MBeans (type ending in Runtime) cannot be created here.";
  }

  /**
   * Ends in a space, like getCouldNotInvoke and getPrintExceptionErr, so the caller appends the
   * detail directly after it.
   */
  public String getFailedWhile() {
    return "Failed while creating the MBean: ";
  }

  public String getNoMBeansFound() {
    return "No MBeans found.";
  }

  /**
   * The names follow the colon directly, with no space added.
   */
  public String getInvalidParameterError(String names) {
    return "Invalid attribute name(s):" + names;
  }

  public String getCouldNotInvoke() {
    return "Could not invoke the operation on ";
  }

  public String getRepMBeanNotFound() {
    return "The repository MBean was not found";
  }

  public String getRemExpRepMBean() {
    return "Remote exception while saving through the repository MBean";
  }

  public String getUnableToSave() {
    return "Unable to save the domain";
  }

  public String getNoProp() {
    return "No property given: use -property name value.";
  }

  public String getWrongUsernamePwdErr() {
    return "Wrong user name or password.";
  }

  public String getUrlException(String url) {
    return "Cannot connect to the server at " + url + ": is it running?";
  }

  /**
   * Ends in a colon and a space so that the lookup failure can be appended.
   */
  public String getJndiException() {
    return "Naming lookup of the management home failed: ";
  }

  public String getRemExpServerRuntime() {
    return "Remote exception while reading the server runtime";
  }

  public String getInstanceMethNotFound(String method, String name) {
    return "No operation " + method + " on " + name + ".";
  }

  public String getNoMBeanNameOrType() {
    return "Neither an MBean name (-oname) nor a type (-type) was given.";
  }

  public String getPrintExceptionErr() {
    return "Error: ";
  }

  public String getPrintExceptionExp() {
    return "Exception: ";
  }

  /**
   * The prefix goes in front unchanged: with getMigrationJTAPrefix(), target t1 and destination
   * s2, the text is JTA Migration of t1 to s2 started.
   */
  public String getMigrationStarted(String prefix, String target, String destination) {
    return prefix + "Migration of " + target + " to " + destination + " started.";
  }

  /**
   * Ends in a space so it joins the migration messages as a prefix; getMigrationSucceeded and
   * getMigrationFailed take the same prefix.
   */
  public String getMigrationJTAPrefix() {
    return "JTA ";
  }

  public String getMigrationSucceeded(String prefix) {
    return prefix + "Migration succeeded.";
  }

  public String getMigrationFailed(String prefix, String msg) {
    return prefix + "Migration failed: " + msg;
  }

  /**
   * The destination comes first in the text and the target second, matching the order of the
   * parameters.
   */
  public String getMigrationErrorDestinationNotAmongCandidateServers(String destination,
                                                                     String target) {
    return "The server " + destination + " is not among the candidate servers of " + target
      + ".";
  }

  public String getMigrationErrorDestinationNotAmongClusterMembers(String destination,
                                                                   String target) {
    return "The server " + destination + " is not a member of the cluster of " + target + ".";
  }

  public String getMigrationUnknownDestinationServer(String destination) {
    return "Unknown destination server " + destination + ".";
  }

  public String getMigrationUnknownMigratableTarget(String target) {
    return "Unknown migratable target " + target + ".";
  }
}
