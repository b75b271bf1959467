package weblogic.xml;

/**
 * Messages of the XML tools, written to standard error.
 */
public class XMLLogger {

    private XMLLogger() {}

    public static void logStackTrace(String msg, Throwable t) {
        System.err.println("<XML> " + msg);
        t.printStackTrace();
    }
}
