package weblogic.xml.schema.binding.internal;

/**
 * The whitespace normalizations of XML Schema.
 */
public class SchemaUtil {

    private SchemaUtil() {}

    /**
     * @return <code>s</code> with each tab, line feed and carriage return replaced by a space
     */
    public static String replace(String s) {
        return s.replace('\t', ' ').replace('\n', ' ').replace('\r', ' ');
    }

    /**
     * @return <code>s</code> replaced, with runs of spaces made one and no space at either end
     */
    public static String collapse(String s) {
        String r = replace(s);
        StringBuffer sb = new StringBuffer(r.length());
        boolean space = false;
        for (int i = 0; i < r.length(); i++) {
            char c = r.charAt(i);
            if (c == ' ') {
                space = true;
            } else {
                if (space && sb.length() > 0) sb.append(' ');
                space = false;
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
