package weblogic;

/**
 * Messages of the admin command line.
 */
public final class Admin {

  private Admin() {}

  /**
   * Prints the message as an error; unless cont is set, the program then exits with status 1.
   */
  public static void printErrorMessage(String msg, boolean cont) {
    System.err.println("Error: " + msg);
    if (!cont) System.exit(1);
  }
}
