package weblogic.xml.schema.binding.internal.codegen;

import weblogic.xml.schema.binding.BindingConfiguration;
import weblogic.xml.stream.XMLName;

/**
 * Names used in generated code.
 */
public class Utils {

    private static final String JAVA_NAMESPACE_PREFIX = "java:";

    private Utils() {}

    /**
     * @return the type of the property as written in the source of <code>bd</code>: without its
     *     package when that is java.lang or the bean's own
     */
    public static String getNormalizedClassName(BeanDescriptor bd, BeanProperty bp) {
        BeanDescriptor t = bp.getType();
        if (t.isArray()) return ArrayUtils.getArrayDeclString(t.getJavaName());
        String pkg = t.getPackageName();
        if (pkg.equals("java.lang") || pkg.equals(bd.getPackageName())) return t.getClassName();
        return t.getFullClassName();
    }

    /**
     * @return the package of the generated classes for the bean: <tt>p</tt> for a type of the
     *     namespace <tt>java:p</tt>, else the configured package base
     */
    public static String getGendPackageName(BeanDescriptor bd, BindingConfiguration config) {
        return getGendPackageName(bd.getXmlName(), config);
    }

    /**
     * @return the package of the classes generated for the schema type of that name
     */
    public static String getGendPackageName(XMLName type, BindingConfiguration config) {
        String uri = type.getNamespaceUri();
        if (uri != null && uri.startsWith(JAVA_NAMESPACE_PREFIX)) {
            return uri.substring(JAVA_NAMESPACE_PREFIX.length());
        }
        return config.getPackageBase();
    }
}
