package weblogic.utils;

/**
 * A named debug switch, read from the system property of its name.
 */
public final class DebugCategory {

    private final String name;

    DebugCategory(String name) {
        this.name = name;
    }

    public boolean isEnabled() {
        return Boolean.getBoolean(name);
    }
}
