package weblogic.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Debugging helpers shared by the server parts: messages, assertions and
 * debug categories switched on by system properties.
 */
public final class Debug {

    private static final Map categories = new HashMap();

    private Debug() {}

    public static void say(String msg) {
        System.out.println("<Debug> " + msg);
    }

    /**
     * Fails with an unchecked AssertionError when x is false.
     */
    public static void assertion(boolean x) {
        assertion(x, "");
    }

    public static void assertion(boolean x, String msg) {
        if (!x) {
            throw new AssertionError("Assertion violated: " + msg);
        }
    }

    /**
     * Returns the category of that name; it is enabled while the system
     * property of the same name is "true".
     */
    public static synchronized DebugCategory getCategory(String name) {
        DebugCategory c = (DebugCategory)categories.get(name);
        if (c == null) {
            c = new DebugCategory(name);
            categories.put(name, c);
        }
        return c;
    }
}
