package weblogic.xml.schema.binding.internal;

/**
 * Turns schema and property names into Java names.
 */
public class NameUtil {

    private NameUtil() {}

    /**
     * @return <code>s</code> with its first letter in upper case: count gives Count
     */
    public static String upcaseFirstLetter(String s) {
        if (s == null || s.length() == 0) return s;
        return Character.toUpperCase(s.charAt(0)) + s.substring(1);
    }
}
