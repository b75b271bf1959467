package weblogic.utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Command line options of a tool. Flags (<tt>-name</tt>) and options with a value
 * (<tt>-name value</tt>) are registered first, then {@link #grok} reads the command line; the
 * words that are no options are the arguments. <tt>-help</tt> is always known. Private options
 * are accepted but left out of the usage.
 */
public class Getopt2 {

    private static final String HELP = "help";

    private final Map options = new LinkedHashMap();
    private String usageArgs = "";
    private String[] args = new String[0];

    public Getopt2() {
        addFlag(HELP, "Print this message.");
    }

    public void addFlag(String name, String description) {
        options.put(name, new Opt(name, null, description));
    }

    public void addOption(String name, String argName, String description) {
        options.put(name, new Opt(name, argName, description));
    }

    public void markPrivate(String name) {
        Opt o = (Opt) options.get(name);
        if (o != null) o.isPrivate = true;
    }

    public void setFlag(String name, boolean value) throws BadOptionException {
        Opt o = (Opt) options.get(name);
        if (o == null || o.argName != null) throw new BadOptionException("no such flag: -" + name);
        o.value = value ? "true" : null;
        o.given = value;
    }

    public void setUsageArgs(String usageArgs) {
        this.usageArgs = usageArgs;
    }

    /**
     * Reads the command line. Options and arguments may come in any order.
     */
    public void grok(String[] argv) throws BadOptionException {
        List rest = new ArrayList();
        for (int i = 0; i < argv.length; i++) {
            String a = argv[i];
            if (!a.startsWith("-") || a.length() < 2) {
                rest.add(a);
                continue;
            }
            Opt o = (Opt) options.get(a.substring(1));
            if (o == null) throw new BadOptionException("unknown option: " + a);
            if (o.argName == null) {
                o.value = "true";
            } else {
                if (i + 1 >= argv.length) throw new BadOptionException("option " + a + " needs a value");
                o.value = argv[++i];
            }
            o.given = true;
        }
        args = (String[]) rest.toArray(new String[rest.size()]);
    }

    /**
     * @return the arguments left after the options
     */
    public String[] args() {
        return args;
    }

    public boolean hasOption(String name) {
        Opt o = (Opt) options.get(name);
        return o != null && o.given;
    }

    /**
     * @return the value given on the command line, or null
     */
    public String getOption(String name) {
        return getOption(name, null);
    }

    public String getOption(String name, String dflt) {
        Opt o = (Opt) options.get(name);
        if (o == null || o.value == null) return dflt;
        return o.value;
    }

    public boolean getBooleanOption(String name) {
        return "true".equals(getOption(name));
    }

    public void usage(String programName) {
        StringBuffer sb = new StringBuffer();
        sb.append("Usage: java " + programName + " [options] " + usageArgs + PlatformConstants.EOL);
        sb.append(PlatformConstants.EOL + "where options include:" + PlatformConstants.EOL);
        Iterator it = options.values().iterator();
        while (it.hasNext()) {
            Opt o = (Opt) it.next();
            if (o.isPrivate) continue;
            String left = "    -" + o.name + (o.argName == null ? "" : " <" + o.argName + ">");
            sb.append(left);
            for (int i = left.length(); i < 28; i++) sb.append(' ');
            sb.append(' ').append(o.description).append(PlatformConstants.EOL);
        }
        System.out.print(sb.toString());
    }

    /**
     * Prints the usage and ends the program with exit code 1.
     */
    public void usageAndExit(String programName) {
        usage(programName);
        System.exit(1);
    }

    private static class Opt {
        final String name;
        final String argName;
        final String description;
        boolean isPrivate;
        boolean given;
        String value;

        Opt(String name, String argName, String description) {
            this.name = name;
            this.argName = argName;
            this.description = description;
        }
    }
}
