package weblogic.utils.compiler;

import weblogic.utils.BadOptionException;
import weblogic.utils.Getopt2;

/**
 * A command line tool: {@link #prepare} registers the options, the command line is read, then
 * {@link #runBody} does the work. A bad option prints the usage and exits with 1; <tt>-help</tt>
 * prints the usage; a ToolFailureException prints its message and exits with 1.
 */
public abstract class Tool {

    protected Getopt2 opts = new Getopt2();

    private final String[] args;

    protected Tool(String[] args) {
        this.args = args;
    }

    public abstract void prepare();

    public abstract void runBody() throws Exception;

    public void run() throws Exception {
        prepare();
        try {
            opts.grok(args);
        } catch (BadOptionException e) {
            System.out.println(e.getMessage());
            opts.usageAndExit(getClass().getName());
        }
        if (opts.hasOption("help")) {
            opts.usage(getClass().getName());
            return;
        }
        try {
            runBody();
        } catch (ToolFailureException e) {
            System.err.println(e.getMessage());
            System.exit(1);
        }
    }
}
