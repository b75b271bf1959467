package weblogic.logging;

/**
 * A message made ready by a message catalogue: it can be logged, or its
 * text taken, e.g. for an exception.
 */
public class Loggable {

    private final String severity;
    private final String message;

    public Loggable(String severity, String message) {
        this.severity = severity;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void log() {
        System.out.println("<" + severity + "> " + message);
    }
}
