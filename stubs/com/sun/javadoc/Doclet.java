// Stand-in for the legacy doclet API (com.sun.javadoc), removed from the JDK in release 13: only
// the members the EJB generator calls. weblogic.tools.ejbgen.host.DocletHost fills it from the
// JDK 17 documentation tool.
package com.sun.javadoc;

/** Base of a legacy doclet. */
public abstract class Doclet {
    /** The base check accepts every option. */
    public static boolean validOptions(String[][] options, DocErrorReporter reporter) {
        return true;
    }
}
