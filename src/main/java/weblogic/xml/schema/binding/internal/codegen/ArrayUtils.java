/*
 * Turns a JVM class name into the type name as written in Java source. It counts the leading '['
 * characters, maps the single-letter primitive codes or strips the L…; wrapper, and appends one
 * "[]" per dimension.
 */
package weblogic.xml.schema.binding.internal.codegen;

/**
 * Array type names.
 */
public class ArrayUtils {

    private ArrayUtils() {}

    /**
     * @param jvm_name an array class name such as <tt>[[Lfoo.Bar;</tt> or <tt>[I</tt>
     * @return its declaration, <tt>foo.Bar[][]</tt> or <tt>int[]</tt>
     */
    public static String getArrayDeclString(String jvm_name) {
        // The name must contain at least one character other than '['. Otherwise the scan runs
        // past its end. For "[I", dims becomes 1, elem "I", and the result is "int[]".
        int dims = 0;
        while (jvm_name.charAt(dims) == '[') dims++;
        String elem = jvm_name.substring(dims);
        if (dims > 0) switch (elem.charAt(0)) {
        case 'Z': elem = "boolean"; break;
        case 'B': elem = "byte"; break;
        case 'C': elem = "char"; break;
        case 'S': elem = "short"; break;
        case 'I': elem = "int"; break;
        case 'J': elem = "long"; break;
        case 'F': elem = "float"; break;
        case 'D': elem = "double"; break;
        case 'L': elem = elem.substring(1, elem.length() - 1); break;
        default: break;
        }
        // '$' becomes '.', so the nested class "a.B$C" prints as "a.B.C". A name without '[' skips
        // the switch and only gets this replacement.
        StringBuffer sb = new StringBuffer(elem.replace('$', '.'));
        for (int i = 0; i < dims; i++) sb.append("[]");
        return sb.toString();
    }
}
