/*
 * Makes the ejbgen Debug class available in this package under the same name, with nothing added.
 */
package weblogic.marathon.old.model;

public class Debug extends weblogic.tools.ejbgen.Debug {
}
