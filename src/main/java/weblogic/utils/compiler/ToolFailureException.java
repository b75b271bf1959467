package weblogic.utils.compiler;

/**
 * A tool's run failed; the message is printed and the tool ends with exit code 1.
 */
public class ToolFailureException extends Exception {

    public ToolFailureException(String msg) {
        super(msg);
    }
}
