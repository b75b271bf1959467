package weblogic.ejb20.compliance;

/**
 * Reports compliance findings about an ejb-jar.
 */
public class Log {
  public void logWarning(String msg) {
    System.err.println("<Warning> <EJB> " + msg);
  }
}
