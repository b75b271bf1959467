/*
 * Tells whether a type name is one of the eight Java primitive type names; void, arrays, wrapper
 * class names and null give false.
 */
package weblogic.marathon.old.model;

public class Utils {
    private static final String[] PRIMITIVES = {
        "boolean", "byte", "char", "short", "int", "long", "float", "double"
    };

    public static boolean isPrimitive(String type) {
        for (int i = 0; i < PRIMITIVES.length; i++) {
            if (PRIMITIVES[i].equals(type)) return true;
        }
        return false;
    }
}
