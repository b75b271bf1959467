/*
 * Holds checks a codec runs on a start element before reading its content; checkForXsiNil looks
 * only at attributes in the XML Schema instance namespace.
 */
package weblogic.xml.schema.binding;

import weblogic.xml.stream.Attribute;
import weblogic.xml.stream.AttributeIterator;
import weblogic.xml.stream.StartElement;

/**
 * Checks on the elements being read.
 */
public class RuntimeUtils {

    public static final String XSI_URI = "http://www.w3.org/2001/XMLSchema-instance";

    private RuntimeUtils() {}

    /**
     * @return true if the element carries xsi:nil="true" (or "1")
     */
    public static boolean checkForXsiNil(StartElement elem) {
        AttributeIterator itr = elem.getAttributes();
        while (itr.hasNext()) {
            Attribute a = itr.next();
            if (XSI_URI.equals(a.getName().getNamespaceUri())
                && "nil".equals(a.getName().getLocalName())) {
                // Surrounding whitespace is trimmed, so " true " counts. The first nil attribute
                // decides, and any other value, such as "false", gives false.
                String v = a.getValue().trim();
                return "true".equals(v) || "1".equals(v);
            }
        }
        return false;
    }
}
